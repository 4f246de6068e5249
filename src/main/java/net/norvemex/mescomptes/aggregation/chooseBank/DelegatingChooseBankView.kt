package net.norvemex.mescomptes.aggregation.chooseBank

import com.elnovex.executordecorator.ValueHolder
import fr.lorveto.aggregation.infrastructure.android.chooseBank.ChooseBankView
import fr.lorveto.aggregation.infrastructure.android.chooseBank.displaymodel.AggregationBankDisplayModel
import fr.lorveto.shared.error.ErrorDisplayModel
import java.util.concurrent.Executor

/**
 * Forwards every bank choice view call to the attached view (setValue), on the given executor; calls made
 * while no view is attached are dropped (declared nowhere: written from AggregationChooseBankModule
 * and the activity, which attaches itself in onStart and detaches in onStop).
 */
class DelegatingChooseBankView(private val executor: Executor) : ValueHolder<ChooseBankView>, ChooseBankView {

    @Volatile
    private var delegate: ChooseBankView? = null

    override fun getDecorated(): ChooseBankView = this

    override fun setValue(value: ChooseBankView?) {
        delegate = value
    }

    private fun post(call: ChooseBankView.() -> Unit) = executor.execute { delegate?.call() }

    override fun closeView() = post { closeView() }

    override fun hideProgress() = post { hideProgress() }

    override fun navigateToBankForm(bankId: String, bankName: String?, bankWebSiteKey: String?) =
        post { navigateToBankForm(bankId, bankName, bankWebSiteKey) }

    override fun showBanks(banks: List<AggregationBankDisplayModel>) = post { showBanks(banks) }

    override fun showError(error: ErrorDisplayModel) = post { showError(error) }

    override fun showNoBankFound() = post { showNoBankFound() }

    override fun showEmpty() = post { showEmpty() }

    override fun showUnavailableBank(bankName: String) = post { showUnavailableBank(bankName) }
}
