/*
 * Joins base.Queue with SimpleQueue and adds an element count.
 */
package app.queue;

import base.Queue;

public interface SizedQueue extends Queue, SimpleQueue {
   int size();
}
