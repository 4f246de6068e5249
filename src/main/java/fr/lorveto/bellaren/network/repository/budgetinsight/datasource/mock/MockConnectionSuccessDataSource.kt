package fr.lorveto.bellaren.network.repository.budgetinsight.datasource.mock

import fr.lorveto.aggregation.repository.SendAdditionalDataParams
import fr.lorveto.bellaren.network.model.budgetInsight.BIConnectionResult
import fr.lorveto.bellaren.network.model.budgetInsight.BIConnectionSuccess
import fr.lorveto.shared.android.network.datasource.AbstractDataSource

/**
 * Whatever data is sent, the result always asks for more information, with id 0 and an empty field list.
 */
class MockConnectionSuccessDataSource : AbstractDataSource<SendAdditionalDataParams, BIConnectionResult>() {

    /**
     * The return type narrows to BIConnectionSuccess, which Kotlin allows as a covariant override
     * of BIConnectionResult.
     */
    override fun execute(param: SendAdditionalDataParams): BIConnectionSuccess {
        return BIConnectionSuccess(id = 0, needMoreInformation = true, additionalFields = listOf())
    }
}
