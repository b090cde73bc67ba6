/*
 * Forwards the stored resource id to u5.l_2.g when invoked as a composable callback, with
 * M.d_2.N(1) as the last argument.
 */
package app.index.pages;

import H4.n_2;

import M.p_2;

public final class ResIdContent implements T4.e_2 {
    public final int resId; // 资源 ID

    public ResIdContent(int resId, int changed) {
        this.resId = resId;
    }

    @Override
    public final Object j(Object obj, Object obj2) {
        final p_2 composer = (p_2) obj;

        u5.l_2.g(resId, composer, M.d_2.N(1));
        return n_2.a;
    }
}
