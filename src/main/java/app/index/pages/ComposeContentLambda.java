/*
 * Supplies the body of two composable content blocks for a DayIndexFragment, chosen by index.
 * Index 0 draws ComposeResources.primaryContent and any other index draws secondaryContent, both
 * fed with the fragment's page view model. The first argument is the Composer and the second an
 * int whose low two bits decide whether the call may be skipped.
 */
package app.index.pages;

import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import androidx.compose.runtime.Composer;
import app.ui.common.ComposeResources;

public final class ComposeContentLambda implements Function2 {
    public final int index;
    public final DayIndexFragment activity;

    public ComposeContentLambda(DayIndexFragment activity, int index) {
        this.index = index;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object o, Object o2) {
        switch (index) {
            case 0: {
                Composer composer = (Composer) o;
                // When the low two bits equal 2 (for example 6 & 3 = 2) and the composer reports
                // skipping, the group is skipped instead of drawn again.
                if ((((Number) o2).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    ComposeResources.primaryContent(activity.getPageViewModel(), composer, 0);
                }
                return Unit.INSTANCE;
            }
            // Every index other than 0 lands here.
            default: {
                Composer composer = (Composer) o;
                if ((((Number) o2).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    ComposeResources.secondaryContent(activity.getPageViewModel(), composer, 0);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
