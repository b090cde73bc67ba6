/*
 * Holds the items, modifier and click callback for one call to WeatherContent.ItemGrid, so that j
 * can replay it later with a given composer.
 */
package app.home;

import M.p_2;

import Y.l_2;

import ui.WeatherContent;

import java.util.List;

public final class ListContent implements T4.e_2 {
    public final List items;
    public final l_2 modifier;
    public final T4.c_2 onClick;

    // The trailing flags argument is accepted but not kept.
    public ListContent(List items, l_2 modifier, T4.c_2 onClick, int changed) {
        this.items = items;
        this.modifier = modifier;
        this.onClick = onClick;
    }

    @Override
    public final Object j(Object obj, Object obj2) {
        p_2 composer = (p_2) obj;
        ((Integer) obj2).intValue();
        // The flags are always derived from the constant 49, whatever value was passed to the
        // constructor.
        int changed = M.d_2.N(49);
        l_2 modifier = this.modifier;
        T4.c_2 onClick = this.onClick;
        WeatherContent.ItemGrid(this.items, modifier, onClick, composer, changed);
        return H4.n_2.a;
    }
}
