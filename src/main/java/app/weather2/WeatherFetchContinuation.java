/*
 * Resumes a suspended emit on a WeatherFetchFlow. It stores the resumed value, sets the top bit of
 * label while keeping the lower bits, and calls the collector's emit again with a null value and
 * itself as the continuation.
 */
package app.weather2;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class WeatherFetchContinuation extends ContinuationImpl {

    public Object result;

    public int label;

    public final WeatherFetchFlow collector;

    public WeatherFetchContinuation(WeatherFetchFlow weatherFetchFlow, Continuation continuation) {
        super(continuation);
        this.collector = weatherFetchFlow;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.collector.emit(null, this);
    }
}
