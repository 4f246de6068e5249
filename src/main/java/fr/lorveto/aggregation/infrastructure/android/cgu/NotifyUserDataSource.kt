/*
 * Answers every NotifyUserParam with a BnppBaseResponse built from 200 without making any request,
 * ignoring the parameter, so each notification reports the same result.
 */
package fr.lorveto.aggregation.infrastructure.android.cgu

import fr.lorveto.core.repository.exception.bnpp.BnppBaseResponse
import fr.lorveto.bellaren.network.model.bnp.aggregation.cgu.NotifyUserParam
import fr.lorveto.shared.android.network.datasource.AbstractDataSource

class NotifyUserDataSource :
        AbstractDataSource<NotifyUserParam, BnppBaseResponse>() {

    override fun execute(param: NotifyUserParam): BnppBaseResponse {
        return BnppBaseResponse(200)
    }

}
