/*
 * Factory functions that pair the developer menu with executor-based decorators, exposed as JVM
 * static methods for Java callers. wrapWithExecutor puts an Executor together with a
 * VersioningActions. The two view helpers create a decorator around DeveloperMenuView and read the
 * decorated view back out.
 */
package fr.lorveto.android.common.developer.menu

import fr.lorveto.shared.android.MainThreadExecutor
import java.util.concurrent.Executor

@Suppress("unused")
internal object ExecutorDecorators {

    @JvmStatic
    fun wrapWithExecutor(
            executor: Executor,
            impl: VersioningActions
    ): DeveloperMenuActions {
        return ExecutingMenuPresenter(executor, impl)
    }

    @JvmStatic
    fun unwrapView(viewDecorator: com.elnovex.executordecorator.ValueHolder<DeveloperMenuView>): DeveloperMenuView {
        return viewDecorator.getDecorated()
    }

    @JvmStatic
    fun createViewDecorator(handlerExecutor: MainThreadExecutor): com.elnovex.executordecorator.ValueHolder<DeveloperMenuView> {
        return MenuExecutorDecorator(handlerExecutor)
    }

}
