/*
 * Models the JSON body of an authentication security request as a sealed class with two variants,
 * each mapped by Jackson through its JsonProperty names. Both variants carry the same eleven
 * properties. They differ only in the nullable idTMX field, so a caller picks the variant by
 * whether idTMX is part of the request.
 */
package fr.lorveto.shared.android.network.response.authentication

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Keep stops the shrinker from removing or renaming these classes, which Jackson reaches by
 * reflection. ignoreUnknown lets unexpected JSON keys be skipped instead of failing
 * deserialization.
 */
@Keep
@JsonIgnoreProperties(ignoreUnknown = true)
sealed class JsonCASSecurityRequest {

    /**
     * challengeResponse is a var, so its list can be replaced after construction while the other
     * fields stay fixed.
     */
    data class JsonCASSecurityWithoutIdTMXRequest(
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
            @JsonProperty("ebankingUserId") val ebankingUserId: EbankingUserIdData) : JsonCASSecurityRequest()

    /**
     * This variant has the same fields plus idTMX, which is nullable and a var, so it can be set
     * or cleared after the object is built.
     */
    data class JsonCASSecurityWithIdTMXRequest(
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
            @JsonProperty("idTMX") var idTMX: String?) : JsonCASSecurityRequest()

}
