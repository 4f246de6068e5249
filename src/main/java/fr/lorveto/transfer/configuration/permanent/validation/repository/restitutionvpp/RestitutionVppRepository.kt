/*
 * Fetches the restitution response through the inherited cached fetch under the
 * TRANSFER_RESTITUTION_VPP key and turns it into a RestitutionVppResult. loadRestitution hands the
 * decoded response to buildResult. On return code "0", buildResult runs the private mappers, each
 * of which filters and converts one JSON list into domain objects. Any BnpNetworkException,
 * including the InvalidDateException raised for an unparseable due date, collapses into Empty
 * instead of propagating. refresh removes the cached entry under the same key, so a later load
 * cannot be answered from it.
 */
package fr.lorveto.transfer.configuration.permanent.validation.repository.restitutionvpp

import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.android.network.repository.CachedRepository
import fr.lorveto.shared.entity.transfer.BnppCurrency
import fr.lorveto.shared.entity.versioning.ServiceEndpoint
import fr.lorveto.shared.network.exception.BnpNetworkException
import fr.lorveto.shared.network.helpers.LocalDateConverter
import fr.lorveto.transfer.shared.common.domain.ActivationChannel
import fr.lorveto.transfer.configuration.permanent.validation.domain.BeneficiaryStatus
import fr.lorveto.transfer.configuration.permanent.validation.domain.NonDeletableReason
import fr.lorveto.transfer.configuration.permanent.validation.domain.PermanentTransfer
import fr.lorveto.transfer.configuration.permanent.validation.domain.PermanentTransferInformation
import fr.lorveto.transfer.configuration.permanent.validation.domain.TransferAccount
import fr.lorveto.transfer.configuration.permanent.validation.domain.TransferBeneficiary
import fr.lorveto.transfer.configuration.permanent.validation.domain.TransferInformation
import fr.lorveto.transfer.configuration.permanent.validation.domain.TransferType
import java.math.BigDecimal
import org.threeten.bp.Clock
import org.threeten.bp.LocalDate

/**
 * The clock supplies "today" for the transfer date window, so a fixed clock makes results
 * reproducible. The localDateConverter parses each permanent transfer's next due date.
 */
