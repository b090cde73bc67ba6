/*
 * Fills a flow row with one J.G_2.a text per string in items. Kind 0 skips the first entry; any
 * other kind uses all entries and passes true together with different trailing flags. Both kinds
 * skip emission when the changed bits equal 16 and composer.x() allows it. An empty list emits
 * nothing. For kind 0, a list of one entry also emits nothing.
 */
package app.home;

import M.p_2;

import java.util.Iterator;
import java.util.List;

import z.G_2;

public final class FlowRowContent implements T4.f {
    public final int kind;
    public final List items;

    public FlowRowContent(int kind, List items) {
        this.kind = kind;
        this.items = items;
    }

    @Override
    public final Object h(Object obj, Object obj2, Object obj3) {
        G_2 FlowRow = (G_2) obj;
        p_2 composer = (p_2) obj2;
        int intValue = ((Number) obj3).intValue();
        switch (this.kind) {
            case 0:
                U4.i_2.e(FlowRow, "$this$FlowRow");
                if ((intValue & 17) == 16 && composer.x()) {
                    composer.L();
                } else {
                    // Every entry after the first
                    Iterator it = ((List) I4.l_2.S0(this.items, 1)).iterator();
                    while (it.hasNext()) {
                        // Each string gets the same a_2.c modifier with 2 and size E(16). The item
                        // is cast to String, so a non-string entry fails.
                        J.G_2.a((String) it.next(), androidx.compose.foundation.layout.a_2.c(Y.i_2.a, 2), 0L, a.a_2.E(16), null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 3120, 0, 131060);
                    }
                }
                return H4.n_2.a;
            default:
                U4.i_2.e(FlowRow, "$this$FlowRow");
                if ((intValue & 17) == 16 && composer.x()) {
                    composer.L();
                } else {
                    Iterator it2 = this.items.iterator();
                    while (it2.hasNext()) {
                        // The only differences from kind 0 are true in the boolean position and
                        // the flags 384 and 126964.
                        J.G_2.a((String) it2.next(), androidx.compose.foundation.layout.a_2.c(Y.i_2.a, 2), 0L, a.a_2.E(16), null, null, 0L, null, 0L, 0, true, 0, 0, null, composer, 3120, 384, 126964);
                    }
                }
                return H4.n_2.a;
        }
    }
}
