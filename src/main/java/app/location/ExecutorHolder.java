/*
 * Holds a shared map from strings to objects, built by ObjectFactory(5) the first time it is
 * accessed.
 */
package app.location;

import app.raldatra.ObjectFactory;

import java.util.concurrent.ConcurrentHashMap;
import kotlin.Lazy;
import kotlin.LazyKt;

public abstract class ExecutorHolder {
    public static final Lazy<ConcurrentHashMap<String, Object>> executor = LazyKt.lazy(new ObjectFactory(5));
}
