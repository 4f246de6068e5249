/*
 * Aggregation status data source that answers locally instead of making a request.
 */
package fr.lorveto.aggregation.infrastructure.android.cgu

import fr.lorveto.core.repository.exception.bnpp.BnppBaseResponse
import fr.lorveto.shared.android.network.datasource.AbstractDataSource
import fr.lorveto.shared.android.network.datasource.DataSource

class AggregationStatusDataSource : AbstractDataSource<Boolean, BnppBaseResponse>() {
    @Throws(DataSource.NetworkException::class)
    override fun execute(param: Boolean): BnppBaseResponse {
        // Ignores param and always returns a new BnppBaseResponse built from 200, so this override
        // never throws.
        return BnppBaseResponse(200)
    }
}
