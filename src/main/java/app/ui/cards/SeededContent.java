/*
 * Calls ComposeResources.ContentBlock with the stored long and U.a_2 lambda and the mask
 * M.d_2.N(49). The incoming change value is only dereferenced.
 */
package app.ui.cards;

import H4.n_2;

import M.p_2;

import app.ui.common.ComposeResources;

public final class SeededContent implements T4.e_2 {
    public final long seed;
    public final U.a_2 content;

    /**
     * The third parameter is not stored.
     */
    public SeededContent(long seed, U.a_2 content, int unused) {
        this.seed = seed;
        this.content = content;
    }

    @Override
    public final Object j(Object composerArg, Object changed) {
        p_2 runningComposer = (p_2) composerArg;
        ((Integer) changed).getClass();
        int dirty0 = M.d_2.N(49);
        ComposeResources.ContentBlock(this.seed, this.content, runningComposer, dirty0);
        return n_2.a;
    }
}
