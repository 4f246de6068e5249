/*
 * Turns a parsed JsonCASSecurityResponse into a JsonCASSecurityRequest by copying every field
 * across and choosing the request subtype by whether idTMX is set. JvmName fixes the Java class
 * name under which Java code calls this function.
 */
@file:JvmName("JsonCASSecurityResponseKt")

package fr.lorveto.shared.android.network.response.authentication

fun JsonCASSecurityResponse.toJsonCASSecurityRequest(): JsonCASSecurityRequest {
    // A non-null idTMX selects the subtype that carries it; otherwise the subtype without it is
    // built.
    return if (this.idTMX != null) {
        JsonCASSecurityRequest.JsonCASSecurityWithIdTMXRequest(
            distId = distId,
            authProcId = authProcId,
            meanId = meanId,
            eaiAuthType = eaiAuthType,
            challengeResponse = challengeResponse,
            deviceId = deviceId,
            userAgent = userAgent,
            deviceInfo = deviceInfo,
            app = app,
            ebankingUserAuthenticityValidation = ebankingUserAuthenticityValidation,
            ebankingUserId = ebankingUserId,
            idTMX = idTMX
        )
    } else {
        // The same eleven fields are passed unchanged. With idTMX null, for example, the request
        // simply has no idTMX field.
        JsonCASSecurityRequest.JsonCASSecurityWithoutIdTMXRequest(
            distId = distId,
            authProcId = authProcId,
            meanId = meanId,
            eaiAuthType = eaiAuthType,
            challengeResponse = challengeResponse,
            deviceId = deviceId,
            userAgent = userAgent,
            deviceInfo = deviceInfo,
            app = app,
            ebankingUserAuthenticityValidation = ebankingUserAuthenticityValidation,
            ebankingUserId = ebankingUserId
        )
    }
}
