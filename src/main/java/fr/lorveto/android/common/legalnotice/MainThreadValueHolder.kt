/*
 * Each LegalNoticeView method posts a lambda to the executor that reads the current delegate only
 * when it runs. setValue replaces that delegate, and getDecorated hands callers this wrapper to
 * call instead of the view itself.
 */
package fr.lorveto.android.common.legalnotice

import com.elnovex.executordecorator.ValueHolder
import fr.lorveto.shared.error.ErrorDisplayModel
import java.util.concurrent.Executor

/**
 * Forwards the legal notice view calls on the given executor, dropping them while no view is
 * attached.
 */
class MainThreadValueHolder(private val executor: Executor) : LegalNoticeView, ValueHolder<LegalNoticeView> {

    /**
     * Volatile, so a delegate set on one thread is seen by tasks that the executor runs on
     * another.
     */
    @Volatile
    private var delegate: LegalNoticeView? = null

    override fun getDecorated(): LegalNoticeView = this

    override fun setValue(value: LegalNoticeView?) {
        delegate = value
    }

    override fun showNewLayout() = executor.execute { delegate?.showNewLayout() }

    override fun showLegacyLayout() = executor.execute { delegate?.showLegacyLayout() }

    override fun showContent(legalNoticeViewModel: LegalNoticeViewModel) =
        executor.execute { delegate?.showContent(legalNoticeViewModel) }

    override fun showSummary(legalNoticeViewModel: LegalNoticeViewModel) =
        executor.execute { delegate?.showSummary(legalNoticeViewModel) }

    override fun showError(error: ErrorDisplayModel) = executor.execute { delegate?.showError(error) }
}
