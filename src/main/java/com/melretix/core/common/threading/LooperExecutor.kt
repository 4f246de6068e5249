/*
 * Executor that runs each command on the given looper. The command runs at once when the caller is
 * already on that looper's thread; otherwise it is posted to a Handler.
 */
package com.melretix.core.common.threading

import android.os.Handler
import android.os.Looper
import java.util.concurrent.Executor

open class LooperExecutor(private val looper: Looper) : Executor {

    private val handler = Handler(looper)

    override fun execute(command: Runnable?) {
        if (Looper.myLooper() == looper) {
            command?.run()
        } else {
            handler.post(command)
        }
    }

    fun getLooper(): Looper {
        return looper
    }

}
