package app.weather.ui2;

import B.w_2;

import H4.Unit;

import I0.t_2;

import J.G_2;
import J.y_2;

import M.l0_2;
import M.p_2;

import T4.Function2;

import Y.i_2;
import Y.m_2;

import com.brivevel.weather.current.RealtimeWeatherActivity;
import com.brivevel.weather.daily.DailyWeatherActivity;
import com.brivevel.weather.index.ui.IndicesActivity;

import d4.IndicesViewModel;

import f0.u_2;

import java.util.ArrayList;

import u5.ComposeResources;
import u5.WeatherContent;

import w0.f;
import w0.h_2;

import z.F_2;
import z.g_2;
import z.o_2;

import L3.DailyForecastState;

import app.home.WeatherFragment;

import U4.Intrinsics;

/**
 * Kind 0 is the realtime screen and 1 the subtitle column. Kind 2 is the daily screen, 3 the
 * indices read from the fragment. Any other kind is the indices read from the activity.
 */
public final class WeatherComposeLambda implements Function2 {
    public final int kind;
    public final Object target;

    public WeatherComposeLambda(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override public final Object invoke(Object obj, Object obj2) {
        p_2 composer = (p_2) obj;
        int changed = ((Number) obj2).intValue();
        Unit unit = Unit.a;

        switch (kind) {
            case 0:
                // Every kind shares this guard. When the low two bits of changed equal 2 and
                // composer.x() is true, the body is skipped through L().
                if ((changed & 3) == 2 && composer.x()) {
                    composer.L();
                } else {
                    ComposeResources.realtimeWeatherScreen(((RealtimeWeatherActivity) target).getViewModel(), composer, 0);
                }
                return unit;
            case 1:
                if ((changed & 3) == 2 && composer.x()) {
                    composer.L();
                } else {
                    i_2 companion = i_2.a;
                    Y.l_2 paddedModifier = androidx.compose.foundation.layout.a_2.e(companion, 0.0F, (float) 4, 1);
                    Y.b_2 horizontalAlignment = Y.a_2.m;
                    F_2 f2 = g_2.a;
                    o_2 measurePolicy3 = z.n_2.a(horizontalAlignment, composer, 48);
                    int li = composer.P;
                    l0_2 localMap = composer.m();
                    Y.l_2 materializedModifier = m_2.b(composer, paddedModifier);
                    h_2.c0.getClass();
                    f f3 = w0.g_2.b;
                    // T() here and p(true) at the end bracket this column. The title, divider and
                    // caption are emitted between them and must stay inside.
                    composer.T();
                    if (composer.O) {
                        composer.l(f3);
                    } else {
                        composer.c0();
                    }
                    M.d_2.K(composer, w0.g_2.f_2, measurePolicy3);
                    M.d_2.K(composer, w0.g_2.e, localMap);
                    w0.e_2 setCompositeKeyHash = w0.g_2.g;
                    // The key hash is written only on insertion or when the stored value differs
                    // from li.
                    if (composer.O || !Intrinsics.areEqual(composer.G(), li)) {
                        w_2.p(li, composer, li, setCompositeKeyHash);
                    }
                    M.d_2.K(composer, w0.g_2.d, materializedModifier);
                    String str = (String) ((WeatherViewModel) target).subtitle.getValue();
                    long j = a.a_2.E(23);

                    t_2 fontWeight = t_2.g;
                    long j2 = u_2.c;
                    // The title, divider and caption all use colour j2. The title uses size E(23)
                    // and weight t_2.g, and the caption uses E(11).
                    G_2.a(str, null, j2, j, fontWeight, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 200064, 0, 131026);
                    y_2.c(androidx.compose.foundation.layout.a_2.f(androidx.compose.foundation.layout.b_2.f(35), 0.0F, (float) 4, 0.0F, 2, 5),
                            (float) 0.3, j2, composer, 438, 0);

                    String str2 = ComposeResources.stringResource(2131755054, composer);
                    long j3 = a.a_2.E(11);
                    G_2.a(str2, null, j2, j3, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 3456, 0, 131058);

                    composer.p(true);
                }
                return unit;
            case 2:
                if ((changed & 3) == 2 && composer.x()) {
                    composer.L();
                } else {
                    int i = DailyWeatherActivity.DEFAULT_VALUE;
                    // viewModel is read on every recomposition of this branch.
                    WeatherContent.dailyWeatherScreen((DailyForecastState) ((DailyWeatherActivity) target).viewModel.getValue(), composer, 0);
                }
                return unit;
            case 3:
                if ((changed & 3) == 2 && composer.x()) {
                    composer.L();
                } else {
                    ArrayList arrayList = WeatherFragment.ttsPackages;
                    WeatherContent.indicesScreen(((WeatherFragment) target).getWeatherViewModel(), composer, 0);
                }
                return unit;

            default:
                if ((changed & 3) == 2 && composer.x()) {
                    composer.L();
                } else {
                    WeatherContent.indicesScreen((IndicesViewModel) ((IndicesActivity) target).viewModel.getValue(), composer, 0);
                }
                return unit;
        }
    }
}
