/*
 * Factory methods for instant transfer access: the checker is wrapped in an ExecutorAccessWrapper
 * with the given executor, the view holder is a DeferredHandler built on a MainThreadExecutor, and
 * resolveDecorated returns a holder's decorated view.
 */
package fr.lorveto.android.common.profile.instanttransfer.access

import com.elnovex.executordecorator.ValueHolder
import fr.lorveto.shared.android.MainThreadExecutor
import java.util.concurrent.Executor

class InstantTransferAccessModule {
    fun createAccessController(executor: Executor, presenter: InstantTransferAccessChecker): AccessChecker {
        return ExecutorAccessWrapper(executor, presenter)
    }

    fun resolveDecorated(decorator: ValueHolder<AccessView>) = decorator.getDecorated()

    fun createDecorator(executor: MainThreadExecutor): ValueHolder<AccessView> {
        return DeferredHandler(executor)
    }
}
