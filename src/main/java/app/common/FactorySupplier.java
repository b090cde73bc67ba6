/*
 * Supplies a ViewModelProvider.Factory lazily, at the time the view model is first created. invoke
 * resolves ownerLazy, which may create the owner on that first call, and then asks the owner for
 * its default factory.
 */
package app.common;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * The factory producer of a fragment's {@code viewModels()} lazy (kind 4): the owner's default
 * factory, or the fragment's own when the owner has none.
 */
public final class FactorySupplier extends Lambda implements Function0 {
    public final int kind;
    public final Fragment fragment;
    public final Lazy ownerLazy;

    public FactorySupplier(int kind, Fragment fragment, Lazy owner) {
        super(0);
        this.kind = kind;
        this.fragment = fragment;
        this.ownerLazy = owner;
    }

    @Override
    public final Object invoke() {
        // The cast throws ClassCastException if ownerLazy yields something that is not a
        // ViewModelStoreOwner.
        ViewModelStoreOwner owner = (ViewModelStoreOwner) ownerLazy.getValue();
        HasDefaultViewModelProviderFactory factoryOwner = owner instanceof HasDefaultViewModelProviderFactory
                ? (HasDefaultViewModelProviderFactory) owner : null;
        return factoryOwner != null ? factoryOwner.getDefaultViewModelProviderFactory()
                : fragment.getDefaultViewModelProviderFactory();
    }
}
