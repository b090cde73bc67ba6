/*
 * Renders one DetailItem inside a grid scope. It works out change bits for the scope and the item,
 * then either calls L() or hands the item and the scope-derived modifier to
 * ComposeResources.renderDetailItem. ItemLambdas wraps this singleton so list layouts can use it
 * as their item content.
 */
package app.ui.cards;

import H4.n_2;

import M.p_2;

import app.model.DetailItem;
import app.ui.common.ComposeResources;

import z.T_2;

public final class RealtimeGridItem implements T4.g_2 {
    public static final RealtimeGridItem INSTANCE = new RealtimeGridItem();

    @Override
    public final Object g(Object scopeArg, Object itemArg, Object composerArg, Object changedArg) {
        T_2 scope = (T_2) scopeArg;
        DetailItem detailItem = (DetailItem) itemArg;
        p_2 composer = (p_2) composerArg;
        int intValue = ((Number) changedArg).intValue();
        U4.i_2.e(scope, "$this$RealtimeGridLayoutFixed");
        U4.i_2.e(detailItem, "item");
        // Compose change flags for the scope and item parameters
        if ((intValue & 6) == 0) {
            // Bits 4 or 2 are added only when the caller left both bits of 6 clear. f(scope) picks
            // 4 over 2.
            intValue |= composer.f(scope) ? 4 : 2;
        }
        if ((intValue & 48) == 0) {
            intValue |= composer.f(detailItem) ? 32 : 16;
        }
        // The masked value equals 146 only when bits 2, 16 and 128 are set and bits 1, 4 and 32
        // are clear.
        if ((intValue & 147) == 146 && composer.x()) {
            composer.L();
        } else {
            // Shifting right by 3 and masking with 14 moves the item bits down, so 32 becomes 4
            // and 16 becomes 2.
            ComposeResources.renderDetailItem(detailItem, scope.a(Y.i_2.a), composer, (intValue >> 3) & 14);
        }
        return n_2.a;
    }
}
