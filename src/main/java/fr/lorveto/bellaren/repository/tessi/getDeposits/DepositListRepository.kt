/*
 * Turns the remote SDK's deposit list into DepositEntity values for the core check-scan code.
 * getDeposits runs the inherited TessiRepository fetch with a Unit parameter, and mapResponse
 * converts each raw Deposit, rejecting entries with missing fields.
 */
package fr.lorveto.bellaren.repository.tessi.getDeposits

import com.jalrilor.sdk.Deposit
import fr.lorveto.core.checkscan.CheckScanException
import fr.lorveto.core.checkscan.DepositEntity
import fr.lorveto.core.checkscan.repository.DepositListSource
import fr.lorveto.bellaren.repository.tessi.TessiDataSource
import fr.lorveto.bellaren.repository.tessi.TessiEventLogger
import fr.lorveto.bellaren.repository.tessi.TessiRepository
import fr.lorveto.shared.network.helpers.LocalDateConverter

open class DepositListRepository(dataSource: TessiDataSource<Unit, List<Deposit>>,
                            tessiEventLogger: TessiEventLogger,
                            val localDateConverter: LocalDateConverter = LocalDateConverter()
) : TessiRepository<Unit, List<Deposit>, List<DepositEntity>>(dataSource, tessiEventLogger), DepositListSource {

    // Drops spaces and turns a decimal comma into a point before parsing
    @Throws(CheckScanException::class)
    fun parseAmount(amount: String?) = amount?.replace(" ", "")?.replace(',', '.')?.toBigDecimal()
            ?: throw CheckScanException("Null amount")


    /**
     * Converts entries in list order. The first entry with an unparsable date, a null amount or a
     * null statusCode throws CheckScanException, so no partial list is returned. For example,
     * amount "1 234,50" becomes 1234.50.
     */
    override fun mapResponse(response: List<Deposit>): List<DepositEntity> {
        return response.map {
            DepositEntity(it.idDeposit,
                    localDateConverter.parseDateTime(it.creationDate) ?: throw CheckScanException("Null or bad Date ${it.creationDate}"),
                    parseAmount(it.amount),
                    it.statusCode ?: throw CheckScanException("Null statusCode"))
        }
    }

    /**
     * Unit is the only request parameter, and all conversion happens in mapResponse.
     */
    override fun getDeposits(): List<DepositEntity> {
        return fetch(Unit)
    }

}
