package app.lazy;

import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.ProvidableCompositionLocal;

public abstract class LazyHolder {
    /**
     * One shared staticCompositionLocalOf { null } on NullSupplier.INSTANCE, created once at class load.
     */
    public static final ProvidableCompositionLocal nullLazy = CompositionLocalKt.staticCompositionLocalOf(NullSupplier.INSTANCE);
}
