@file:JvmName("ThreadingUtils")

package com.melretix.core.common.threading

import android.os.Looper

/**
 * Throws IllegalStateException naming the current thread when not on the main looper.
 */
fun mainThreadCheck() {
    check(Looper.getMainLooper() == Looper.myLooper()) { "Expected to be called on the main thread but was ${Thread.currentThread().name}" }
}
