/*
 * Fills a JSON security-request template with the user's grid and identity answers, then
 * serialises it for the login backend. serializeTemplate builds a fixed list of five challenge
 * responses and copies them, with an ebanking user id, into whichever template subtype it
 * receives. It then writes the result with Jackson and swaps the device-information placeholders
 * in the JSON text for real values. At that last step the Android instance id is read from
 * UserCredentialsRepository rather than taken from the supplied data.
 */
package fr.lorveto.authentication.rpim.login.repository

import com.fasterxml.jackson.databind.ObjectMapper
import fr.lorveto.shared.android.network.response.authentication.ChallengeResponseData
import fr.lorveto.shared.android.network.response.authentication.EbankingUserIdData
import fr.lorveto.shared.android.network.response.authentication.JsonCASSecurityRequest
import fr.lorveto.shared.entity.DeviceInformation
import fr.lorveto.shared.entity.DeviceInformationTag
import fr.lorveto.user.repository.UserCredentialsRepository

class LclfTransformer(
    private val objectMapper: ObjectMapper,
    private val instanceIdRepository: UserCredentialsRepository,
) {
    fun serializeTemplate(data: TemplateLCLFData): String {
        val template = data.templateLCLF

        // Each entry repeats the same string in value and authFactorId under its challenge name;
        // Jackson writes the list in this order.
        val challengeResponseData = listOf(
                ChallengeResponseData(
                        value = data.gridId,
                        challenge = "idGrille",
                        authFactorId = data.gridId
                ),
                ChallengeResponseData(
                        value = data.gridType.gridName,
                        challenge = "typeGrille",
                        authFactorId = data.gridType.gridName
                ),
                ChallengeResponseData(
                        value = data.password,
                        challenge = "posSelect",
                        authFactorId = data.password
                ),
                ChallengeResponseData(
                        value = "1",
                        challenge = "idb64",
                        authFactorId = "1"
                ),
                ChallengeResponseData(
                        value = data.isUserEnrolledToHCE.toString(),
                        challenge = "HCE",
                        authFactorId = data.isUserEnrolledToHCE.toString()
                ),
        )

        // Both branches do the same thing, but copy exists only on each concrete data class, so
        // each subtype needs its own branch.
        val newTemplate = when (template) {
            is JsonCASSecurityRequest.JsonCASSecurityWithIdTMXRequest -> {
                template.copy(
                        challengeResponse = challengeResponseData,
                        ebankingUserId = EbankingUserIdData(
                                persId = data.identifier,
                                smid = data.identifier,
                                agreId = ""
                        ),
                )
            }
            is JsonCASSecurityRequest.JsonCASSecurityWithoutIdTMXRequest -> {
                template.copy(
                        challengeResponse = challengeResponseData,
                        ebankingUserId = EbankingUserIdData(
                                persId = data.identifier,
                                smid = data.identifier,
                                agreId = ""
                        ),
                )
            }
        }

        // Placeholders are replaced after serialisation, so they are matched as raw text anywhere
        // in the JSON string.
        var backendRequest = objectMapper.writeValueAsString(newTemplate)

        // Substitute each device information placeholder in the serialized template with its actual value
        for (deviceInformation in data.deviceInformationList) {
            val value = getDeviceInformationValue(deviceInformation)
            // String.replace swaps every occurrence of the tag key. Later tags are searched in
            // text that already holds the values substituted earlier.
            backendRequest = backendRequest.replace(deviceInformation.tag.key, value)
        }

        return backendRequest
    }

    private fun getDeviceInformationValue(
            deviceInformation: DeviceInformation
    ): String =
            when (deviceInformation.tag) {
                // For this tag the stored value is ignored and the repository's deviceId is used;
                // every other tag uses its own value's toString().
                DeviceInformationTag.ANDROID_INSTANCE_ID -> instanceIdRepository.deviceId
                else -> deviceInformation.value.toString()
            }
}
