/*
 * Logs the full stack trace of error at info level through Logger and then emits null to the
 * collector.
 */
package app.weather

import android.util.Log
import com.brivevel.tailor.Logger
import kotlinx.coroutines.flow.FlowCollector

class ErrorLogger {

    suspend fun log(collector: FlowCollector<Any?>, error: Throwable) {
        val stackTrace = Log.getStackTraceString(error)
        Logger.i(stackTrace)
        collector.emit(null)
    }
}
