package fr.lorveto.android.common.phonenumber.status

import com.elnovex.executordecorator.a
import fr.lorveto.shared.android.MainThreadExecutor
import kotlin.jvm.JvmStatic

object PillViewDecorators {

    /**
     * Returns the sink that forwards calls through the executor of a decorator built by
     * decorateView.
     */
    @JvmStatic
    fun unwrapView(viewDecorator: a<StatusSink>): StatusSink {
        return viewDecorator.k()
    }

    @JvmStatic
    fun decorateView(executor: MainThreadExecutor): a<StatusSink> {
        return DeferredStatusSink(executor)
    }
}
