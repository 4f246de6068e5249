/*
 * Guard that throws IllegalStateException, naming the current thread, when it is not called on the
 * main thread.
 */
package com.melretix.core.common.threading

import android.os.Looper

object ThreadingUtils {

    @JvmStatic
    fun mainThreadCheck() {
        check(Looper.getMainLooper() == Looper.myLooper()) { "Expected to be called on the main thread but was ${Thread.currentThread().name}" }
    }
}
