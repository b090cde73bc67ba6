/*
 * Supplies one piece of the fragment's view-model wiring on each invoke, chosen by index: the
 * activity's store (0), its creation extras (1), its factory (2), or the fragment itself for any
 * other index. WeatherListFragment passes these to ViewModelLazy so that the parent view model is
 * scoped to the hosting activity.
 */
package app.weather.ui;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import androidx.lifecycle.ViewModelProvider;

public final class ProviderLambda extends Lambda implements Function0 {
    public final int index;
    public final WeatherListFragment owner;

    public ProviderLambda(WeatherListFragment fragment, int i) {
        super(0);
        this.index = i;
        this.owner = fragment;
    }

    @Override
    public final Object invoke() {
        // requireActivity throws if the fragment is not attached, so cases 0 to 2 only work once
        // ViewModelLazy first resolves after attachment.
        switch (this.index) {
            case 0:
                return this.owner.requireActivity().getViewModelStore();
            case 1:
                return this.owner.requireActivity().getDefaultViewModelCreationExtras();
            case 2:
                ViewModelProvider.Factory factory = this.owner.requireActivity().getDefaultViewModelProviderFactory();
                Intrinsics.checkNotNullExpressionValue(factory, "requireActivity().defaultViewModelProviderFactory");
                return factory;
            default:
                return this.owner;
        }
    }
}
