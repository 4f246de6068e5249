/*
 * Translates between wrapper request types and lists of key/value entries. Extension functions
 * turn each request into SdkDataRequest entries, while findValue and getState read values back out
 * of SdkDataResponse lists. Optional fields are left out rather than sent as null. The exception
 * is profileFlagRequests, which sends keys with null values to name the data it asks for.
 */
package fr.lorveto.keypass.rewrite.tasdkwrapper.converter

import com.alremex.bfi.wta.protocol.common.SdkCommonResponse
import com.alremex.bfi.wta.protocol.common.SdkDataRequest
import com.alremex.bfi.wta.protocol.common.SdkDataResponse
import fr.lorveto.keypass.rewrite.tasdkwrapper.data.enrolment.PushBelTokenRequest
import fr.lorveto.keypass.rewrite.tasdkwrapper.data.enrolment.PushCheckOtpRequest
import fr.lorveto.keypass.rewrite.tasdkwrapper.data.enrolment.PushDeviceAndProfileNameRequest
import fr.lorveto.keypass.rewrite.tasdkwrapper.data.enrolment.PushDeviceNameRequest
import fr.lorveto.keypass.rewrite.tasdkwrapper.data.enrolment.PushProfileNameRequest
import fr.lorveto.keypass.rewrite.tasdkwrapper.data.enrolment.PushRequest
import fr.lorveto.keypass.rewrite.tasdkwrapper.data.profile.RetrieveSseInfoRequest
import fr.lorveto.keypass.rewrite.tasdkwrapper.data.profile.UpdateProfileInfoRequest
import fr.lorveto.keypass.rewrite.tasdkwrapper.data.transaction.AcceptTransactionRequest
import okhttp3.internal.toImmutableList

/**
 * Returns the value of the first entry whose key matches. It returns null when no entry matches or
 * the list is empty, and any later duplicate keys are ignored.
 */
fun findValue(key: String, responseList: List<SdkDataResponse>): String? = responseList.firstOrNull { it.key == key }?.value

// Value of the "state" entry, or "0" when there is none
fun SdkCommonResponse.getState(): String {
    // A null list is handled like a list with no state entry, and the first matching entry wins.
    if (sdkDataResponseList != null) {
        for (responseData in sdkDataResponseList) {
            if ("state" == responseData.key) {
                return responseData.value
            }
        }
    }
    return "0"
}

/**
 * The contextId entry is always present. belToken and belTokenSignature are each added only when
 * non-null, so a request with both null yields a single entry.
 */
fun AcceptTransactionRequest.transactionRequests(): List<SdkDataRequest> = listOfNotNull(
    SdkDataRequest("contextId", contextId),

    token?.let { SdkDataRequest("belToken", it) },
    signature?.let { SdkDataRequest("belTokenSignature", it) })

/**
 * Each subtype starts with a "type" entry, CHECK_OTP for an OTP check and SEND_DATA otherwise,
 * followed by its own fields. The when is a statement, so a subtype it does not list produces an
 * empty list.
 */
fun PushRequest.enrolmentRequests(): List<SdkDataRequest> = mutableListOf<SdkDataRequest>().apply {
    // The labelled this refers to the request, because a plain this inside apply is the list being
    // built.
    when (this@enrolmentRequests) {
        is PushDeviceNameRequest -> {
            add(SdkDataRequest("type", "SEND_DATA"))
            add(SdkDataRequest("DEVICE_NAME", deviceName))
        }
        is PushProfileNameRequest -> {
            add(SdkDataRequest("type", "SEND_DATA"))
            add(SdkDataRequest("PROFILE_NAME", profileName))
        }
        is PushDeviceAndProfileNameRequest -> {
            add(SdkDataRequest("type", "SEND_DATA"))
            add(SdkDataRequest("DEVICE_NAME", deviceName))
            add(SdkDataRequest("PROFILE_NAME", profileName))
        }
        is PushCheckOtpRequest -> {
            add(SdkDataRequest("type", "CHECK_OTP"))
            add(SdkDataRequest("OTP", otp))
        }
        is PushBelTokenRequest -> {
            add(SdkDataRequest("type", "SEND_DATA"))
            add(SdkDataRequest("belToken", belToken))
            add(SdkDataRequest("belTokenSignature", belTokenSignature))
        }
    }
}.toImmutableList()

/**
 * Only flags that are exactly true add an entry, so false and null both skip it. For example, with
 * profileID and terminalName true, the result is seaId followed by terminalName.
 */
fun RetrieveSseInfoRequest.profileFlagRequests(): List<SdkDataRequest> = mutableListOf<SdkDataRequest>().apply {
    if (profileID == true) { add(SdkDataRequest("seaId", null)) }
    if (profileInformation == true) { add(SdkDataRequest("profilName", null)) }
    if (terminalName == true) { add(SdkDataRequest("terminalName", null)) }
    if (terminalInfo == true) { add(SdkDataRequest("seaTerminalInformation", null)) }
    // This return exits the whole function from inside the inline apply, so the mutable list
    // itself is returned without being made immutable.
    return this
}

/**
 * Only non-null fields are sent, in the order seaId, profilName, terminalName. When all three are
 * null the list is empty.
 */
fun UpdateProfileInfoRequest.profileRequests(): List<SdkDataRequest> = listOfNotNull(
    profileID?.let { SdkDataRequest("seaId", it) },
    profileName?.let { SdkDataRequest("profilName", it) },
    terminalName?.let { SdkDataRequest("terminalName", it) })
