/*
 * Accepts a DeleteBankConfiguration without reading it and returns a new DummyResponse, making no
 * request and doing no I/O.
 */
package fr.lorveto.bellaren.network.repository.budgetinsight.datasource.mock

import fr.lorveto.aggregation.repository.DeleteBankConfiguration
import fr.lorveto.shared.android.network.datasource.AbstractDataSource
import fr.lorveto.shared.android.network.response.DummyResponse

class MockDummyDataSource : AbstractDataSource<DeleteBankConfiguration, DummyResponse>() {
    override fun execute(param: DeleteBankConfiguration): DummyResponse {
        return DummyResponse()
    }

}
