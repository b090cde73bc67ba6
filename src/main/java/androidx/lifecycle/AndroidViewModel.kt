package androidx.lifecycle

import android.app.Application

/**
 * `AndroidViewModel` 是 `ViewModel` 的一个子类，它接受 `Application` 类型的参数。
 *
 * @property application 应用程序对象，用于获取应用程序的上下文和其他相关信息。
 */
abstract class AndroidViewModel constructor(@JvmField val application: Application) : ViewModel() {

    /**
     * Unchecked cast: a wrong T throws at the caller, not here.
     */
    @Suppress("UNCHECKED_CAST")
    fun <T : Application> getApplication(): T {
        return application as T
    }
}
