/*
 * Creates a DeferredStatusSink on the main-thread executor as a ValueHolder, and unwrapView
 * returns the sink it decorates.
 */
package fr.lorveto.android.common.phonenumber.status

import com.elnovex.executordecorator.ValueHolder
import fr.lorveto.shared.android.MainThreadExecutor
import kotlin.jvm.JvmStatic

object PillViewDecorators {

    @JvmStatic
    fun unwrapView(viewDecorator: ValueHolder<StatusSink>): StatusSink {
        return viewDecorator.getDecorated()
    }

    @JvmStatic
    fun decorateView(executor: MainThreadExecutor): ValueHolder<StatusSink> {
        return DeferredStatusSink(executor)
    }
}
