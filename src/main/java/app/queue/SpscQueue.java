/*
 * Unbounded queue for one producer thread and one consumer thread, built from power-of-two ring
 * buffers linked into a chain. offer writes into producerBuffer and, when that is full, links a
 * fresh array and leaves JUMP_MARKER in the old slot. poll reads from consumerBuffer and follows
 * the link when it meets the marker. The two sides share only the slots and the two atomic
 * indices, published with lazySet and read without compare-and-set, so each side assumes a single
 * calling thread.
 */
package app.queue;

import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.atomic.AtomicReferenceArray;

public final class SpscQueue implements SimpleQueue {
   public static final int MAX_LOOKAHEAD_STEP = Integer.getInteger("jctools.spsc.max.lookahead.step", 4096);
   public static final Object JUMP_MARKER = new Object();
   public final AtomicLong consumerIndex = new AtomicLong();
   public AtomicReferenceArray consumerBuffer;
   public final int consumerMask;
   public final AtomicLong producerIndex = new AtomicLong();
   public final int producerLookAheadStep;
   public AtomicReferenceArray producerBuffer;
   public final int producerMask;
   public long producerLimit;

   public SpscQueue(int capacity) {
      // Rounds max(8, capacity) up to a power of two: capacity 10 gives 32 -
      // numberOfLeadingZeros(9) = 32 - 28 = 4, so 1 << 4 = 16; capacity 3 gives 8.
      int powerOfTwoCapacity = 1 << 32 - Integer.numberOfLeadingZeros(Math.max(8, capacity) - 1);
      // The extra slot at index mask + 1 holds the link to the next buffer.
      AtomicReferenceArray buffer = new AtomicReferenceArray(powerOfTwoCapacity + 1);
      this.producerBuffer = buffer;
      this.producerMask = powerOfTwoCapacity - 1;
      // With 16 slots the producer looks 4 slots ahead; large buffers stop at MAX_LOOKAHEAD_STEP.
      this.producerLookAheadStep = Math.min(powerOfTwoCapacity / 4, MAX_LOOKAHEAD_STEP);
      this.consumerMask = powerOfTwoCapacity - 1;
      this.consumerBuffer = buffer;
      // While the producer index is below this limit, offer writes without checking any slot.
      this.producerLimit = (long)(powerOfTwoCapacity - 2);
      this.producerIndex.lazySet(0L);
   }

   public void clear() {
      // Stops only when poll returns null and the indices match, so the consumer has caught up
      // with the producer.
      while (this.poll() != null || !this.isEmpty()) {
      }
   }

   public boolean isEmpty() {
      return this.producerIndex.get() == this.consumerIndex.get();
   }

   public boolean offer(Object e) {
      if (e == null) {
         throw new NullPointerException("Null is not a valid element");
      } else {
         AtomicReferenceArray buffer = this.producerBuffer;
         AtomicLong pIndex = this.producerIndex;
         long index = pIndex.get();
         int mask = this.producerMask;
         int offset = (int)index & mask;
         if (index < this.producerLimit) {
            buffer.lazySet(offset, e);
            pIndex.lazySet(index + 1L);
            return true;
         } else {
            // The consumer empties slots in order, so if the slot a full step ahead is free, the
            // slots before it are free as well and the limit can move there.
            long lookAheadElementIndex = this.producerLookAheadStep + index;
            if (buffer.get((int)lookAheadElementIndex & mask) == null) {
               this.producerLimit = lookAheadElementIndex - 1L;
               buffer.lazySet(offset, e);
               pIndex.lazySet(index + 1L);
               return true;
            } else {
               long nextIndex = index + 1L;
               // Without a free step ahead, the producer still takes this slot if the following
               // one is free.
               if (buffer.get((int)nextIndex & mask) == null) {
                  buffer.lazySet(offset, e);
                  pIndex.lazySet(nextIndex);
                  return true;
               } else {
                  // Buffer is full: link a new buffer of the same size and leave a jump marker.
                  int capacity = buffer.length();
                  // The new array has the same length as the old one, including its link slot.
                  AtomicReferenceArray<Object> nextBuffer = new AtomicReferenceArray(capacity);
                  this.producerBuffer = nextBuffer;
                  this.producerLimit = index + mask - 1L;
                  // The element goes into the new buffer and the link is set before the marker, so
                  // a consumer that sees the marker finds both.
                  nextBuffer.lazySet(offset, e);
                  buffer.lazySet(buffer.length() - 1, nextBuffer);
                  buffer.lazySet(offset, JUMP_MARKER);
                  pIndex.lazySet(nextIndex);
                  return true;
               }
            }
         }
      }
   }

   public Object poll() {
      AtomicReferenceArray buffer = this.consumerBuffer;
      AtomicLong cIndex = this.consumerIndex;
      long consumerIndex = cIndex.get();
      int mask = this.consumerMask;
      int offset = (int)consumerIndex & mask;
      Object e = buffer.get(offset);
      boolean isNextBuffer = e == JUMP_MARKER;
      if (e != null && !isNextBuffer) {
         buffer.lazySet(offset, null);
         cIndex.lazySet(consumerIndex + 1L);
         return e;
      } else if (isNextBuffer) {
         // mask + 1 is the last index, the link slot written by offer.
         int nextBufferIndex = mask + 1;
         AtomicReferenceArray nextBuffer = (AtomicReferenceArray)buffer.get(nextBufferIndex);
         // Clearing the link lets the old buffer drop its reference to the new one.
         buffer.lazySet(nextBufferIndex, null);
         this.consumerBuffer = nextBuffer;
         e = nextBuffer.get(offset);
         // If the slot is still empty the index stays put, and the next poll reads the new buffer
         // at the same offset.
         if (e != null) {
            nextBuffer.lazySet(offset, null);
            cIndex.lazySet(consumerIndex + 1L);
         }

         return e;
      } else {
         return null;
      }
   }
}
