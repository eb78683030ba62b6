package app.base

import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.Choreographer

/**
 * Holds the main-thread [kotlinx.coroutines.android.HandlerDispatcher] dispatcher, backed by an asynchronous [Handler]
 * when one can be created: `Handler.createAsync` on API 28+, otherwise the hidden
 * async constructor, falling back to a plain [Handler].
 */
object MainHandlerFactory {
    @JvmField
    val dispatcher: kotlinx.coroutines.android.HandlerDispatcher? = runCatching {
        // Any failure while building the async handler leaves the dispatcher null instead of
        // failing class initialization, so callers must handle a missing dispatcher.
        kotlinx.coroutines.android.HandlerContext(createHandler(Looper.getMainLooper(), true))
    }.getOrNull()

    @Volatile
    private var choreographer: Choreographer? = null

    @JvmStatic
    fun createHandler(looper: Looper, async: Boolean): Handler {
        if (async) {
            if (Build.VERSION.SDK_INT >= 28) {
                // Reflection is used because the public createAsync may be newer than the compile
                // SDK; a missing method here throws rather than falling back.
                val asyncCtor = Handler::class.java.getDeclaredMethod(
                    "createAsync",
                    Looper::class.java,
                )
                return asyncCtor.invoke(null, looper) as Handler
            }
            return try {
                val ctor = Handler::class.java.getDeclaredConstructor(
                    Looper::class.java,
                    Handler.Callback::class.java,
                    Boolean::class.javaPrimitiveType,
                )
                ctor.newInstance(looper, null, true)
            } catch (_: NoSuchMethodException) {
                Handler(looper)
            }
        } else {
            return Handler(looper)
        }
    }
}
