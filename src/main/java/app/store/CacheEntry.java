/*
 * Pairs a label with a timestamp and an in-memory value; the no-argument constructor fills label
 * and memory with new ObjectStore instances.
 */
package app.store;

import storage.ObjectStore;

public final class CacheEntry {
    public final Object label;
    public long timestamp;
    public Object memory;

    /**
     * memory stays null and timestamp stays 0 until they are assigned.
     */
    public CacheEntry(String label) {
        this.label = label;
    }

    public CacheEntry() {
        this.memory = new ObjectStore();
        this.label = new ObjectStore();
    }
}
