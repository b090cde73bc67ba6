/*
 * Adapts a two-argument composable callback into a call to u5.l_2.d with the stored modifier,
 * padding, label id, icon id and spacing. It passes M.d_2.N(1) as the last argument and returns
 * n_2.a.
 */
package app.index.pages;

import H4.n_2;

import M.p_2;

public final class IndexCardContent implements T4.e_2 {
    public final Y.l_2 modifier; // 修饰符
    public final float padding;
    public final int labelId;
    public final int iconId;
    public final float spacing;

    public IndexCardContent(Y.l_2 modifier, float padding, int labelId, int iconId, float spacing, int changed) {
        this.modifier = modifier;
        this.padding = padding;
        this.labelId = labelId;
        this.iconId = iconId;
        this.spacing = spacing;
    }

    @Override
    public final Object j(Object obj, Object obj2) {
        final p_2 composer = (p_2) obj;

        u5.l_2.d(modifier, padding, labelId, iconId, spacing, composer, M.d_2.N(1));
        return n_2.a;
    }
}
