/*
 * Answers every CguConfigParam with one fixed JsonBudgetInsightCguConfigResponse built from
 * literal strings and ignores the parameter, so callers never reach the network.
 */
package fr.lorveto.aggregation.infrastructure.android.cgu

import fr.lorveto.bellaren.network.model.bnp.aggregation.cgu.CguConfigParam
import fr.lorveto.bellaren.network.model.bnp.aggregation.cgu.JsonBudgetInsightCguConfigResponse
import fr.lorveto.shared.android.network.datasource.AbstractDataSource
import fr.lorveto.shared.android.network.datasource.DataSource

class CguConfigDataSource :
        AbstractDataSource<CguConfigParam, JsonBudgetInsightCguConfigResponse>() {

    /**
     * Declares NetworkException to match the DataSource contract, though the body never throws.
     */
    @Throws(DataSource.NetworkException::class)
    override fun execute(param: CguConfigParam): JsonBudgetInsightCguConfigResponse {
        return JsonBudgetInsightCguConfigResponse(
                cguKey = "cguKey",
                dateCgu = "dateCgu",
                dateUnsuscribe = "2017-05-18")
    }
}
