/*
 * Turns the transfer-init web service response into domain objects for a transfer screen: debit
 * accounts, beneficiaries, internal credit accounts, external access rights and the latest allowed
 * date. Every accessor goes through the inherited fetchAndTransform under the single key
 * KEY_TRANSFER_INIT, passing a lambda that runs on the response's infoVirement block. A
 * BnpNetworkException becomes null or a Failure. The properties use custom getters, so each read
 * calls fetchAndTransform again rather than keeping a value. cancelInitRequest removes the entry
 * under that key from the cache manager.
 */
package fr.lorveto.transfer.shared.configuration.infrastructure

import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.android.network.repository.CachedRepository
import fr.lorveto.shared.entity.currencies.Currency
import fr.lorveto.shared.featureflipper.FeatureFlag
import fr.lorveto.shared.featureflipper.FeatureFlipper
import fr.lorveto.shared.network.exception.BnpNetworkException
import fr.lorveto.shared.network.helpers.LocalDateConverter
import fr.lorveto.transfer.shared.common.domain.BeneficiaryStatus
import fr.lorveto.transfer.shared.configuration.parent.creditaccount.CreditAccount
import fr.lorveto.transfer.shared.configuration.parent.creditaccount.ExternalAccountsAccess
import fr.lorveto.transfer.shared.configuration.parent.debitaccount.DebitAccount
import java.math.BigDecimal
import org.threeten.bp.LocalDate

