/*
 * Array-backed map that keeps one int hash per entry in hashes, sorted ascending, and the matching
 * key and value side by side in array, with the key at 2i and the value at 2i+1. Lookups
 * binary-search hashes with ContainerHelpers, then walk the run of equal hashes for the key. A
 * miss returns the bitwise complement of the insertion point, which put turns back into a slot.
 * put grows both arrays together and writes each new entry at its sorted position. equals,
 * hashCode and toString walk the first size entries, and equals accepts any java.util.Map as a
 * peer.
 */
package app.collect;

import I0.d_2;
import I0.e_2;

import I4.k_2;

import U4.i_2;

import java.util.Arrays;
import java.util.ConcurrentModificationException;
import java.util.Map;

public final class ArrayHashMap {
    /**
     * When put grows the arrays, it keeps this array's length at twice hashes.length.
     */
    public Object[] array;
    public int[] hashes;
    /**
     * Number of live entries; only hashes below it and pairs below 2*size in array are read.
     */
    public int size;

    /**
     * A null key goes through indexOfNull. A missing key and a key mapped to null both return
     * null.
     */
    public final Object get(Object key) {
        int index;
        if (key == null) {
            index = indexOfNull();
        } else {
            index = indexOf(key.hashCode(), key);
        }
        if (index >= 0) {
            return array[(index << 1) + 1];
        }
        return null;
    }

    public final int indexOf(int hash, Object key) {
        int count = this.size;
        if (count == 0) {
            return -1;
        }
        // A negative result is passed straight back as the miss code. On a hit whose key i_2.a
        // rejects, the loops below check neighbours that share the same hash.
        int index = ContainerHelpers.binarySearch(count, hash, this.hashes);
        if (index < 0 || i_2.a(key, this.array[index << 1])) {
            return index;
        }
        int end = index + 1;
        while (end < count && this.hashes[end] == hash) {
            if (i_2.a(key, this.array[end << 1])) {
                return end;
            }
            end++;
        }
        int start = index - 1;
        while (start >= 0 && this.hashes[start] == hash) {
            if (i_2.a(key, this.array[start << 1])) {
                return start;
            }
            start--;
        }
        // end is one past the last equal-hash entry, so a new key joins the end of its hash run;
        // e.g. hashes [3,5,5,9] with an absent hash-5 key give end 3 and return ~3 = -4.
        return ~end;
    }

    /**
     * Same search as indexOf with hash 0, the hash put records for a null key, matching slots by
     * key == null.
     */
    public final int indexOfNull() {
        int count = this.size;
        if (count == 0) {
            return -1;
        }
        int index = ContainerHelpers.binarySearch(count, 0, this.hashes);
        if (index < 0 || this.array[index << 1] == null) {
            return index;
        }
        int end = index + 1;
        while (end < count && this.hashes[end] == 0) {
            if (this.array[end << 1] == null) {
                return end;
            }
            end++;
        }
        int start = index - 1;
        while (start >= 0 && this.hashes[start] == 0) {
            if (this.array[start << 1] == null) {
                return start;
            }
            start--;
        }
        return ~end;
    }

