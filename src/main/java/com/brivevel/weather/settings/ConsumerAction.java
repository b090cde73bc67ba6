/*
 * Hands a string result to the settings presenter: accept casts target to ContextHolder and passes
 * the string straight to its showCacheSize.
 */
package com.brivevel.weather.settings;

import io.reactivex.rxjava3.functions.Consumer;

/**
 * Consumer of a task's result on the main thread, chosen by kind. Kind 17 (the only one in use):
 * the cache size after clearing, shown by the settings presenter.
 */
public final class ConsumerAction implements Consumer<String> {
    public final int kind;
    public final Object target;

    public ConsumerAction(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Precondition: target must be a ContextHolder, or the cast throws ClassCastException.
     */
    @Override
    public void accept(String size) {
        ((ContextHolder) target).showCacheSize(size);
    }
}
