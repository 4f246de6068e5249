/*
 * Loads the details of one waiting contract by its id and serves many core repository interfaces
 * from that single kind of result. Each public query calls load with the contract id and returns
 * one part of the WaitingContractDetails built by transformResponse, so all of them share the key
 * format of buildCacheKey, which clearCache also uses to drop the entry. transformResponse maps
 * the JSON summary, signer, holders, cosigners, screen type and status fields into core entities,
 * falling back to UNKNOWN or NO_SIZE for unrecognised codes and to null for blank or unparseable
 * dates.
 */
package fr.lorveto.bellaren.network.repository.bnp

import fr.lorveto.core.entity.waitingcontracts.ContractSize
import fr.lorveto.core.entity.waitingcontracts.ContractStatus
import fr.lorveto.core.entity.waitingcontracts.ContractSubStatus
import fr.lorveto.core.entity.waitingcontracts.ContractUserInformation
import fr.lorveto.core.entity.waitingcontracts.CosignatoryInformation
import fr.lorveto.core.entity.waitingcontracts.TitularUserInformation
import fr.lorveto.core.entity.waitingcontracts.WaitingContractStatus
import fr.lorveto.core.entity.waitingcontracts.WaitingContractSummary
import fr.lorveto.core.interactors.demat.waitingcontracts.CheckInformationRepository
import fr.lorveto.core.interactors.demat.waitingcontracts.ContractCheckRepository
import fr.lorveto.core.interactors.demat.waitingcontracts.ContractDataRepository
import fr.lorveto.core.interactors.demat.waitingcontracts.ContractStatusRepository
import fr.lorveto.core.interactors.demat.waitingcontracts.ContractSummaryRepository
import fr.lorveto.core.interactors.demat.waitingcontracts.CosignatoriesRepository
import fr.lorveto.bellaren.network.model.bnp.waitingcontracts.JsonSignataire
import fr.lorveto.bellaren.network.model.bnp.waitingcontracts.JsonSignatureMan
import fr.lorveto.bellaren.network.model.bnp.waitingcontracts.JsonWaitingContractSummaryResponse
import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.android.network.repository.ResponseRepository
import fr.lorveto.shared.network.helpers.LocalDateConverter
import org.threeten.bp.LocalDate
import org.threeten.bp.format.DateTimeFormatter
import org.threeten.bp.format.DateTimeParseException

/**
 * The LocalDateConverter is used only for the reflection end date and the due date; cosigner dates
 * are parsed with fixed patterns in mapCosignataires.
 */
