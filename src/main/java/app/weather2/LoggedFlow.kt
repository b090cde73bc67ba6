@file:JvmName("LoggedFlow")

package app.weather2

import app.weather.ErrorLogger
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch

/**
 * `source.catch { ErrorLogger().log(this, it) }` for the Java callers, which cannot name Flow.catch:
 * a failing source logs the error and emits null instead.
 */
@Suppress("UNCHECKED_CAST")
fun <T> logErrors(source: Flow<T>): Flow<T> = source.catch { ErrorLogger().log(this as FlowCollector<Any?>, it) }
