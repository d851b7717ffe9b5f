package com.daltavik;

import androidx.compose.foundation.shape.RoundedCornerShapeKt;
import androidx.compose.material.Shapes;
import androidx.compose.ui.unit.Dp;

/** Defines common shape dimensions for use across components. */
public abstract class AppShapes {

  /** Material design shapes: small and medium rounded by 4dp, large square. */
  public static final Shapes shapes = new Shapes(
          RoundedCornerShapeKt.RoundedCornerShape_0680j_4(Dp.constructor_impl(4f)),
          RoundedCornerShapeKt.RoundedCornerShape_0680j_4(Dp.constructor_impl(4f)),
          RoundedCornerShapeKt.RoundedCornerShape_0680j_4(Dp.constructor_impl(0))
  );
}
