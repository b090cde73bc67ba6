/*
 * Presents a window of a SnapshotStateList that starts at offset and spans size elements,
 * forwarding reads and writes to the parent with indexes shifted by offset. Each operation
 * compares the parent's modification counter with expectedModCount and throws
 * ConcurrentModificationException on mismatch. After its own write it records the new counter and
 * adjusts size. clear and retainAll instead edit a builder of the parent's list through
 * mutateParent, which commits only if the record was not changed in the meantime and retries
 * otherwise. Nested sublists point at the same parent with combined offsets.
 */
package app.state

import java.util.ConcurrentModificationException

internal class SnapshotStateSubList<T>(
    private val parent: SnapshotStateList<T>,
    private val offset: Int,
    end: Int
) : MutableList<T> {

    /**
     * size starts as end minus offset, e.g. offset 2 and end 5 give 3, and each mutating call then
     * keeps it in step rather than recomputing it from the parent.
     */
    override var size = 0
    /**
     * Holds the parent's counter as of construction or this view's last write, so a write made
     * through the parent or another view makes checkForModification fail.
     */
    private var expectedModCount = parent.modification

    init {
        size = end - offset
    }

    private fun checkForModification() {
        if (parent.modification != expectedModCount) throw ConcurrentModificationException()
    }

    // Applies block to a builder of the parent's current list and commits the result,
    // starting over when another write changed the list in the meantime.
    @Suppress("UNCHECKED_CAST")
    private inline fun mutateParent(block: (MutableList<T>) -> Unit) {
        while (true) {
            // The modification count and the list are read together under sync, so the later
            // comparison refers to the same record state the builder was made from.
            var currentModification = 0
            val oldList = synchronized(sync) {
                val current = current(parent.firstStateRecord as SnapshotStateList.StateListStateRecord<T>)
                currentModification = current.modification
                current.list
            }
            val builder = oldList!!.builder()
            block(builder)
            val newList = builder.build()
            // Equal lists mean the block changed nothing, so no write is recorded and the loop
            // ends.
            if (newList == oldList) break
            var updated = false
            val snapshot = synchronized(lock) {
                val snapshot = currentSnapshot()
                val writable = writableRecord(
                    parent.firstStateRecord as SnapshotStateList.StateListStateRecord<T>,
                    parent,
                    snapshot
                )
                synchronized(sync) {
                    // Commits only when no other write bumped the record since it was read;
                    // otherwise updated stays false and the loop reruns block on the fresh list.
                    if (writable.modification == currentModification) {
                        writable.list = newList
                        writable.modification++
                        writable.structuralChange++
                        updated = true
                    }
                }
                snapshot
            }
            // notifyWrite runs outside the lock on every pass that reached the writable record,
            // whether or not the commit happened.
            notifyWrite(snapshot, parent)
            if (updated) break
        }
    }

    override fun add(element: T): Boolean {
        checkForModification()
        // Inserting at offset + size places the element right after the window's last one, e.g.
        // offset 2 and size 3 insert at parent index 5.
        parent.add(offset + size, element)
        size++
        expectedModCount = parent.modification
        return true
    }

    override fun add(index: Int, element: T) {
        checkForModification()
        parent.add(offset + index, element)
        size++
        expectedModCount = parent.modification
    }

    override fun addAll(elements: Collection<T>): Boolean = addAll(size, elements)

    override fun addAll(index: Int, elements: Collection<T>): Boolean {
        checkForModification()
        val result = parent.addAll(offset + index, elements)
        if (result) {
            size += elements.size
            expectedModCount = parent.modification
        }
        return result
    }

    override fun clear() {
        if (size > 0) {
            checkForModification()
            // Clearing the builder's subList removes parent indexes offset until offset + size in
            // a single commit.
            mutateParent { it.subList(offset, offset + size).clear() }
            size = 0
            expectedModCount = parent.modification
        }
    }

    override fun contains(element: T): Boolean = indexOf(element) >= 0

    override fun containsAll(elements: Collection<T>): Boolean = elements.all { contains(it) }

    override fun get(index: Int): T {
        checkForModification()
        checkIndex(index, size)
        return parent[offset + index]
    }

    override fun indexOf(element: T): Int {
        checkForModification()
        // Scans only the window and converts the parent index back, e.g. a match at parent index 4
        // with offset 2 returns 2.
        for (index in offset until offset + size) {
            if (element == parent[index]) {
                return index - offset
            }
        }
        return -1
    }

    override fun isEmpty(): Boolean = size == 0

    override fun iterator(): MutableIterator<T> = listIterator()

    override fun lastIndexOf(element: T): Int {
        checkForModification()
        for (index in offset + size - 1 downTo offset) {
            if (element == parent[index]) {
                return index - offset
            }
        }
        return -1
    }

    override fun listIterator(): MutableListIterator<T> = listIterator(0)

    override fun listIterator(index: Int): MutableListIterator<T> {
        checkForModification()
        return object : MutableListIterator<T> {
            // current is the index just before the cursor, so a start of 0 begins at -1; next and
            // previous read through get, which repeats the modification and index checks.
            private var current = index - 1

            override fun hasNext(): Boolean = current + 1 < size

            override fun hasPrevious(): Boolean = current >= 0

            override fun next(): T {
                current++
                if(current < size) return get(current)
                throw IndexOutOfBoundsException("Cannot call next() when hasNext() is false")
            }

            override fun nextIndex(): Int = current + 1

            override fun previous(): T {
                // previous returns the element at current and then steps back, so a following next
                // returns that same element again.
                if (current >= 0) return get(current--)
                throw IndexOutOfBoundsException("Cannot call previous() when hasPrevious() is false")
            }

            override fun previousIndex(): Int = current

            // Changes through the iterator throw; edits must go through the sublist's own methods.
            override fun add(element: T) { throw UnsupportedOperationException() }
            override fun remove() { throw UnsupportedOperationException() }
            override fun set(element: T) { throw UnsupportedOperationException() }
        }
    }

    override fun remove(element: T): Boolean {
        val index = indexOf(element)
        if (index >= 0) {
            removeAt(index)
            return true
        }
        return false
    }

    override fun removeAll(elements: Collection<T>): Boolean {
        // Every element is tried even after a change is found, because remove sits before the ||
        // and is evaluated on every step; each call removes at most one occurrence.
        return elements.fold(false) { changed, element ->
            remove(element) || changed
        }
    }

    override fun removeAt(index: Int): T {
        checkForModification()
        val result = parent.removeAt(offset + index)
        size -= 1
        expectedModCount = parent.modification
        return result
    }

    override fun retainAll(elements: Collection<T>): Boolean {
        checkForModification()
        val start = offset
        val end = offset + size
        // Success is judged from the parent's size before and after, e.g. a parent shrinking from
        // 10 to 7 reduces size by 3.
        val oldSize = parent.size
        mutateParent { it.subList(start, end).retainAll(elements) }
        val newSize = parent.size
        if (newSize < oldSize) {
            expectedModCount = parent.modification
            size -= (oldSize - newSize)
            return true
        }
        return false
    }

    override fun set(index: Int, element: T): T {
        checkIndex(index, size)
        checkForModification()
        val result = parent.set(offset + index, element)
        expectedModCount = parent.modification
        return result
    }

    override fun subList(fromIndex: Int, toIndex: Int): MutableList<T> {
        // Bounds are relative to this view; fromIndex 1 and toIndex 3 on a view at offset 2 give a
        // view over parent indexes 3 until 5.
        check(fromIndex in 0..toIndex && toIndex <= size) {
            "fromIndex or toIndex are out of bounds"
        }
        checkForModification()
        return SnapshotStateSubList(parent, offset + fromIndex, offset + toIndex)
    }

}
