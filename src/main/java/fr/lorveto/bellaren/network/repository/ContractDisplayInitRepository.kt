/*
 * Fetches a contract's display data by contract id and maps it to certificate details, contract
 * number and contract type. Each public getter calls the inherited load with the id and keeps one
 * part of the mapped result: the whole record, its certificate detail, or only its risk level.
 * transformResponse turns a service-agent-closed return code into an OTP exception. It also
 * replaces missing text fields with empty strings, parses the validity dates through
 * LocalDateConverter and reduces the authentication mode to a RiskLevel.
 */
package fr.lorveto.bellaren.network.repository

import fr.lorveto.core.entity.waitingcontracts.CertificateDetail
import fr.lorveto.core.entity.waitingcontracts.ContractDisplayInitInformation
import fr.lorveto.core.entity.waitingcontracts.RiskLevel
import fr.lorveto.core.interactors.demat.waitingcontracts.ContractDetailsRepository
import fr.lorveto.core.interactors.demat.waitingcontracts.ContractRepository
import fr.lorveto.bellaren.network.model.bnp.waitingcontracts.ContractDisplayInitResponse
import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.android.network.repository.ResponseRepository
import fr.lorveto.shared.network.helpers.LocalDateConverter
import org.threeten.bp.LocalDateTime

class ContractDisplayInitRepository(
    dataSource: DataSource<String, ContractDisplayInitResponse>,
    cacheManager: CacheManager,
    exceptionLogger: ErrorReporter,
    private val localDateConverter: LocalDateConverter
) : ResponseRepository<String, ContractDisplayInitResponse, ContractDisplayInitInformation>(
    dataSource, cacheManager, exceptionLogger
), ContractRepository, ContractDetailsRepository {

    /**
     * SERVICE_AGENT_CLOSED is compared with codeRetour. DUPLICATE_OTP_ERROR_CODE is compared with
     * codeErreur, and only after codeRetour has matched.
     */
    companion object {
        private const val SERVICE_AGENT_CLOSED = -4
        private const val DUPLICATE_OTP_ERROR_CODE = 449014
    }

    override fun buildCacheKey(param: String): String {
        // Only the contract id varies the key, so all three getters share one key per contract,
        // e.g. "initializeSpace : C42".
        return "initializeSpace : $param"
    }

    /**
     * Converts a date string from the JSON response.
     * @param dateFromJson Date as received in the response
     * @return the converted date and time, or null when no date was given or it does not parse
     */
    private fun parseDate(dateFromJson: String?): LocalDateTime? {
        return localDateConverter.parseDateTime(dateFromJson)
    }

    override fun transformResponse(response: ContractDisplayInitResponse): ContractDisplayInitInformation {
        return with(response.data) {
            // With codeRetour -4 and codeErreur 449014 the result is DuplicateOtpException. With
            // -4 and any other or null codeErreur it is GenericOtpException. Any other codeRetour
            // goes on to the mapping below.
            if (codeRetour == SERVICE_AGENT_CLOSED) {
                if (codeErreur?.toInt() == DUPLICATE_OTP_ERROR_CODE){
                    throw DuplicateOtpException()
                }
                throw GenericOtpException()
            }
            ContractDisplayInitInformation(
                certificateDetail = CertificateDetail(
                    serialNumber = serialNumber ?: "",
                    subjectDn = subjectDn ?: "",
                    issuerDn = issuerDn ?: "",
                    startValidityDate = parseDate(notBefore),
                    endValidityDate = parseDate(notAfter),
                    certificate = certificate ?: "",
                    modeAuthentif = resolveRiskLevel(modeAuthentif)
                ),
                numContract = numeroContrat ?: "",
                typeContract = typeContrat ?: "",
                )
        }
    }

    /**
     * Each getter makes its own load call, so calling getContract and then getContractSummary for
     * one id runs load twice.
     */
    override fun getContractDetail(contractId: String): CertificateDetail {
        return load(contractId).certificateDetail
    }

    override fun getContract(contractId: String): ContractDisplayInitInformation {
        return load(contractId)
    }

    override fun getContractSummary(contractId: String): RiskLevel {
        return load(contractId).certificateDetail.modeAuthentif
    }

    private fun resolveRiskLevel(modeAuthentif: String?): RiskLevel {
        // Matching is by plain equality with HIGH_RISK's value.
        return when (modeAuthentif) {
            RiskLevel.HIGH_RISK.value -> RiskLevel.HIGH_RISK
            else -> RiskLevel.LOW_RISK  // modeAuthentif is free text, so any value other than the high risk one is considered low risk
        }
    }
}
