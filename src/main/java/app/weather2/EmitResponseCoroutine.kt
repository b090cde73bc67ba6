/*
 * Holds one ApiResponse and emits it to whatever flow collector the invoke call receives.
 */
package app.weather2

import com.alibaba.cloudapi.sdk.model.ApiResponse
import kotlinx.coroutines.flow.FlowCollector

internal class EmitResponseCoroutine(private val response: ApiResponse) {
    suspend operator fun invoke(collector: FlowCollector<ApiResponse>) {
        collector.emit(response)
    }
}
