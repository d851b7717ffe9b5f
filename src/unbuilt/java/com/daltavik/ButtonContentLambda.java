/*
 * Compose block that draws a Material Button, holding its click action, modifier, label and label
 * color from construction.
 */
package com.daltavik;

import androidx.compose.foundation.layout.RowScope;
import androidx.compose.material.ButtonKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class ButtonContentLambda implements Function2 {
    /**
     * These four fields are fixed at construction, so every recomposition redraws the same button.
     */
    public final Function0 onClick;
    public final Modifier modifier;
    public final String label;
    public final long labelColor;

    public ButtonContentLambda(Function0 onClick, Modifier modifier, String label, long labelColor) {
        this.onClick = onClick;
        this.modifier = modifier;
        this.label = label;
        this.labelColor = labelColor;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        Composer c = (Composer)composer;
        int flags = ((Number)changed).intValue();
        if ((flags & 0xB) == 2 && c.getSkipping()) {
            c.skipToGroupEnd();
        } else {
            // The label content draws a ButtonLabel built from the stored text and color;
            // rememberComposableLambda keeps one wrapper for key 1604139512 across recompositions
            // instead of creating a new one each pass.
            Function3<RowScope, Composer, Integer, Unit> labelContent = (row, rowComposer, rowChanged) -> {
                new ButtonLabel(label, labelColor).content(row, rowComposer, 0);
                return Unit.INSTANCE;
            };
            ButtonKt.Button(onClick, modifier, false, null, null, null, null, null, null, (Function3) ComposableLambdaKt.rememberComposableLambda(1604139512, true, labelContent, c, 54), c, 805306368, 508);
        }
        return Unit.INSTANCE;
    }
}
