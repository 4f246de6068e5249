/*
 * Builds the modified flux from the email data returned by EmailRepository.fetchResult and hands
 * it to the inherited load, whose response transformResponse maps to a result. updateEmail gets
 * that XML data, mutates it in place with the new address and activation flag, then serializes it
 * as a quoted JSON string. It returns Failure when no data is available or a BnpNetworkException
 * is thrown.
 */
package fr.lorveto.fiabilisationemail.common.useremailchanges.repository

import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.databind.ObjectMapper
import fr.lorveto.fiabilisationemail.common.getuseremail.domain.EmailActivationState
import fr.lorveto.fiabilisationemail.common.getuseremail.repository.DonneeXmlResponseSealed
import fr.lorveto.fiabilisationemail.common.getuseremail.repository.EmailRepository
import fr.lorveto.fiabilisationemail.common.getuseremail.repository.F158
import fr.lorveto.fiabilisationemail.common.getuseremail.repository.F160
import fr.lorveto.fiabilisationemail.common.getuseremail.repository.GetUserEmailResult
import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.android.network.repository.ResponseRepository
import fr.lorveto.shared.network.exception.BnpNetworkException

internal class UserEmailChangesRepositoryImpl(
    emailDataSource: DataSource<String, UserEmailChangesResponse>,
    cacheManager: CacheManager,
    exceptionLogger: ErrorReporter,
    val objectMapper: ObjectMapper,
    private val userEmailDataRepository: EmailRepository,
) : ResponseRepository<String, UserEmailChangesResponse, UserEmailChangesResult>(
    dataSource = emailDataSource,
    cacheManager = cacheManager,
    exceptionLogger = exceptionLogger,
), UserEmailChangesRepository {

    companion object {}

    /**
     * No cache key is built for any flux.
     */
    override fun buildCacheKey(param: String): String? = null

    override fun updateEmail(
        emailUpdated: String,
        receiverInfoAndOfferStatus: EmailActivationState,
        modificationMode: Boolean
    ) = try{
        val sealedResponse = getSealedResponse()
        sealedResponse?.let {
        val fluxModifie = serializeUpdate(it, emailUpdated, receiverInfoAndOfferStatus, modificationMode )
        load(fluxModifie)
        }?: UserEmailChangesResult.Failure
    } catch (e :  BnpNetworkException){
        UserEmailChangesResult.Failure
    }

    private fun serializeUpdate (xmlData : DonneeXmlResponseSealed, emailUpdated : String, receiverInfoAndOfferStatus: EmailActivationState, modificationMode: Boolean): String {
        // With NON_NULL inclusion set below, the cleared listeValeurs is left out of the JSON.
        xmlData.listeValeurs = null
        xmlData.listeFam?.b160 = "O"
        xmlData.listeFam?.b158 = "O"
        val flag =
            when (receiverInfoAndOfferStatus) {
                EmailActivationState.ENABLED -> "1"
                EmailActivationState.DISABLED -> "0"
                // UNKNOWN is still sent, as an empty flag.
                EmailActivationState.UNKNOWN -> ""
            }
        xmlData.f158= F158(flag)
        val newEmailAddress = emailUpdated.split("@").first()
        val domain = emailUpdated.split("@")[1]
        when (xmlData) {
            is DonneeXmlResponseSealed.DonneeXmlResponse -> {
                if(modificationMode ) {
                    // Modification mode keeps the existing emailKpi and nature and drops the
                    // validation and usage values.
                    xmlData.f160 = F160(xmlData.f160?.emailKpi,xmlData.f160?.natureEmailKpi, newEmailAddress, domain,null,null)
                }else{
                    // Otherwise emailKpi is dropped, nature falls back to "4" when absent, and the
                    // previous validation and usage values are carried over.
                    val nature = xmlData.f160?.natureEmailKpi ?: "4"
                    val vldtEmailKpi =   xmlData.f160?.vldtEmailKpi
                    val utltnEmailKpi = xmlData.f160?.utltnEmailKpi
                    xmlData.f160 = F160(null,nature, newEmailAddress, domain, vldtEmailKpi, utltnEmailKpi)
                }
            }
            is DonneeXmlResponseSealed.DonneeXmlResponseWithArray -> {
                // Only the first entry gets the new address, and an empty f160 makes first()
                // throw; the loop below then clears validation and usage values on every entry.
                xmlData.f160?.let {
                    val f60Active = it.first()
                    val f60Update = f60Active.copy(
                        emailFirstPart = newEmailAddress, emailSecondPart = domain, vldtEmailKpi = null, utltnEmailKpi = null
                    )

                    it[0] = f60Update
                }
                // clear the validation and usage values of every entry
                xmlData.f160?.forEachIndexed { index, f -> xmlData.f160!![index] = f.copy(vldtEmailKpi = null, utltnEmailKpi = null) }
            }
        }
        // setSerializationInclusion changes the injected mapper itself and returns it, so NON_NULL
        // stays on for later uses of objectMapper.
        val nonNullMapper = objectMapper.setSerializationInclusion(JsonInclude.Include.NON_NULL)
        // The JSON is wrapped in literal quotes without escaping, e.g. {"a":1} becomes "{"a":1}".
        return "\"" + nonNullMapper.writeValueAsString(xmlData) + "\""
    }

    /**
     * A Success result yields its xmlData; Empty yields null, which updateEmail turns into
     * Failure.
     */
    private fun getSealedResponse() : DonneeXmlResponseSealed? {
        return when(val cachedUserEmailXmlData =  userEmailDataRepository.fetchResult()) {
            is GetUserEmailResult.Success -> {
                cachedUserEmailXmlData.userEmailXmlData.xmlData
            }
            is GetUserEmailResult.Empty -> {
                null
            }
        }
    }

    /**
     * Only codeRetour 0 counts as success; any other value gives Failure.
     */
    override fun transformResponse(response: UserEmailChangesResponse): UserEmailChangesResult = if (response.codeRetour == 0){
        UserEmailChangesResult.Success
    } else {
        UserEmailChangesResult.Failure
    }
}
