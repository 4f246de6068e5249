/*
 * Answers every UpdatePasswordConfiguration with an AggregatedUpdatePasswordResponse built from
 * the same two constant strings.
 */
package fr.lorveto.bellaren.network.repository.budgetinsight.datasource.mock

import fr.lorveto.aggregation.repository.UpdatePasswordConfiguration
import fr.lorveto.bellaren.network.model.bnp.aggregation.AggregatedUpdatePasswordResponse
import fr.lorveto.shared.android.network.datasource.AbstractDataSource

class MockUpdatePasswordDataSource : AbstractDataSource<UpdatePasswordConfiguration, AggregatedUpdatePasswordResponse>() {
    /**
     * The parameter is never read, and a new response object is built on every call.
     */
    override fun execute(param: UpdatePasswordConfiguration) =
            AggregatedUpdatePasswordResponse("", "yolo")
}
