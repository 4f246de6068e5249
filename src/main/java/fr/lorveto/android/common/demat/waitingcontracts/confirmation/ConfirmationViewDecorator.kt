package fr.lorveto.android.common.demat.waitingcontracts.confirmation

import com.elnovex.executordecorator.ValueHolder
import fr.lorveto.android.common.demat.viewmodel.ContractInfoViewModel
import fr.lorveto.core.entity.file.FileReference
import fr.lorveto.shared.error.ErrorDisplayModel
import java.util.concurrent.Executor

/**
 * Forwards the signed contract confirmation's view calls to the current view on the given executor (the main thread),
 * skipping them while no view is set (ConfirmationModule.createViewDecorator; the screen sets itself and then null).
 */
class ConfirmationViewDecorator(private val executor: Executor) : ConfirmationView, ValueHolder<ConfirmationView> {

    private var delegate: ConfirmationView? = null

    override fun getDecorated(): ConfirmationView = this

    override fun setValue(value: ConfirmationView?) {
        delegate = value
    }

    private fun post(call: ConfirmationView.() -> Unit) {
        executor.execute { delegate?.call() }
    }

    override fun close() = post { close() }

    override fun openFile(file: FileReference) = post { openFile(file) }

    override fun showContractInfo(contractInfoModel: ContractInfoViewModel) = post { showContractInfo(contractInfoModel) }

    override fun showError(errorModel: ErrorDisplayModel) = post { showError(errorModel) }

    override fun showPeriod(message: String) = post { showPeriod(message) }
}
