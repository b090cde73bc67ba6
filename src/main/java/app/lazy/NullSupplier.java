/*
 * Function whose c() always returns null; INSTANCE is the single shared copy, built with 0.
 */
package app.lazy;

import U4.j_2;

public final class NullSupplier extends j_2 implements T4.a_2 {
    public static final NullSupplier INSTANCE = new NullSupplier(0);

    public NullSupplier(int i) {
        super(i);
    }

    @Override
    public final Object c() {
        return null;
    }
}
