package net.norvemex.mescomptes.aggregation.chooseBank

import fr.lorveto.aggregation.infrastructure.android.chooseBank.ChooseBankPresenter
import fr.lorveto.aggregation.infrastructure.android.chooseBank.displaymodel.AggregationBankDisplayModel
import java.util.concurrent.Executor

/**
 * Runs every call of the bank choice presenter on the given executor (declared nowhere: written
 * from AggregationChooseBankModule, which wraps ChooseBankPresenterImpl in it).
 */
class ExecutingChooseBankView(
    private val executor: Executor,
    private val presenter: ChooseBankPresenter
) : ChooseBankPresenter {

    override fun onBankSelected(bankDisplayModel: AggregationBankDisplayModel) =
        executor.execute { presenter.onBankSelected(bankDisplayModel) }

    override fun onBack() = executor.execute { presenter.onBack() }

    override fun onSearchQuery(query: String) = executor.execute { presenter.onSearchQuery(query) }

    override fun load() = executor.execute { presenter.load() }
}
