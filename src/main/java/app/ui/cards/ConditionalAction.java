/*
 * Adapts a two-argument callback to one of two ComposeResources calls chosen by kind. Kind 0
 * treats source as a List and content as a U.a_2 item lambda for ListLayout. Any other kind treats
 * source as a DetailItem and content as an l_2 for DetailItemCard. The incoming change value is
 * only dereferenced, and a mask from M.d_2.N is passed instead.
 */
package app.ui.cards;

import H4.n_2;

import M.p_2;

import Y.l_2;

import app.model.DetailItem;
import app.ui.common.ComposeResources;

import java.util.List;

public final class ConditionalAction implements T4.e_2 {
    public final Object content;
    public final int kind;
    public final l_2 modifier;
    public final Object source;
    public final l_2 fallbackModifier;

    /**
     * The int parameter before kind is not stored.
     */
    public ConditionalAction(Object source, l_2 modifier, l_2 fallbackModifier, Object content, int unused, int kind) {
        this.source = source;
        this.modifier = modifier;
        this.fallbackModifier = fallbackModifier;
        this.content = content;
        this.kind = kind;
    }

    @Override
    public final Object j(Object composerArg, Object changed) {
        n_2 unit = n_2.a;
        int i = this.kind;
        l_2 modifierValue = this.modifier;
        l_2 fallbackValue = this.fallbackModifier;
        Object contentValue = this.content;
        Object sourceValue = this.source;
        switch (i) {
            case 0: {
                p_2 runningComposer = (p_2) composerArg;
                ((Integer) changed).getClass();
                int dirty0 = M.d_2.N(3073);
                // content must match the kind: a U.a_2 for kind 0 and an l_2 otherwise. A mismatch
                // throws ClassCastException.
                U.a_2 contentLambda = (U.a_2) contentValue;
                ComposeResources.ListLayout((List) sourceValue, modifierValue, fallbackValue, contentLambda, runningComposer, dirty0);
                return unit;
            }
            default: {
                p_2 runningComposer = (p_2) composerArg;
                ((Integer) changed).getClass();
                int dirty0 = M.d_2.N(1);
                l_2 title = (l_2) contentValue;
                ComposeResources.DetailItemCard((DetailItem) sourceValue, modifierValue, fallbackValue, title, runningComposer, dirty0);
                return unit;
            }
        }
    }
}
