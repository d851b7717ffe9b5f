/*
 * Shared composable lambda wrappers built once at class load, each tied to a fixed key.
 * themeLambda renders bodyLambda inside a MaterialTheme.
 */
package com.daltavik;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

/** Contains instances of ComposableLambda functions used throughout the SDK. */
public abstract class ComposableLambdas {

  /** Content shown inside the theme wrapper. */
  public static final ComposableLambda bodyLambda = ComposableLambdaKt.composableLambdaInstance(-2133593065, false, CheckoutComposables.INSTANCE.getSlowNetContent());

  /** Theme wrapper lambda with content parameter. */
  public static final ComposableLambda themeLambda = ComposableLambdaKt.composableLambdaInstance(596672835, false, ThemeWrapperLambda.instance);

  /** Abort payment dialog title lambda. */
  public static final ComposableLambda abortTitleLambda = ComposableLambdaKt.composableLambdaInstance(479865458, false, CheckoutComposables.INSTANCE.getAbortTitleContent());

  static {
    // Built during class initialization, but no field keeps this ErrorMessageLambda wrapper.
    ComposableLambdaKt.composableLambdaInstance(-1064769669, false, ErrorMessageLambda.instance);
  }

}