class RestitutionVppRepository(
    dataSource: DataSource<Unit, JsonRestituerVppResponse>,
    cacheManager: CacheManager,
    exceptionLogger: ErrorReporter,
    val clock: Clock,
    val localDateConverter: LocalDateConverter
) : CachedRepository<Unit, JsonRestituerVppResponse>(
    dataSource,
    cacheManager,
    exceptionLogger
) {

    /**
     * Only entries whose valide equals 1 are kept. The IBAN fills both of the first two identifier
     * slots. Every kept beneficiary is forced to activated, SEPA and the default currency, and
     * cannot be activated.
     */
    private fun mapValidBeneficiaries(beneficiariesData: List<JsonRestituerVppResponse.VppBeneficiary>) =
        beneficiariesData.filter { it.valide == 1 }.map { beneficiary ->
            TransferBeneficiary(
                beneficiary.nomBeneficiaire,
                beneficiary.iban,
                beneficiary.iban,
                null,
                BeneficiaryStatus.ACTIVATED,
                TransferType.SEPA,
                BnppCurrency.DEFAULT,
                null,
                null,
                null,
                canalActivation = ActivationChannel.NotActivable
            )
        }


    /**
     * Keeps credit accounts whose indicComptePro is false. An account flagged both credit and
     * debit also appears in the debit list. isCreditableForPermanentTransfer is true only when
     * typeVPPAutorise is exactly 2; for example, 1 gives false.
     */
    private fun mapCreditAccounts(accountListData: List<JsonRestituerVppResponse.VppAccount>) =
        accountListData.filter { it.isCreditAccount }
            .filter { !it.indicComptePro }
            .map { account ->
                TransferAccount(
                    account.accountName,
                    account.accountNumber,
                    account.ibanCrypte,
                    account.iban,
                    BigDecimal(account.balance.toDouble()),
                    BigDecimal(account.futurBalance.toDouble()),
                    false,
                    holderName = account.accountName,
                    null,
                    null,
                    type = account.accountType.code,
                    null,
                    false,
                    false,
                    isCreditableForPermanentTransfer = account.typeVPPAutorise == 2
                )
            }

    /**
     * The filters and field mapping match mapCreditAccounts except that canTargetBeneficiary is
     * true here. Only these debit entries may target a beneficiary.
     */
    private fun mapDebitAccounts(accountListData: List<JsonRestituerVppResponse.VppAccount>) =
        accountListData.filter { it.isDebitAccount }
            .filter { !it.indicComptePro }
            .map { account ->
                TransferAccount(
                    account.accountName,
                    account.accountNumber,
                    account.ibanCrypte,
                    account.iban,
                    BigDecimal(account.balance.toDouble()),
                    BigDecimal(account.futurBalance.toDouble()),
                    canTargetBeneficiary = true,
                    holderName = account.accountName,
                    null,
                    null,
                    type = account.accountType.code,
                    null,
                    false,
                    false,
                    isCreditableForPermanentTransfer = account.typeVPPAutorise == 2
                )
            }

    /**
     * Returns the first matching reason. The branch order therefore decides between SAVING_ACCOUNT
     * and PEL_NOT_PERMITTED when both could apply. Null means no restriction.
     */
    private fun checkVirementRestriction(
        virementPermanent: JsonRestituerVppResponse.VirementPermanent,
        cslModification: Int?
    ): NonDeletableReason? {
        // SAVING_ACCOUNT applies in two cases. The first is when typeVPP is 0, issueThaler is 1
        // and cslModification is null or 0. The second is when familleCompteAcrediter is present
        // and not "121". For example, typeVPP 0, issueThaler 1, cslModification 0 and receiver
        // type "PEL" yields SAVING_ACCOUNT, not PEL_NOT_PERMITTED.
        return if ((virementPermanent.typeVPP == 0 && virementPermanent.issueThaler == 1 && (cslModification == null || cslModification == 0))
            ||
            ((virementPermanent.familleCompteAcrediter != null && virementPermanent.familleCompteAcrediter != "121")
            )
        ) {
            NonDeletableReason.SAVING_ACCOUNT
        } else if (virementPermanent.typeVPP == 0 &&
            virementPermanent.issueThaler == 1 &&
            virementPermanent.typeCompteReceveur != null &&
            virementPermanent.typeCompteReceveur == "PEL"
        ) {
            // Reached only when the first branch failed. With typeVPP 0, issueThaler 1,
            // cslModification 1, family "121" and receiver type "PEL", the result is
            // PEL_NOT_PERMITTED.
            NonDeletableReason.PEL_NOT_PERMITTED
        } else {
            null
        }
    }

    /**
     * A null list yields null, not an empty list. A next due date the converter cannot parse
     * throws InvalidDateException and aborts the whole mapping. A last due date of "à révocation"
     * is shown as "Aucune". Missing motif, receiver label and bank reference become "". The
     * supprimable and modifiable flags are true only for the string "1". The blocked message is
     * passed only when derniereEcheanceBloque is non-blank.
     */
    private fun mapPermanentTransfers(virementsPermanents: List<JsonRestituerVppResponse.VirementPermanent>?, cslModification: Int?) =
        virementsPermanents?.map { permanent ->
            PermanentTransfer(
                permanent.idVirement,
                Pair(permanent.periodeCode, permanent.periode),
                BigDecimal(permanent.montant),
                localDateConverter.parse(permanent.prochainEcheance)
                    ?: throw InvalidDateException("Bad date ${permanent.prochainEcheance}"),
                if (permanent.derniereEcheance == "à révocation") "Aucune" else permanent.derniereEcheance,
                permanent.motif ?: "",
                permanent.libelleCompteReceveur ?: "",
                permanent.libelle,
                permanent.numero,
                permanent.numeroCompteReceveur,
                permanent.supprimable == "1",
                permanent.referenceBancaire ?: "",
                permanent.ibanCrypteDebiteur,
                permanent.ibanCrypte,
                checkVirementRestriction(permanent, cslModification),
                if (permanent.derniereEcheanceBloque.isNullOrBlank())
                    null else
                    permanent.messageEcheanceBloquee,
                permanent.modifiable == "1",
                    permanent.typeVPP == 0
            )
        }

    /**
     * The transform lambda runs inside the try block. An InvalidDateException thrown while mapping
     * is a BnpNetworkException, so it also ends as Empty once it leaves fetchAndTransform.
     */
    fun loadRestitution(): RestitutionVppResult =
        try {
            fetchAndTransform(Unit, ServiceEndpoint.TRANSFER_RESTITUTION_VPP.key) {
                buildResult(it.returnCode, it.data)
            }
        } catch (e: BnpNetworkException) {
            RestitutionVppResult.Empty
        }

    /**
     * Any return code other than "0" becomes FailureWithError carrying that code. A "0" with null
     * data becomes Empty.
     */
    private fun buildResult(
        returnCode: String,
        data: JsonRestituerVppResponse.Data?
    ): RestitutionVppResult =
        when (returnCode) {
            "0" -> {
                data?.let {
                    // Each account or beneficiary list stays null when its JSON list is null. SEPA
                    // access is always granted and international access is always refused. The
                    // date window runs from today to tomorrow, both read from the injected clock.
                    RestitutionVppResult.Success(
                        PermanentTransferInformation(
                            TransferInformation(
                                it.transferInformation.accountListData // the same account list feeds both the debit and the credit accounts
                                    ?.let {
                                        mapDebitAccounts(it)
                                    },
                                it.transferInformation.accountListData
                                    ?.let {
                                        mapCreditAccounts(it)
                                    },
                                it.transferInformation.beneficiariesData
                                    ?.let {
                                        mapValidBeneficiaries(it)
                                    },
                                accessSepa = true,
                                accessInter = false,
                                LocalDate.now(clock),
                                LocalDate.now(clock).plusDays(1)
                            ),
                            mapPermanentTransfers(
                                it.transferInformation.virementsPermanents,
                                it.transferInformation.cslModification
                            )
                        )
                    )
                } ?: RestitutionVppResult.Empty
            }

            else -> RestitutionVppResult.FailureWithError(returnCode)
        }

    companion object

    /**
     * Uses the same key as loadRestitution. Call it before loading when fresh data is required.
     */
    fun refresh() {
        cacheManager.remove(ServiceEndpoint.TRANSFER_RESTITUTION_VPP.key)
    }
}
