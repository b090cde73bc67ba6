package app.raldatra;

import androidx.lifecycle.Observer;

import kotlin.jvm.functions.Function1;

/** Observer that hands each value to a Kotlin function; the kind number does not change anything. */
public final class LiveDataObserver implements Observer {
    public final Function1 function;
    public final int kind;

    public LiveDataObserver(Function1 function, int kind) {
        this.function = function;
        this.kind = kind;
    }

    @Override
    public final void onChanged(Object value) {
        function.invoke(value);
    }
}
