/*
 * Emits a single null value into the given flow collector.
 */
package app.weather2

import kotlinx.coroutines.flow.FlowCollector

internal class EmitNullCoroutine {
    suspend operator fun <T> invoke(collector: FlowCollector<T?>) {
        collector.emit(null)
    }
}
