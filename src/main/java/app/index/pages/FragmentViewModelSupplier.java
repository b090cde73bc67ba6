/*
 * Serves several no-arg suppliers for a DayIndexFragment from one class, chosen by index. Indexes
 * 0 to 2 return values read through fragment.P(); any other index returns the fragment itself.
 */
package app.index.pages;

import androidx.lifecycle.X_2;

import functions.NoArgFunction;
import lambdas.LambdaBase;
import lambdas.NullChecks;

public final class FragmentViewModelSupplier extends LambdaBase implements NoArgFunction {
    public final int index;
    public final DayIndexFragment fragment;

    public FragmentViewModelSupplier(DayIndexFragment fragment, int index) {
        super(0);
        this.index = index;
        this.fragment = fragment;
    }

    @Override
    public final Object call() {
        switch (index) {
            case 0:
                return fragment.P().j();
            case 1:
                return fragment.P().a();
            case 2: {
                X_2 factory = fragment.P().g();
                // The factory is checked for null before it is returned, so a null value fails
                // here with this message.
                NullChecks.checkNotNullValue(factory, "requireActivity().defaultViewModelProviderFactory");
                return factory;
            }
            default:
                return fragment;
        }
    }
}
