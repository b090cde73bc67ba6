/*
 * Renders items with the stored modifier, chosen by kind. Kind 0 casts items to a List for
 * ComposeResources.ItemList. Any other kind casts it to a GridItem for
 * WeatherContent.GridItemContent. Both pass M.d_2.N(1) as the mask, and the incoming change value
 * is only dereferenced.
 */
package app.ui.cards;

import H4.n_2;

import M.p_2;

import Y.l_2;

import app.home.GridItem;
import app.ui.common.ComposeResources;
import app.ui.common.WeatherContent;

import java.util.List;

public final class ListContentAction implements T4.e_2 {
    public final int kind;
    public final Object items;
    public final l_2 modifier;

    /**
     * The int parameter before kind is not stored.
     */
    public ListContentAction(Object items, l_2 modifier, int unused, int kind) {
        this.items = items;
        this.modifier = modifier;
        this.kind = kind;
    }

    @Override
    public final Object j(Object composerArg, Object changed) {
        p_2 runningComposer = (p_2) composerArg;
        ((Integer) changed).getClass();
        int dirty0;
        switch (this.kind) {
            case 0:
                dirty0 = M.d_2.N(1);
                ComposeResources.ItemList((List) this.items, this.modifier, runningComposer, dirty0);
                return n_2.a;
            default:
                dirty0 = M.d_2.N(1);
                WeatherContent.GridItemContent((GridItem) this.items, this.modifier, runningComposer, dirty0);
                return n_2.a;
        }
    }
}
