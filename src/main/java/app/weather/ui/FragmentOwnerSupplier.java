package app.weather.ui;

import androidx.lifecycle.X_2;

public final class FragmentOwnerSupplier extends U4.j_2 implements T4.a_2 {
    public final WeatherFragment fragment;

    public FragmentOwnerSupplier(WeatherFragment weatherFragment, int i) {
        super(0);
        this.kind = i;
        this.fragment = weatherFragment;
    }

    /**
     * Kinds 0 to 2 query P(): j(), a() and its default factory; any other kind returns the
     * fragment itself.
     */
    @Override
    public final Object c() {
        switch (kind) {
            case 0: return this.fragment.P().j();
            case 1: return this.fragment.P().a();
            case 2: {
                X_2 d = fragment.P().g();
                U4.i_2.d(d, "requireActivity().defaultViewModelProviderFactory");
                return d;
            }
            default: return this.fragment;
        }
    }
    public final int kind;
}
