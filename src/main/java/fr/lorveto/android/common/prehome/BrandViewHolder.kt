/*
 * Wraps the prehome screen so that callers can call PrehomeView methods from any thread. Each call
 * is posted as a lambda to the executor, which passes it to the delegate current at that moment;
 * setValue sets or clears that delegate.
 */
package fr.lorveto.android.common.prehome

import com.elnovex.executordecorator.ValueHolder
import fr.lorveto.shared.error.ErrorDisplayModel
import java.util.concurrent.Executor

/**
 * Forwards the prehome view calls on the given executor, dropping them while no view is attached.
 */
class BrandViewHolder(private val executor: Executor) : PrehomeView, ValueHolder<PrehomeView> {

    /**
     * Volatile, so tasks on the executor's thread see the latest setValue.
     */
    @Volatile
    private var delegate: PrehomeView? = null

    override fun getDecorated(): PrehomeView = this

    override fun setValue(value: PrehomeView?) {
        delegate = value
    }

    override fun showStandardHome() = executor.execute { delegate?.showStandardHome() }

    override fun showError(error: ErrorDisplayModel) = executor.execute { delegate?.showError(error) }

    override fun showBecomeClientHome() = executor.execute { delegate?.showBecomeClientHome() }

    override fun showMessage(message: String) = executor.execute { delegate?.showMessage(message) }

    override fun hideLoader() = executor.execute { delegate?.hideLoader() }
}
