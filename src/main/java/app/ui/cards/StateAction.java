/*
 * Routes a two-argument callback to one of three ComposeResources calls on the same
 * WeatherViewModel. Kind 0 calls WeatherTopBar, kind 1 calls WeatherBody, and any other kind calls
 * WeatherFooter, each with M.d_2.N(1).
 */
package app.ui.cards;

import H4.n_2;

import M.p_2;

import app.ui.common.ComposeResources;
import app.weather.ui2.WeatherViewModel;

public final class StateAction implements T4.e_2 {
    public final int kind;
    public final WeatherViewModel target;

    /**
     * The middle int parameter is not stored, and only kind selects the call.
     */
    public StateAction(WeatherViewModel target, int unused, int kind) {
        this.target = target;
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
                ComposeResources.WeatherTopBar(this.target, runningComposer, dirty0);
                return n_2.a;
            case 1:
                dirty0 = M.d_2.N(1);
                ComposeResources.WeatherBody(this.target, runningComposer, dirty0);
                return n_2.a;
            default:
                dirty0 = M.d_2.N(1);
                ComposeResources.WeatherFooter(this.target, runningComposer, dirty0);
                return n_2.a;
        }
    }
}
