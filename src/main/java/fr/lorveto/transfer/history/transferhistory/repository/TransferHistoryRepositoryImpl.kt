/*
 * Maps the initialisation service response into a TransferInfo domain object. loadTransferHistory
 * calls the inherited load with Unit, and transformResponse, which overrides the base repository
 * hook, builds the result. A missing data block, a missing info block or a bad date throws
 * TransferHistoryRequestException. Debit accounts must yield at least one valid account, while
 * invalid credit accounts and beneficiaries are dropped one by one. The cache key is null for
 * every call.
 */
package fr.lorveto.transfer.history.transferhistory.repository

import fr.lorveto.bellaren.network.helpers.StringToBigDecimalConverter
import fr.lorveto.bellaren.network.model.bnp.transfer.init.BnppTransferAccount
import fr.lorveto.shared.android.AnalyticsTracker
import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.android.network.repository.ResponseRepository
import fr.lorveto.shared.network.exception.BnpNetworkException
import fr.lorveto.shared.network.helpers.LocalDateConverter
import fr.lorveto.transfer.common.domain.TransferInfo
import fr.lorveto.transfer.shared.common.BeneficiaryMapper
import fr.lorveto.transfer.shared.common.BnppTransferBeneficiary
import fr.lorveto.transfer.shared.common.FlagChecker
import fr.lorveto.transfer.shared.common.domain.TransferAccount
import fr.lorveto.transfer.shared.common.domain.TransferBeneficiary
import org.threeten.bp.LocalDate

class TransferHistoryRepositoryImpl(
        dataSource: DataSource<Unit, TransferInitResponse>,
        cacheManager: CacheManager,
        private val stringToBooleanConverter: FlagChecker,
        private val localDateConverter: LocalDateConverter,
        private val stringToBigDecimalConverter: StringToBigDecimalConverter,
        exceptionLogger: ErrorReporter,
        val firebaseHelper: AnalyticsTracker,
        val beneficiaryTransformer: BeneficiaryMapper)
    : ResponseRepository<Unit, TransferInitResponse, TransferInfo>(dataSource, cacheManager, exceptionLogger),
        TransferHistoryRepositoryApi {

    @Throws(BnpNetworkException::class)
    override fun transformResponse(response: TransferInitResponse): TransferInfo {
        // Both nesting levels are nullable, and either one missing aborts the mapping. The
        // exception is a BnpNetworkException subtype, so it matches the declared throws.
        val data = response.data ?: throw TransferHistoryRequestException("empty data")
        val infoVirement = data.infoVirement ?: throw TransferHistoryRequestException("no info")

        // dateDuJour becomes currentDate and dateMax becomes maxDate; a null or unparsable value
        // in either fails the whole response.
        val minDate = parseDate(infoVirement.dateDuJour)
        val maxDate = parseDate(infoVirement.dateMax)

        // Both parsed dates are written to the crash log through the analytics tracker before the
        // result is built.
        firebaseHelper.logCrashMessage("Repository minData ${minDate}")
        firebaseHelper.logCrashMessage("Repository maxDate ${maxDate}")

        // Only the debit list can fail here, through NoDebitAccountException; credit accounts and
        // beneficiaries fall back to empty lists.
        return TransferInfo(
                debitAccounts = requireDebitAccounts(infoVirement.listeComptesDebiteur),
                creditAccounts = convertAccounts(infoVirement.listeComptesCrediteur),
                beneficiaries = convertBeneficiaries(infoVirement.listeBeneficiaires),
                accessSepa = stringToBooleanConverter.isEnabled(infoVirement.accesSepa),
                accessInter = stringToBooleanConverter.isEnabled(infoVirement.accesInter),
                currentDate = minDate,
                maxDate = maxDate
        )
    }

    @Throws(TransferHistoryRequestException::class)
    private fun parseDate(dateStr: String?): LocalDate {
        // A null input string and a null converter result both raise the same "Date error"
        // exception.
        return localDateConverter.toLocalDate(dateStr ?: throw TransferHistoryRequestException("Date error"))
                ?: throw TransferHistoryRequestException("Date error")
    }

    @Throws(NoDebitAccountException::class)
    private fun requireDebitAccounts(listeComptesDebiteur: List<BnppTransferAccount>?): List<TransferAccount> {
        // Example: with three debit accounts that all lack an IBAN, every conversion is skipped,
        // so the list is empty; takeUnless turns it into null and NoDebitAccountException is
        // thrown. A null list throws the same exception straight away.
        return (listeComptesDebiteur ?: throw NoDebitAccountException()).let {
            convertAccounts(it)
        }.takeUnless { it.isEmpty() } ?: throw NoDebitAccountException()
    }

    /**
     * Each account whose conversion throws IllegalArgumentException is skipped instead of failing
     * the batch, and a null list gives an empty result.
     */
    private fun convertAccounts(accountList: List<BnppTransferAccount>?): List<TransferAccount> =
            accountList.orEmpty().mapNotNull {
                try {
                    toDomainAccount(it)
                } catch (e: IllegalArgumentException) {
                    null
                }
            }

    @Throws(BnpNetworkException::class)
    private fun convertBeneficiaries(beneficiaryList: List<BnppTransferBeneficiary>?): List<TransferBeneficiary> =
            beneficiaryList.orEmpty().mapNotNull {
                // Any Exception from the mapper drops only that beneficiary. This is broader than
                // the account path, which catches only IllegalArgumentException.
                try {
                    beneficiaryTransformer.toBeneficiary(it)
                } catch (e: Exception) {
                    null
                }
            }

    /**
     * The only parameter is Unit, so there is no value from which to build a distinct key.
     */
    override fun buildCacheKey(param: Unit): String? = null

    @Throws(BnpNetworkException::class)
    override fun loadTransferHistory(): TransferInfo = load(Unit)

    private fun toDomainAccount(bnppTransferAccount: BnppTransferAccount?): TransferAccount =
            bnppTransferAccount ?.let {
                // Each required field goes through requireValue, so a single missing label,
                // number, id, IBAN, balance, holder, family or type throws
                // IllegalArgumentException, which convertAccounts catches. Asterisks are stripped
                // from the number before the check, so "****1234" becomes "1234". The two bare
                // nulls are positional arguments. The beneficiary flag goes through the flag
                // checker, and the main and pro flags are copied as they are.
                TransferAccount(
                        label = it.libelleCompte.requireValue(),
                        number = it.numCompte.let(::cleanAccountNumber).requireValue(),
                        id = it.ibanCrypte.requireValue(),
                        iban = it.iban.requireValue(),
                        balance = stringToBigDecimalConverter.convert(it.solde).requireValue(),
                        futureBalance = stringToBigDecimalConverter.convert(it.soldeAVenir).requireValue(),
                        canTargetBeneficiary = stringToBooleanConverter.isEnabled(it.eligibleVersBenef),
                        holderName = it.nomTitulaireCompte.requireValue(),
                        null,
                        family = it.familleCompte.requireValue(),
                        type = it.typeCompte.requireValue(),
                        null,
                        isMainAccount =  it.isPrincipalCompteFavoris,
                        isProAccount = it.isIndicComptePro
                )

            } ?: throw IllegalArgumentException()

    /**
     * Removes the '*' characters from the account number
     */
    private fun cleanAccountNumber(accountNumber: String) = accountNumber.replace("*", "")

    private fun <T: Any> T?.requireValue() = this ?: throw IllegalArgumentException()

}
