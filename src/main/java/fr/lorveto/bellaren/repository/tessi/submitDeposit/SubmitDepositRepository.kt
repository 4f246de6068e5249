/*
 * Obtains a timestamp by fetching from the Tessi data source with no input and passing the Long
 * result through unchanged.
 */
package fr.lorveto.bellaren.repository.tessi.submitDeposit

import fr.lorveto.shared.network.exception.BusinessRuleException
import fr.lorveto.core.checkscan.repository.TimestampProvider
import fr.lorveto.bellaren.repository.tessi.TessiDataSource
import fr.lorveto.bellaren.repository.tessi.TessiEventLogger
import fr.lorveto.bellaren.repository.tessi.TessiRepository

class SubmitDepositRepository(datasource: TessiDataSource<Unit, Long>,
                              tessiEventLogger: TessiEventLogger) : TessiRepository<Unit, Long, Long>(datasource, tessiEventLogger), TimestampProvider {
    @Throws(BusinessRuleException::class)
    override fun getTimestamp(): Long {
        // The request carries no parameter, so fetch receives Unit. BusinessRuleException is
        // declared for Java callers.
        return fetch(Unit)
    }

    /**
     * This is an identity mapping, so the value from the data source is the timestamp.
     */
    override fun mapResponse(response: Long): Long {
        return response
    }
}
