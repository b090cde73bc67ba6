/*
 * Holds one shared y_2, created at class load around NullSupplier.INSTANCE.
 */
package app.lazy;

import M.y_2;

public abstract class LazyHolder {
    public static final y_2 nullLazy = new y_2(NullSupplier.INSTANCE);
}