    /**
     * Replaces the value of an existing key and returns the old one; otherwise inserts and returns
     * null.
     */
    public final Object put(e_2 key, d_2 value) {
        int index;
        int[] currentHashes;
        int oldSize = this.size;
        int hash = 0;
        if (key == null) {
            index = indexOfNull();
        } else {
            int hashCode = key.hashCode();
            index = indexOf(hashCode, key);
            hash = hashCode;
        }
        if (index >= 0) {
            int valueIndex = (index << 1) + 1;
            Object oldValue = this.array[valueIndex];
            this.array[valueIndex] = value;
            return oldValue;
        }
        // A miss from indexOf or indexOfNull encodes the slot, so ~index recovers it, e.g. -4
        // becomes 3.
        int insertIndex = ~index;
        if (oldSize >= this.hashes.length) {
            // Growth when full: sizes below 4 go to 4, sizes 4 to 7 go to 8, and 8 and up grow by
            // half, e.g. 8 becomes 12 and 12 becomes 18.
            int newSize = 8;
            if (oldSize >= 8) {
                newSize = oldSize + (oldSize >> 1);
            } else if (oldSize < 4) {
                newSize = 4;
            }
            int[] newHashes = Arrays.copyOf(this.hashes, newSize);
            i_2.d(newHashes, "copyOf(this, newSize)");
            this.hashes = newHashes;
            Object[] newArray = Arrays.copyOf(this.array, newSize << 1);
            i_2.d(newArray, "copyOf(this, newSize)");
            this.array = newArray;
            // The size read on entry is compared again after the copy; any change made meanwhile
            // throws ConcurrentModificationException.
            if (oldSize != this.size) {
                throw new ConcurrentModificationException();
            }
        }
        if (insertIndex < oldSize) {
            int[] hashArray = this.hashes;
            int shifted = insertIndex + 1;
            k_2.i0(shifted, insertIndex, oldSize, hashArray, hashArray);
            Object[] entries = this.array;
            k_2.j0(entries, entries, shifted << 1, insertIndex << 1, this.size << 1);
        }
        int currentSize = this.size;
        // The entry is written only if size is still unchanged and the slot fits; otherwise
        // ConcurrentModificationException is thrown.
        if (oldSize == currentSize && insertIndex < (currentHashes = this.hashes).length) {
            currentHashes[insertIndex] = hash;
            Object[] entries = this.array;
            int keyIndex = insertIndex << 1;
            entries[keyIndex] = key;
            entries[keyIndex + 1] = value;
            this.size = currentSize + 1;
            return null;
        }
        throw new ConcurrentModificationException();
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // A NullPointerException or ClassCastException raised during the other side's lookups
        // makes the maps unequal.
        try {
            if (obj instanceof ArrayHashMap) {
                ArrayHashMap arrayHashMap = (ArrayHashMap) obj;
                int count = this.size;
                if (count != arrayHashMap.size) {
                    return false;
                }
                for (int index = 0; index < count; index++) {
                    Object[] entries = this.array;
                    int keyIndex = index << 1;
                    Object key = entries[keyIndex];
                    Object value = entries[keyIndex + 1];
                    Object otherValue = arrayHashMap.get(key);
                    // A null value matches only when the other side holds the key itself, so a
                    // missing key and a key mapped to null are told apart.
                    if (value == null) {
                        if (otherValue != null) {
                            return false;
                        }
                        if (key == null) {
                            if (arrayHashMap.indexOfNull() < 0) {
                                return false;
                            }
                        } else if (arrayHashMap.indexOf(key.hashCode(), key) < 0) {
                            return false;
                        }
                    } else if (!value.equals(otherValue)) {
                        return false;
                    }
                }
                return true;
            } else if (!(obj instanceof Map)) {
                return false;
            } else {
                if (this.size != ((Map) obj).size()) {
                    return false;
                }
                int count = this.size;
                for (int index = 0; index < count; index++) {
                    Object[] entries = this.array;
                    int keyIndex = index << 1;
                    Object key = entries[keyIndex];
                    Object value = entries[keyIndex + 1];
                    Object otherValue = ((Map) obj).get(key);
                    if (value == null) {
                        if (otherValue != null) {
                            return false;
                        }
                        if (!((Map) obj).containsKey(key)) {
                            return false;
                        }
                    } else if (!value.equals(otherValue)) {
                        return false;
                    }
                }
                return true;
            }
        } catch (NullPointerException | ClassCastException unused) {
            return false;
        }
    }

    @Override
    public final int hashCode() {
        // Sums key hash XOR value hash for each entry, the formula java.util.Map specifies. hashes
        // already holds 0 for a null key.
        int[] hashArray = this.hashes;
        Object[] entries = this.array;
        int count = this.size;
        int result = 0;
        int valueIndex = 1;
        for (int index = 0; index < count; index++) {
            int valueHash = entries[valueIndex] == null ? 0 : entries[valueIndex].hashCode();
            valueIndex += 2;
            result += valueHash ^ hashArray[index];
        }
        return result;
    }

    @Override
    public final String toString() {
        if (this.size <= 0) {
            return "{}";
        }
        // Starts with room for about 28 characters per entry.
        StringBuilder sb = new StringBuilder(this.size * 28);
        sb.append('{');
        int count = this.size;
        for (int index = 0; index < count; index++) {
            if (index > 0) {
                sb.append(", ");
            }
            Object[] entries = this.array;
            int keyIndex = index << 1;
            Object key = entries[keyIndex];
            // A map that contains itself prints (this Map) instead of recursing into its own
            // toString.
            if (key != this) {
                sb.append(key);
            } else {
                sb.append("(this Map)");
            }
            sb.append('=');
            Object value = this.array[keyIndex + 1];
            if (value != this) {
                sb.append(value);
            } else {
                sb.append("(this Map)");
            }
        }
        return sb.append('}').toString();
    }
}
