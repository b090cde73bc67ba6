/*
 * Zero-argument function that resolves a ViewModelStoreOwner from a lazy and returns either its
 * view-model store or its creation extras. WeatherFragment builds kinds 0 and 1 over one lazy, so
 * both parts come from the same owner. The lazy's value must implement ViewModelStoreOwner, or the
 * cast throws ClassCastException.
 */
package app.weather.ui;

import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;

public final class ViewModelStoreSupplier extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    /**
     * Typed Object but always holds the kotlin.Lazy passed to the constructor; each branch casts
     * it back.
     */
    public final Object fragmentOwner$delegate;

    public ViewModelStoreSupplier(kotlin.Lazy lazy, int i) {
        super(0);
        this.kind = i;
        this.fragmentOwner$delegate = lazy;
    }

    /**
     * Even kinds return the owner's view-model store; odd kinds return the owner's default
     * creation extras, or the empty extras when the owner has no default factory.
     * The owner is read from the lazy on each call, so it is resolved only on
     * first use.
     */
    @Override
    public final Object invoke() {
        // Kinds 0, 2, 4 and 6 return the store. Kinds 1, 3 and 5, and any other value including
        // negatives and 8, take the extras branch, so kind 8 yields extras and not a store.
        switch (kind) {
            case 0: {
                return ((ViewModelStoreOwner) ((kotlin.Lazy) fragmentOwner$delegate).getValue()).getViewModelStore();
            }
            case 1: {
                ViewModelStoreOwner owner = (ViewModelStoreOwner) ((kotlin.Lazy) fragmentOwner$delegate).getValue();
                // An owner without a default factory yields CreationExtras.Empty instead of null.
                HasDefaultViewModelProviderFactory factoryOwner = owner instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) owner : null;
                return factoryOwner != null ? factoryOwner.getDefaultViewModelCreationExtras() : CreationExtras.Empty.INSTANCE;
            }
            case 2: {
                return ((ViewModelStoreOwner) ((kotlin.Lazy) fragmentOwner$delegate).getValue()).getViewModelStore();
            }
            case 3: {
                ViewModelStoreOwner owner = (ViewModelStoreOwner) ((kotlin.Lazy) fragmentOwner$delegate).getValue();
                HasDefaultViewModelProviderFactory factoryOwner = owner instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) owner : null;
                return factoryOwner != null ? factoryOwner.getDefaultViewModelCreationExtras() : CreationExtras.Empty.INSTANCE;
            }
            case 4: {
                return ((ViewModelStoreOwner) ((kotlin.Lazy) fragmentOwner$delegate).getValue()).getViewModelStore();
            }
            case 5: {
                ViewModelStoreOwner owner = (ViewModelStoreOwner) ((kotlin.Lazy) fragmentOwner$delegate).getValue();
                HasDefaultViewModelProviderFactory factoryOwner = owner instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) owner : null;
                return factoryOwner != null ? factoryOwner.getDefaultViewModelCreationExtras() : CreationExtras.Empty.INSTANCE;
            }
            case 6: {
                return ((ViewModelStoreOwner) ((kotlin.Lazy) fragmentOwner$delegate).getValue()).getViewModelStore();
            }
            default: {
                ViewModelStoreOwner owner = (ViewModelStoreOwner) ((kotlin.Lazy) fragmentOwner$delegate).getValue();
                HasDefaultViewModelProviderFactory factoryOwner = owner instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) owner : null;
                return factoryOwner != null ? factoryOwner.getDefaultViewModelCreationExtras() : CreationExtras.Empty.INSTANCE;
            }
        }
    }
    /**
     * Fixed at construction; only invoke reads it to pick the branch.
     */
    public final int kind;
}
