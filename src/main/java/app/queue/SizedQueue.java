package app.queue;

import io.reactivex.rxjava3.disposables.Disposable;

/**
 * Adds an element count to the operations of both parent interfaces.
 */
public interface SizedQueue extends Disposable, SimpleQueue {
   int size();
}
