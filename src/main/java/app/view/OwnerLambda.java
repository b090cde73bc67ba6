/*
 * Supplies a ViewModelStoreOwner on demand for a viewModels() lazy, choosing by kind between
 * returning the stored target as it is and calling it as a producer.
 */
package app.view;

import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * The owner producers of a fragment's {@code viewModels()} lazy. Kind 13 gives the fragment
 * itself; kind 14 asks the wrapped producer, so the owner is looked up only when first needed.
 */
public final class OwnerLambda extends Lambda implements Function0 {
    public final int kind;
    public final Object target;

    public OwnerLambda(int kind, Object target) {
        super(0);
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        if (kind == 13) {
            return target;
        }
        // Any kind other than 13 treats target as a Function0, and the cast makes a producer that
        // returns a non-owner fail here with ClassCastException.
        return (ViewModelStoreOwner) ((Function0) target).invoke();
    }
}
