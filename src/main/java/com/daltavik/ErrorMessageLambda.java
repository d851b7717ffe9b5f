/*
 * Compose block that shows ConnectionErrorDialog with a fixed "Error Message" text and confirm and
 * dismiss callbacks that do nothing.
 */
package com.daltavik;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ErrorMessageLambda implements Function2 {
    public static final ErrorMessageLambda instance = new ErrorMessageLambda();

    /**
     * This callback and onDismiss return Unit without side effects, so closing the dialog must be
     * handled elsewhere.
     */
    public static final Unit onConfirm() {
        return Unit.INSTANCE;
    }

    public static final Unit onDismiss() {
        return Unit.INSTANCE;
    }

    public static void content(Composer composer, int changed) {
        if ((changed & 0xB) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            ConnectionScreens.ConnectionErrorDialog(null, null, "Error Message", ErrorMessageLambda::onConfirm, ErrorMessageLambda::onDismiss, composer, 28032, 3);
        }
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        // invoke unboxes the generic Function2 arguments and delegates to the static content
        // method.
        content((Composer)composer, ((Number)changed).intValue());
        return Unit.INSTANCE;
    }
}
