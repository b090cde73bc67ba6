package lifecycle;

import androidx.lifecycle.LifecycleOwner;

import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.ProvidableCompositionLocal;

import java.lang.annotation.Annotation;
import java.lang.reflect.Method;

import kotlin.Deprecated;
import kotlin.Result;
import kotlin.ResultKt;

import kotlin.jvm.internal.Intrinsics;


public abstract class LocalLifecycleOwnerProvider {

    public static final ProvidableCompositionLocal provider;

    // Looks up the Compose UI LocalLifecycleOwner by reflection; falls back to a local that throws when read.
    static {
        Object result;
        try {
            // Resolves through this class's loader. checkNotNull fails if there is none, and that
            // failure falls into the catch below.
            ClassLoader classLoader = LifecycleOwner.class.getClassLoader();
            Intrinsics.checkNotNull(classLoader);
            Method method = classLoader.loadClass("androidx.compose.ui.platform.AndroidCompositionLocals_androidKt").getMethod("getLocalLifecycleOwner", new Class[0]);
            Annotation[] annotations = method.getAnnotations();
            int length = annotations.length;
            int i = 0;
            // Stops at the first DeprecatedMarker annotation. If none is found, i ends equal to
            // length.
            while (i < length && !(annotations[i] instanceof Deprecated)) {
                i++;
            }
            if (i < length) {
                // a deprecated getter is not used
                result = null;
            } else {
                Object value = method.invoke(null, new Object[0]);
                // A return value that is not a ProvidableLocal falls back to the default local.
                result = value instanceof ProvidableCompositionLocal ? value : null;
            }
        } catch (Throwable e) {
            // Any failure, such as a missing class or method or an invoke error, becomes a
            // ResultFailure and is then handled like null.
            result = ResultKt.createFailure(e);
        }
        ProvidableCompositionLocal local = (ProvidableCompositionLocal) (!(result instanceof Result.Failure) ? result : null);
        if (local == null) {
            local = CompositionLocalKt.staticCompositionLocalOf(LocalLifecycleOwnerDefault.INSTANCE);
        }
        provider = local;
    }
}
