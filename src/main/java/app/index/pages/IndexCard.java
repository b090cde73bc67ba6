/*
 * Emits composable content for a labelled card when invoked with a composer and change flags.
 * Unless the group can be skipped, it opens a layout node from n_2.a's measure policy and a
 * modifier chain built on u_2.c and K_2.a. It then makes two G_2.a calls, one with the string for
 * the fixed id 2131755149 and one with the string for titleResId, and ends with composer.p(true).
 */
package app.index.pages;

import B.w_2;

import I0.t_2;

import J.G_2;

import M.l0_2;

import f0.K_2;
import f0.u_2;

import z.F_2;
import z.n_2;
import z.o_2;

public final class IndexCard implements T4.f {
    public final int titleResId; // 标题资源 ID

    public IndexCard(int titleResId) {
        this.titleResId = titleResId;
    }

    @Override
    public final Object h(Object obj, Object obj2, Object obj3) {
        final M.p_2 composer = (M.p_2) obj2;
        final int changed = ((Number) obj3).intValue();
        // The body is skipped only when bit 0x10 of changed is set, bit 0x01 is clear and
        // composer.x() agrees. For example, changed 16 gives 16 & 17 = 16 and may skip, while
        // changed 17 gives 17 and always runs the body.
        if ((changed & 0x11) == 16 && composer.x()) {
            composer.L();
        } else {
            Y.i_2 modifier = Y.i_2.a;
            // 设置卡片背景颜色
            Y.l_2 modifier2 = androidx.compose.foundation.a_2.a(
                    androidx.compose.foundation.layout.b_2.a,
                    u_2.c,
                    K_2.a);
            Y.l_2 modifier3 = androidx.compose.foundation.layout.a_2.c(modifier2, 15);
            F_2 verticalArrangement = z.g_2.a;
            o_2 columnMeasurePolicy = n_2.a(
                    Y.a_2.l,
                    composer,
                    0);
            int compoundKeyHash = composer.P;
            l0_2 localMap = composer.m();
            Y.l_2 composedExtensionMod = Y.m_2.b(composer, modifier3);
            w0.f nodeFactory = w0.g_2.b;
            composer.T();
            if (composer.O) {
                composer.l(nodeFactory);
            } else {
                composer.c0();
            }

            M.d_2.K(composer, w0.g_2.f_2, columnMeasurePolicy);
            M.d_2.K(composer, w0.g_2.e, localMap);
            w0.e_2 keyHashSetter = w0.g_2.g;
            if (composer.O || !U4.i_2.a(composer.G(), compoundKeyHash)) {
                w_2.p(compoundKeyHash, composer, compoundKeyHash, keyHashSetter);
            }
            M.d_2.K(composer, w0.g_2.d, composedExtensionMod);

            // 左上角类型标签
            String hantiStr = u5.l_2.p0(2131755149, composer);
            long textColor = a.a_2.E(16);
            t_2 cnLineHeightStyle = t_2.g;
            // This call shows the same string for every instance, unlike the second call, which
            // follows titleResId.
            G_2.a(
                    hantiStr,
                    null,
                    K_2.c(4280427042L),
                    textColor,
                    cnLineHeightStyle,
                    null,
                    0L,
                    null,
                    0L,
                    0,
                    false,
                    0,
                    0,
                    null,
                    composer,
                    200064,
                    0,
                    131026);

            // 标题
            String titleStr = u5.l_2.p0(titleResId, composer);
            long textColor2 = a.a_2.E(16);
            long colorFromHex = K_2.c(4280427042L);
            // Only this call gets a modifier, derived from the bare Y.i_2.a rather than the chain
            // passed to the node, with 15 and 13 given to a_2.f.
            G_2.a(
                    titleStr,
                    androidx.compose.foundation.layout.a_2.f(modifier, 0f, 15, 0f, 0f, 13),
                    colorFromHex,
                    textColor2,
                    null,
                    null,
                    0L,
                    null,
                    0L,
                    0,
                    false,
                    0,
                    0,
                    null,
                    composer,
                    3504,
                    0,
                    131056);
            composer.p(true);
        }
        return H4.n_2.a;
    }
}