class WaitingContractRepository(
        dataSource: DataSource<String, JsonWaitingContractSummaryResponse>,
        cacheManager: CacheManager,
        exceptionLogger: ErrorReporter,
        private val localDateConverter: LocalDateConverter
) : ResponseRepository<String, JsonWaitingContractSummaryResponse, WaitingContractDetails>(
        dataSource,
        cacheManager,
        exceptionLogger
), CheckInformationRepository, ContractSummaryRepository, CosignatoriesRepository, ContractDataRepository, ContractCheckRepository, ContractStatusRepository {


    override fun isAccepted(contractId: String): Boolean = load(contractId).summary.isSelfCare

    override fun getContractSize(contractId: String): ContractSize = load(contractId).screenType

    override fun getContractSummary(contractId: String): WaitingContractSummary = load(contractId).summary

    override fun getStatusMessage(contractId: String): String? = load(contractId).withdrawalPeriod

    override fun isSigned(contractId: String): Boolean = load(contractId).summary.haveSynthesis

    /**
     * Removes the entry under the same key that buildCacheKey gives for this id, so the key format
     * there and here must stay in step.
     */
    override fun clearCache(contractId: String) {
        cacheManager.remove(buildCacheKey(contractId))
    }

    override fun getCosignatories(contractId: String): List<CosignatoryInformation> = load(contractId).cosignatories

    override fun getContractData(contractId: String): WaitingContractStatus = load(contractId).status

    /**
     * For the contract id "42" the key is "consultContract : 42", the same string clearCache
     * removes.
     */
    override fun buildCacheKey(param: String): String = "consultContract : $param"

    override fun getContractInformation(contractId: String): ContractUserInformation = load(contractId).information

    override fun transformResponse(response: JsonWaitingContractSummaryResponse): WaitingContractDetails {
        // The sixth flag is true only when modeSelectionne is exactly "pap-sign"; any other value,
        // including a different letter case, gives false.
        val summary = WaitingContractSummary(response.data.afficheCosign,
                response.data.afficheSynth,
                response.data.possSignManuscrite,
                response.data.signe,
                response.data.eligible,
                response.data.modeSelectionne == "pap-sign",
                response.data.selfCare,
                response.data.signataire.modeAuthentification)

        // The holder list is null when titulaire is null or empty, otherwise one
        // TitularUserInformation per entry in the same order.
        val information: ContractUserInformation = ContractUserInformation(
                response.data.signataire.nom,
                response.data.signataire.prenom,
                response.data.signataire.civilite,
                response.data.signataire.emailSelectionne,
                getSignerEmails(response.data.signataire),
                response.data.signataire.telSelectionne,
                getSignerPhones(response.data.signataire),
                response.data.titulaire?.takeIf {
                    it.isNotEmpty()
                }?.map {
                    TitularUserInformation(it.nom, it.prenom, it.civilite, it.natureJuridique)
                })

        val cosign = mapCosignataires(response.data.cosignataires)

        val size = toScreenType(response.data.screenType)

        // Each date is null when its JSON field is null or blank; otherwise it goes through the
        // LocalDateConverter.
        val status = WaitingContractStatus(
                toContractStatus(response.data.statut),
                toSousStatus(response.data.sousStatus),
                response.data.dateFinReflexion?.let { parseDateFinReflexion(it) },
                response.data.dateEcheance?.let { parseDateEcheance(it) }
        )

        return WaitingContractDetails(summary, information, cosign, size, status, response.data.delaiRetractation)
    }

    /**
     * Builds the signer's email choices with the selected email present: when emails already
     * contains it, that list is returned as given; otherwise the selected email comes first,
     * followed by emails if any. With selected "a", emails ["b","a"] gives ["b","a"], emails ["b"]
     * gives ["a","b"], and null emails gives ["a"].
     */
    private fun getSignerEmails(signataire: JsonSignatureMan): List<String> {
        val emails = mutableListOf(signataire.emailSelectionne)
        if (signataire.emails?.contains(signataire.emailSelectionne) == true) {
            return signataire.emails
        } else {
            signataire.emails?.let { emails.addAll(it) }
        }
        return emails
    }

    /**
     * Same rule as getSignerEmails applied to telSelectionne and telephones, so the selected phone
     * appears once unless telephones itself repeats it.
     */
    private fun getSignerPhones(signataire: JsonSignatureMan): List<String> {
        val phones = mutableListOf(signataire.telSelectionne)
        if (signataire.telephones?.contains(signataire.telSelectionne) == true) {
            return signataire.telephones
        } else {
            signataire.telephones?.let { phones.addAll(it) }
        }
        return phones
    }

    /**
     * Returns the first ContractStatus whose value equals statut exactly, or UNKNOWN when none
     * does.
     */
    private fun toContractStatus(statut: String): ContractStatus {
        ContractStatus.values().forEach {
            if (statut == it.value) {
                return it
            }
        }
        return ContractStatus.UNKNOWN
    }

    /**
     * Same lookup for the sub-status, with ContractSubStatus.UNKNOWN as the fallback.
     */
    private fun toSousStatus(sousStatus: String): ContractSubStatus {
        ContractSubStatus.values().forEach {
            if (sousStatus == it.value) {
                return it
            }
        }
        return ContractSubStatus.UNKNOWN
    }

    private fun parseDateFinReflexion(dateFinReflexion: String): LocalDate? {
        return if (dateFinReflexion.isNotBlank()) {
            localDateConverter.parse(dateFinReflexion)
        } else null
    }

    private fun parseDateEcheance(dateEcheance: String): LocalDate? {
        return if (dateEcheance.isNotBlank()) {
            localDateConverter.parse(dateEcheance)
        } else null
    }

    /**
     * Maps each cosigner in order; its signature date is tried first as dd.MM.yyyy, then as
     * dd/MM/yyyy, and stays null when the field is null or neither pattern parses it.
     */
    private fun mapCosignataires(cosignataires: List<JsonSignataire>): List<CosignatoryInformation> {
        return cosignataires.map {
            CosignatoryInformation(
                    it.prenom,
                    it.nom,
                    it.dateSignataire?.let { date ->
                        try {
                            LocalDate.parse(it.dateSignataire, DateTimeFormatter.ofPattern("dd.MM.yyyy"))
                        } catch (e: DateTimeParseException) {
                            try {
                                LocalDate.parse(it.dateSignataire, DateTimeFormatter.ofPattern("dd/MM/yyyy"))
                            } catch (e2: DateTimeParseException) {
                                null
                            }
                        }
                    }
            )
        }
    }

    /**
     * Returns the first ContractSize whose value equals screenType, or NO_SIZE when none matches.
     */
    private fun toScreenType(screenType: String?): ContractSize {
        ContractSize.values().forEach {
            if (screenType == it.value) {
                return it
            }
        }
        return ContractSize.NO_SIZE
    }

    companion object
}
