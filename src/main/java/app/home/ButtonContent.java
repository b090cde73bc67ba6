/*
 * Supplies the content for a button. The lambda receives a T_2 receiver, a composer and changed
 * flags. It either skips, or passes a string resource looked up through ComposeResources to G_2.a
 * with size E(16).
 */
package app.home;

import J.G_2;

import M.p_2;

import ui.ComposeResources;

import z.T_2;

public final class ButtonContent implements T4.f {
    public static final ButtonContent INSTANCE = new ButtonContent();

    @Override
    public final Object h(Object obj, Object obj2, Object obj3) {
        T_2 Button = (T_2) obj;
        p_2 composer = (p_2) obj2;
        int intValue = ((Number) obj3).intValue();
        U4.i_2.e(Button, "$this$Button");
        // When the changed bits equal 16 and composer.x() is true, the body is skipped with L()
        // and nothing is re-emitted.
        if ((intValue & 17) == 16 && composer.x()) {
            composer.L();
        } else {
            G_2.a(ComposeResources.getString(2131755266, composer), null, 0L, a.a_2.E(16), null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 3072, 0, 131062);
        }
        return H4.n_2.a;
    }
}
