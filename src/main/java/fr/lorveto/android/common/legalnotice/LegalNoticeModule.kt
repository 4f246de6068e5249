/*
 * Factory that wraps the legal notice presenter with an executor and supplies the view through a
 * main-thread value holder.
 */
package fr.lorveto.android.common.legalnotice

import fr.lorveto.shared.android.MainThreadExecutor
import java.util.concurrent.Executor

class LegalNoticeModule {

    /**
     * The returned contract pairs impl with the given executor.
     */
    fun createPresenter(executor: Executor, impl: LegalNoticePresenter): LegalNoticeContract {
        return ExecutorLegalNotice(executor, impl)
    }

    fun unwrapView(decorator: com.elnovex.executordecorator.ValueHolder<LegalNoticeView>): LegalNoticeView {
        return decorator.getDecorated()
    }

    fun createDecorator(handlerExecutor: MainThreadExecutor): com.elnovex.executordecorator.ValueHolder<LegalNoticeView> {
        return MainThreadValueHolder(handlerExecutor)
    }

}
