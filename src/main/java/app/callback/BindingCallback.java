/*
 * Lets one binding serve all of its click handlers, told apart by source id.
 */
package app.callback;

/**
 * Implemented by a data binding whose layout binds click handlers: gets the source id of the
 * bound click that fired (the generated callback OnClickListener.Listener).
 */
public interface BindingCallback {
    void onClick(int sourceId);
}
