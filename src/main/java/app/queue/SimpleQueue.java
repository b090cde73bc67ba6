/*
 * Minimal queue contract: offer adds, poll removes, plus emptiness check and clear.
 */
package app.queue;

public interface SimpleQueue {
   void clear();

   boolean isEmpty();

   boolean offer(Object value);

   Object poll();
}
