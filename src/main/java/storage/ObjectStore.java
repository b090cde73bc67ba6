package storage;

/**
 * Unidentified store object: app.store.CacheEntry's no-argument constructor makes two of them, and
 * nothing reads them.
 */
public final class ObjectStore {
}
