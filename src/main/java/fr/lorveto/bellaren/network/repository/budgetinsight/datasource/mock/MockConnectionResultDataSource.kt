/*
 * Answers every login attempt with the same successful connection, id 99, never reading the
 * LoginParams.
 */
package fr.lorveto.bellaren.network.repository.budgetinsight.datasource.mock

import fr.lorveto.aggregation.repository.LoginParams
import fr.lorveto.bellaren.network.model.budgetInsight.BIConnectionResult
import fr.lorveto.bellaren.network.model.budgetInsight.BIConnectionSuccess
import fr.lorveto.shared.android.network.datasource.AbstractDataSource

class MockConnectionResultDataSource : AbstractDataSource<LoginParams, BIConnectionResult>() {

    override fun execute(param: LoginParams): BIConnectionResult {
        // needSCA is false and additionalAuthenticationDataTypes is null, so this result asks for
        // no follow-up authentication.
        return BIConnectionSuccess(id = 99, needSCA = false, additionalAuthenticationDataTypes = null)
    }
}
