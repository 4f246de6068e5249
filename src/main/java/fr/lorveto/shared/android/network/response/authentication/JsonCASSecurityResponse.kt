/*
 * Holds the CAS security payload that Jackson reads from JSON, binding each field by its
 * JsonProperty name. Only idTMX may be null, and only it and challengeResponse can be reassigned
 * after parsing.
 */
package fr.lorveto.shared.android.network.response.authentication

import androidx.annotation.Keep

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Unknown JSON keys are skipped rather than failing the parse. Keep stops code shrinking from
 * removing or renaming a class that Jackson reaches by reflection.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@Keep
data class JsonCASSecurityResponse(
    @JsonProperty("distId") val distId: String,
    @JsonProperty("authProcId") val authProcId: String,
    @JsonProperty("meanId") val meanId: String,
    @JsonProperty("eaiAuthType") val eaiAuthType: String,
    @JsonProperty("challengeResponse") var challengeResponse: List<ChallengeResponseData>,
    @JsonProperty("deviceId") val deviceId: DeviceIdData,
    @JsonProperty("userAgent") val userAgent: UserAgentData,
    @JsonProperty("deviceInfo") val deviceInfo: DeviceInfoData,
    @JsonProperty("app") val app: AppData,
    @JsonProperty("ebankingUserAuthenticityValidation") val ebankingUserAuthenticityValidation: EbankingUserAuthenticityValidationData,
    @JsonProperty("ebankingUserId") val ebankingUserId: EbankingUserIdData,
    @JsonProperty("idTMX") var idTMX: String?
)
