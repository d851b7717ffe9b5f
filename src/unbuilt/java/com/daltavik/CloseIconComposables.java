package com.daltavik;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

/** Composable lambda definitions for close icon. */
public abstract class CloseIconComposables {

  /** Close button icon for dialogs and sheets. */
  public static final ComposableLambda closeIconLambda = ComposableLambdaKt.composableLambdaInstance(2064161717, false, CloseIconLambda.instance);

}
