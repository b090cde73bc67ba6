/*
 * Zero-argument function over a WeatherFragment whose kind picks the result: 0 gives the host
 * activity's view-model store, 1 its default creation extras, 2 its null-checked default factory,
 * and any other kind the fragment itself. Kinds 0 to 2 call requireActivity on each invoke, so
 * they throw when the fragment is detached.
 */
package app.weather.ui;

import androidx.lifecycle.ViewModelProvider;

public final class FragmentOwnerSupplier extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final WeatherFragment fragment;

    public FragmentOwnerSupplier(WeatherFragment weatherFragment, int i) {
        super(0);
        this.kind = i;
        this.fragment = weatherFragment;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0: return this.fragment.requireActivity().getViewModelStore();
            case 1: return this.fragment.requireActivity().getDefaultViewModelCreationExtras();
            case 2: {
                ViewModelProvider.Factory d = fragment.requireActivity().getDefaultViewModelProviderFactory();
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(d, "requireActivity().defaultViewModelProviderFactory");
                return d;
            }
            default: return this.fragment;
        }
    }
    public final int kind;
}
