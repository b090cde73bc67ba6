/*
 * Works out once, when the class is initialised, which ProvidableLocal to expose as provider. It
 * loads a Compose UI class through the lifecycle library's class loader and calls a static getter
 * on it by reflection. The result is used only if the getter carries no DeprecatedMarker
 * annotation and returns a ProvidableLocal. Any other outcome, including a missing class or
 * method, leaves a StaticProvidableLocal whose default throws when it is read.
 */
package lifecycle;

import androidx.lifecycle.v_2;

import composition.ProvidableLocal;
import composition.StaticProvidableLocal;

import java.lang.annotation.Annotation;
import java.lang.reflect.Method;

import lang.DeprecatedMarker;
import lang.ResultFailure;

import runtime.Intrinsics;

import support.ComposeResources;

public abstract class LocalLifecycleOwnerProvider {

    public static final ProvidableLocal provider;

    // Looks up the Compose UI LocalLifecycleOwner by reflection; falls back to a local that throws when read.
    static {
        Object result;
        try {
            ClassLoader classLoader = v_2.class.getClassLoader();
            Intrinsics.checkNotNull(classLoader);
            Method method = classLoader.loadClass("androidx.compose.ui.platform.AndroidCompositionLocals_androidKt").getMethod("getLocalLifecycleOwner", new Class[0]);
            Annotation[] annotations = method.getAnnotations();
            int length = annotations.length;
            int i = 0;
            // The scan stops at the first DeprecatedMarker, so i < length afterwards means such an
            // annotation was found.
            while (i < length && !(annotations[i] instanceof DeprecatedMarker)) {
                i++;
            }
            if (i < length) {
                // a deprecated getter is not used
                result = null;
            } else {
                Object value = method.invoke(null, new Object[0]);
                result = value instanceof ProvidableLocal ? value : null;
            }
        } catch (Throwable e) {
            // Any exception is turned into a failure value, which the next line filters out just
            // like a null result.
            result = ComposeResources.createFailure(e);
        }
        ProvidableLocal local = (ProvidableLocal) (!(result instanceof ResultFailure) ? result : null);
        if (local == null) {
            local = new StaticProvidableLocal(LocalLifecycleOwnerDefault.INSTANCE);
        }
        provider = local;
    }
}
