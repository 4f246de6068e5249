/*
 * Reads the user's data through the cached repository base and turns the raw response into
 * profile, email and solicitation results. loadProfile asks for one named data item and passes a
 * cache key made of the endpoint key plus a suffix. fetchResult sends a default request body with
 * a null key. solicitationState calls fetchResult and reduces its outcome further, using the
 * output of extractEmail and extractStatus. Shared network exceptions become Failure or Empty
 * rather than propagating.
 */
package fr.lorveto.fiabilisationemail.common.getuseremail.repository

import fr.lorveto.fiabilisationemail.common.getuseremail.domain.EmailActivationState
import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.android.network.repository.CachedRepository
import fr.lorveto.shared.entity.versioning.ServiceEndpoint
import fr.lorveto.shared.network.exception.BnpNetworkException

class EmailRepositoryImpl(
    emailDataSource: DataSource<BodyRequestGetUserData, JsonGetUserEmailDataResponse>,
    cacheManager: CacheManager,
    exceptionLogger: ErrorReporter
) : CachedRepository<BodyRequestGetUserData, JsonGetUserEmailDataResponse>(
        emailDataSource,
        cacheManager,
        exceptionLogger), EmailRepository {

    internal fun extractEmail(xmlData: DonneeXmlResponseSealed): String? {
        return when (xmlData) {
            is DonneeXmlResponseSealed.DonneeXmlResponse ->
                xmlData.f160?.let {
                    it.emailFirstPart + "@" + it.emailSecondPart
                }
            is DonneeXmlResponseSealed.DonneeXmlResponseWithArray ->
                xmlData.f160?.firstOrNull()?.let { emailKpi ->
                    emailKpi.emailFirstPart + "@" + emailKpi.emailSecondPart
                }
        }
    }

    /**
     * Maps the solctEmail flag: blank gives UNKNOWN, "1" gives ENABLED, and "0" or any other value
     * gives DISABLED. A missing f158 also gives UNKNOWN.
     */
    internal fun extractStatus(xmlData: DonneeXmlResponseSealed): EmailActivationState {
        return xmlData.f158?.let { emailRequest ->
            when {
                emailRequest.solctEmail.isBlank() -> EmailActivationState.UNKNOWN
                emailRequest.solctEmail == "1" -> EmailActivationState.ENABLED
                emailRequest.solctEmail == "0" -> EmailActivationState.DISABLED
                else -> EmailActivationState.DISABLED
            }
        } ?: EmailActivationState.UNKNOWN
    }

    override fun loadProfile(): ProfileResult {
        try {
            return fetchAndTransform(BodyRequestGetUserData(nbDonnees = 1,
                                                            listeDonneesRecherchees = listOf("C-FAM-ECO")),
                                     cacheKey = ServiceEndpoint.WS_CCLIENT_RESTITUER_DONNEES.key + "PRO_DATA"
            ) { response ->
                when {
                    // The checks run in order. A non-zero codeRetour wins even when data is
                    // present, then null data is checked, then a null donneeXml. Only after that
                    // is famEco inspected.
                    response.codeRetour != 0 -> ProfileResult.NotZeroReturnCode
                    response.data == null -> ProfileResult.Failure
                    else -> {
                        val donneeXmlResponse = response.data?.restituerDonnees?.donneeXml
                        val famecoValue = donneeXmlResponse?.f096?.famEco
                        when {
                            donneeXmlResponse == null -> ProfileResult.Failure
                            // Only the exact value "005" gives ProEi. A missing f096 or famEco
                            // falls through to Pro.
                            famecoValue == "005" -> ProfileResult.ProEi
                            else -> ProfileResult.Pro
                        }
                    }
                }
            }
        } catch (e: BnpNetworkException) {
            // Only BnpNetworkException is mapped to Failure here. Any other exception reaches the
            // caller.
            return ProfileResult.Failure
        }
    }

    override fun fetchResult(): GetUserEmailResult {
        try {
            return fetchAndTransform(BodyRequestGetUserData(), null) { response ->
                val xmlData = response.data?.restituerDonnees?.donneeXml
                if (xmlData == null) {
                    // Empty covers both missing data and a missing donneeXml.
                    GetUserEmailResult.Empty
                } else {
                    // codeRetour is copied into the result but never checked, so a non-zero code
                    // still yields Success whenever donneeXml is present.
                    GetUserEmailResult.Success(UserEmailXmlData(codeRetour = response.codeRetour,
                                                                xmlData = xmlData,
                                                                email = extractEmail(xmlData),
                                                                emailSolicitationStatus = extractStatus(
                                                                        xmlData)))
                }
            }
        } catch (e: BnpNetworkException) {
            return GetUserEmailResult.Empty
        }
    }

    override fun solicitationState(): SolicitationResult {
        val emailResult = fetchResult()
        return when (emailResult) {
            is GetUserEmailResult.Success -> {
                // A null email and an empty one both lead to NoEmail. This check also lets the
                // compiler treat email as non-null in the else branch, which Success requires.
                if (emailResult.userEmailXmlData.email.isNullOrEmpty())
                    SolicitationResult.NoEmail
                else
                    SolicitationResult.Success(email = emailResult.userEmailXmlData.email,
                                               emailSolicitationStatus = emailResult.userEmailXmlData.emailSolicitationStatus)
            }
            GetUserEmailResult.Empty -> SolicitationResult.NoResponse
        }
    }
}