class TransferInitRepository(
    dataSource: DataSource<Unit, JsonTransferInitResponse>,
    cacheManager: CacheManager,
    exceptionLogger: ErrorReporter,
    private val featureFlipper: FeatureFlipper,
    private val dateConverter: LocalDateConverter,
) : CachedRepository<Unit, JsonTransferInitResponse>(dataSource, cacheManager, exceptionLogger) {

    // Returns null when the init web service call fails
    fun <ENTITY> fetchAndTransform(
        transformToSuccess: JsonBnppTransferInfo.() -> ENTITY
    ): ENTITY? {
        return try {
            // The receiver lambda lets each caller read infoVirement fields directly. Only network
            // failures are caught, so exceptions thrown inside transformToSuccess, such as a parse
            // error, reach the caller.
            fetchAndTransform(Unit, KEY_TRANSFER_INIT) { response: JsonTransferInitResponse ->
                response.data.infoVirement.transformToSuccess()
            }
        } catch (e: BnpNetworkException) {
            null
        }
    }

    /**
     * Reports only whether the init call succeeded: the response is discarded and mapped to
     * Result.Empty, while a BnpNetworkException is wrapped in Result.Failure instead of rethrown.
     */
    fun fetchInitResult(): Result {
        return try {
            fetchAndTransform(Unit, KEY_TRANSFER_INIT) { _: JsonTransferInitResponse -> Result.Empty }
        } catch (e: BnpNetworkException) {
            Result.Failure(e)
        }
    }

    /**
     * solde and soldeAVenir go through BigDecimal, which throws on a non-numeric string;
     * eligibleVersBenef must be "0" or "1".
     */
    val debitAccounts: List<DebitAccount>? get() = fetchAndTransform {
        listeComptesDebiteur.map { json ->
            DebitAccount(
                accountId = json.numCompte,
                accountHolderName = json.libelleCompte,
                iban = json.iban,
                balance = BigDecimal(json.solde),
                futureOperationsAmount = BigDecimal(json.soldeAVenir),
                permanentTransferAllowed = json.indicVPP,
                isFavoriteAccount = json.principalCompteFavoris,
                maskedIban = json.ibanCrypte,
                familyType = json.familleCompte,
                canTargetExternalAccount = parseExternalAccess(json.eligibleVersBenef)
            )
        }
    }

    /**
     * typeBeneficiaire must match a CreditAccount.AccountType constant name exactly, or valueOf
     * throws. Status and currency come from mapStatus and toCurrency below.
     */
    val creditBeneficiaries: List<CreditAccount.ExternalAccount>? get() = fetchAndTransform {
        listeBeneficiaires.map { json ->
            CreditAccount.ExternalAccount(
                accountId = json.idBeneficiaire,
                accountName = json.nomBeneficiaire,
                iban = json.donneesSepaSwift.ibanNumCompte,
                permanentTransferAllowed = json.indicVPP,
                status = mapStatus(json.statut, json.flagBenef),
                type = CreditAccount.AccountType.valueOf(json.typeBeneficiaire),
                conversionRate = BigDecimal(json.tauxConversion),
                currency = toCurrency(json.deviseCode, json.tauxConversion, json.nbDecimale),
                countryCode = json.donneesSepaSwift.codePays
            )
        }
    }

    /**
     * Both flags use the same "1"/"0" codes as eligibleVersBenef, so any other value throws.
     */
    val creditAccess: ExternalAccountsAccess? get() = fetchAndTransform {
        ExternalAccountsAccess(
            canAccessSepa = parseExternalAccess(accesSepa),
            canAccessInter = parseExternalAccess(accesInter)
        )
    }

    /**
     * Unlike debitAccounts, the iban field here is filled from the masked ibanCrypte.
     */
    val creditAccounts: List<CreditAccount.InternalAccount>? get() = fetchAndTransform {
        listeComptesCrediteur.map { json ->
            CreditAccount.InternalAccount(
                iban = json.ibanCrypte,
                accountName = json.libelleCompte,
                accountId = json.numCompte,
                permanentTransferAllowed = json.indicVPP,
                balance = BigDecimal(json.solde),
                futureOperationsAmount = BigDecimal(json.soldeAVenir),
                type = json.typeCompte,
                familyType = json.familleCompte
            )
        }
    }

    /**
     * Parsing is delegated to the injected LocalDateConverter, and its failures are not caught
     * here.
     */
    val maxDate: LocalDate? get() = fetchAndTransform {
        dateConverter.parse(dateMax)
    }

    private fun mapStatus(status: String, flagBenef: String?): BeneficiaryStatus {
        return when {
            // The TO_CORRECT override applies only when flagBenef is exactly "FALSE", the feature
            // flag is on and the status is 1, 2 or 4. For example, status "2" with flag "FALSE"
            // gives TO_CORRECT, while status "3" stays BLOCKED. Any status outside 1 to 4 throws.
            flagBenef == "FALSE" && featureFlipper.isEnabled(FeatureFlag.FLAG_BENEFICIARY) &&
                    (status == "1" || status == "2" || status == "4") -> BeneficiaryStatus.TO_CORRECT
            status == "1" -> BeneficiaryStatus.ACTIVATED
            status == "2" -> BeneficiaryStatus.PENDING
            status == "3" -> BeneficiaryStatus.BLOCKED
            status == "4" -> BeneficiaryStatus.TEMPORISED
            else -> throw IllegalArgumentException()
        }
    }

    /**
     * For deviseCode "USD", rate "1.08" and nbDecimale "2" this builds a currency with 2 decimals.
     * An empty code or a zero rate falls back to euro. With a non-empty code, a non-numeric rate
     * or decimal count throws NumberFormatException.
     */
    private fun toCurrency(
        deviseCode: String,
        tauxConversion: String,
        nbDecimale: String
    ): Currency = if (deviseCode.isNotEmpty() && tauxConversion.toDouble() != 0.0) {
        Currency(deviseCode, "", nbDecimale.toInt())
    } else {
        Currency.getEuro()
    }

    private fun parseExternalAccess(value: String) = when (value) {
        EXTERNAL_ACCESS_ENABLED_CODE -> true
        EXTERNAL_ACCESS_DISABLED_CODE -> false
        else -> throw java.lang.IllegalArgumentException("External account access value must be 0 or 1")
    }

    /**
     * Drops the cache entry that every accessor above shares through KEY_TRANSFER_INIT.
     */
    fun cancelInitRequest() {
        cacheManager.remove(KEY_TRANSFER_INIT)
    }

    companion object {
        private const val KEY_TRANSFER_INIT = "WS_INIT_VIREMENT"
        private const val EXTERNAL_ACCESS_ENABLED_CODE = "1"
        private const val EXTERNAL_ACCESS_DISABLED_CODE = "0"
    }
}
