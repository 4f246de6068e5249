/*
 * Builds a DepositEntityDetail from the SDK's DepositDetails. getDeposit delegates to the
 * inherited fetch, and mapResponse does the conversion. Mandatory fields are checked, and a
 * missing or malformed one throws CheckScanException. The postal address comes from a second
 * data-source call. After that, the deposit's checks are registered in the shared image cache so
 * their images can be requested later by CMC7.
 */
package fr.lorveto.bellaren.repository.tessi.getDeposit

import com.jalrilor.sdk.DepositDetails
import fr.lorveto.core.checkscan.CheckScanException
import fr.lorveto.core.checkscan.DepositCancellationEntity
import fr.lorveto.core.checkscan.DepositCheck
import fr.lorveto.core.checkscan.DepositEntity
import fr.lorveto.core.checkscan.DepositEntityDetail
import fr.lorveto.core.checkscan.repository.DepositSource
import fr.lorveto.bellaren.repository.tessi.TessiDataSource
import fr.lorveto.bellaren.repository.tessi.TessiDateParser
import fr.lorveto.bellaren.repository.tessi.TessiEventLogger
import fr.lorveto.bellaren.repository.tessi.TessiRepository
import fr.lorveto.shared.android.network.datasource.DataSource
import java.math.BigDecimal

/**
 * Repository de récupération d'un dépôt de chèques avec réutilisation des listes de chèques pour récupérer les images
 */
class GetDepositRepository(
    dataSource: TessiDataSource<Int, DepositDetails>,
    tessiEventLogger: TessiEventLogger,
    private val addressDataSource: DataSource<Unit, String>,
    private val tessiLocalDateConverter: TessiDateParser,
    private val checksImagesCache: CheckImageCache
) : TessiRepository<Int, DepositDetails, DepositEntityDetail>(dataSource, tessiEventLogger), DepositSource {

    override fun getDeposit(depositId: Int): DepositEntityDetail = fetch(depositId)

    override fun mapResponse(response: DepositDetails): DepositEntityDetail {
        val deposit = DepositEntity(
            idDeposit = response.idDeposit,
            creationDate = tessiLocalDateConverter.parseDate(response.creationDate)
                ?: throw CheckScanException("Null or bad creationDate: ${response.creationDate}"),
            amount = try {
                // A comma decimal separator becomes a dot, so "12,50" parses to BigDecimal 12.50.
                // Any other unparseable text is rethrown as CheckScanException, keeping the
                // original cause.
                BigDecimal(response.amount?.replace(',', '.') ?: throw CheckScanException("Null amount"))
            } catch (e: NumberFormatException) {
                throw CheckScanException("Bad amount format: ${response.amount}", e)
            },
            statusCode = response.statusCode ?: throw CheckScanException("Null statusCode")
        )
        // Unlike creationDate, a missing or unparseable treated date is accepted and left null.
        val receptionDate = tessiLocalDateConverter.parseDate(response.treatedDate)
        // A cancellation is built only when its date parses and a cancel text exists. If any part
        // is missing, it stays null instead of throwing.
        val cancellation = response.cancellationDate?.let { cancellationDate ->
            tessiLocalDateConverter.parseDate(cancellationDate)?.let { date ->
                response.cancelText?.let { cancelText ->
                    DepositCancellationEntity(date, cancelText)
                }
            }
        }

        return DepositEntityDetail(
            deposit = deposit,
            checks = response.checkList.map {
                DepositCheck(
                    cmc7 = it.cmc7,
                    amount = BigDecimal.valueOf(it.amount.toDouble()),
                    statusCode = it.status,
                    checkNumber = it.cmc7Z4
                )
            },
            savedDate = when {
                // An empty savedDate maps to null. Any other value must parse, or the whole
                // mapping fails.
                response.savedDate.isEmpty() -> null
                else -> tessiLocalDateConverter.parseDate(response.savedDate)
                    ?: throw CheckScanException("Null or bad savedDate: ${response.savedDate}")
            },
            postalAddress = addressDataSource.execute(Unit).orEmpty(),
            receptionDate = receptionDate,
            cancellationEntity = cancellation
        ).also {
            // This runs only after the whole detail has been built, so a mapping failure leaves
            // the cache untouched. It replaces any earlier image slots for the same deposit id.
            checksImagesCache.cacheChecks(it.deposit.idDeposit, response.checkList)
        }
    }
}
