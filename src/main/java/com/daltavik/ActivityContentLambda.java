/*
 * Compose content block for LeatherbackCheckoutActivity that draws the activity's root UI on each
 * composition pass.
 */
package com.daltavik;

import androidx.compose.runtime.Composer;

import com.daltavik.leatherback_checkout_android.ui.LeatherbackCheckoutActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ActivityContentLambda implements Function2 {
    public final LeatherbackCheckoutActivity activity;

    public ActivityContentLambda(LeatherbackCheckoutActivity activity) {
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        Composer c = (Composer)composer;
        int flags = ((Number)changed).intValue();
        // Skip only when the changed flags report no change, that is when masking with 0xB leaves
        // 2, and the composer allows skipping; otherwise recompose the activity root.
        if ((flags & 0xB) == 2 && c.getSkipping()) {
            c.skipToGroupEnd();
        } else {
            activity.composeRoot(c, 8);
        }
        return Unit.INSTANCE;
    }
}
