/*
 * Runs app startup components once per process. discoverInitializers reads class names from a
 * metadata bundle. doInitialize builds each Initializer through its no-argument constructor,
 * initializes its dependencies first, and caches the created value in the initialized map. A set
 * of classes still being built detects dependency cycles, and failures are wrapped in
 * StartupException with code 7.
 */
package startup;

import errors.StartupException;

import android.content.Context;
import android.os.Bundle;
import android.os.Trace;

import androidx.startup.R;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

public final class AppInitializer {
    public static final Object lock;
    /**
     * Volatile so that the unlocked first check in getInstance sees a fully built instance.
     */
    public static volatile AppInitializer instance;
    public final Context appContext;
    public final HashSet discoveredInitializers;
    public final HashMap initialized;

    static {
        lock = new Object();
    }

    public AppInitializer(Context context) {
        // Holds the application context rather than the one passed in.
        this.appContext = context.getApplicationContext();
        this.discoveredInitializers = new HashSet();
        this.initialized = new HashMap();
    }

    public static AppInitializer getInstance(Context context) {
        // Double-checked locking: only the first call creates the instance, and later calls ignore
        // their context argument.
        if (instance == null) {
            Object e;
            e = lock;
            synchronized (e) {
                if (instance == null) {
                    instance = new AppInitializer(context);
                }
            }
        }
        return instance;
    }

    public final void discoverInitializers(Bundle metadata) {
        String startupValue = this.appContext.getString(R.string.androidx_startup);
        if (metadata != null) {
            try {
                HashSet initializing = new HashSet();
                for (Object keyObject : metadata.keySet()) {
                    String key = (String) keyObject;
                    // Only keys whose value equals the androidx_startup string resource are
                    // treated as class names; classes not implementing Initializer are skipped.
                    if (startupValue.equals(metadata.getString(key, null))) {
                        Class clazz = Class.forName(key);
                        if (Initializer.class.isAssignableFrom(clazz)) {
                            this.discoveredInitializers.add(clazz);
                        }
                    }
                }

                // Every discovered class is initialized, including ones added by earlier calls,
                // which return their cached value.
                for (Object initializerClass : this.discoveredInitializers) {
                    this.doInitialize((Class) initializerClass, initializing);
                }
            }
            catch (ClassNotFoundException e) {
                throw new StartupException(e, 7);
            }
        }
    }

    public final Object doInitialize(Class clazz, HashSet initializing) {
        boolean tracing = android.support.v4.media.session.f.O();
        try {
            if (tracing) {
                Trace.beginSection(clazz.getSimpleName());
            }
            // Example: A depends on B and B on A. Building A adds A, building B adds B, then A is
            // found again and IllegalStateException is thrown; each enclosing call catches it and
            // wraps it in StartupException.
            if (initializing.contains(clazz)) {
                String message = "Cannot initialize " + clazz.getName() + ". Cycle detected.";
                throw new IllegalStateException(message);
            }
            Object result;
            if (!this.initialized.containsKey(clazz)) {
                initializing.add(clazz);
                try {
                    Initializer initializer = (Initializer) clazz.getDeclaredConstructor().newInstance();
                    List dependencies = initializer.dependencies();
                    if (!dependencies.isEmpty()) {
                        for (Object dependency : dependencies) {
                            // Dependencies already created are not rebuilt.
                            if (!this.initialized.containsKey(dependency)) {
                                this.doInitialize((Class) dependency, initializing);
                            }
                        }
                    }
                    result = initializer.create(this.appContext);
                    // Removed only after create returns, so the class counts as in progress while
                    // its dependencies are built.
                    initializing.remove(clazz);
                    this.initialized.put(clazz, result);
                } catch (Throwable t) {
                    throw new StartupException(t, 7);
                }
            } else {
                result = this.initialized.get(clazz);
            }
            return result;
        } finally {
            // The section is closed even when tracing is off.
            Trace.endSection();
        }
    }
}
