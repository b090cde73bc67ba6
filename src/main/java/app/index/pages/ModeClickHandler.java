/*
 * Acts as a composable callback that calls u5.l_2.p with the stored ScrollState when mode is 0 and
 * u5.l_2.j for any other mode. Both calls pass M.d_2.N(1), and both paths return n_2.a.
 */
package app.index.pages;

import H4.n_2;

import M.p_2;

import app.index.viewmodel.ScrollState;

public final class ModeClickHandler implements T4.e_2 {
    public final int mode; // 标识参数
    public final ScrollState viewModel;

    public ModeClickHandler(ScrollState viewModel, int changed, int mode) {
        this.mode = mode;
        this.viewModel = viewModel;
    }

    @Override
    public final Object j(Object obj, Object obj2) {
        final p_2 composer = (p_2) obj;

        switch (mode) {
            case 0:
                u5.l_2.p(viewModel, composer, M.d_2.N(1));
                return n_2.a;
            default:
                u5.l_2.j(viewModel, composer, M.d_2.N(1));
                return n_2.a;
        }
    }
}
