/*
 * Fallback default for a composition local: one shared zero-arity function whose default throws
 * IllegalStateException, so reading the local without a provider fails at once.
 */
package lifecycle;

import functions.Function0Lambda;

import runtime.LambdaBase;

public final class LocalLifecycleOwnerDefault extends LambdaBase implements Function0Lambda {

    public static final LocalLifecycleOwnerDefault INSTANCE = new LocalLifecycleOwnerDefault(0);

    public LocalLifecycleOwnerDefault(int arity) {
        super(arity);
    }

    @Override
    public final Object provideDefault() {
        throw new IllegalStateException("CompositionLocal LocalLifecycleOwner not present");
    }
}
