/*
 * Turns the SDK's request and response objects into readable key = value text and writes it to
 * Timber at debug level under one tag. logResponse is the main entry point. It calls
 * formatResponse, which joins the section formatters in a fixed order, and each formatter returns
 * an empty string when its input is null. The full text then goes through logLongMessage, so a
 * large response is split across several log calls. logRequest builds one line from a service
 * name, an optional parameter and optional data requests, and the class keeps no state between
 * calls.
 */
package fr.lorveto.keypass.rewrite.tasdkwrapper

import com.alremex.bfi.wta.protocol.common.SdkAppName
import com.alremex.bfi.wta.protocol.common.SdkCommonResponse
import com.alremex.bfi.wta.protocol.common.SdkContext
import com.alremex.bfi.wta.protocol.common.SdkDataRequest
import com.alremex.bfi.wta.protocol.common.SdkDataResponse
import com.alremex.bfi.wta.protocol.common.SdkMetaContext
import com.alremex.bfi.wta.protocol.common.SdkProfile
import com.alremex.bfi.wta.protocol.common.SdkProof
import com.alremex.bfi.wta.protocol.common.SdkTerminalInformation
import com.alremex.bfi.wta.protocol.common.SdkTransaction
import timber.log.Timber

class TaSdkLogFormatter {

    companion object {
        /**
         * Every log call in this class uses this tag, so all SDK traffic can be filtered under one
         * name.
         */
        private const val NEW_KEYPASS = "NEW_KEYPASS"
    }
    
    fun logError(error: Throwable) {
        // Passes the Throwable itself to Timber at debug level, with no message text added.
        Timber.tag(NEW_KEYPASS).d(error)
    }

    fun logMessage(message: String) {
        Timber.tag(NEW_KEYPASS).d(message)
    }

    // Logs the message in chunks of at most 2048 characters
    fun logLongMessage(message: String) {
        // For example, a 5000-character message is logged as three pieces: 0–2048, 2048–4096 and
        // 4096–5000, with minOf keeping the last end index inside the string. An empty message
        // logs nothing, because the loop never runs.
        var offset = 0
        val maxCount = 2048
        while (offset < message.length) {
            Timber.tag(NEW_KEYPASS).d(message.substring(offset, minOf(offset + maxCount, message.length)))
            offset += maxCount
        }
    }

    /**
     * A null input gives an empty string, so formatResponse leaves the section out. Every nullable
     * formatter below follows the same null rule.
     */
    fun formatStorageData(storageData: ByteArray?): String {
        return if (null != storageData) {
            "\"storageData\" = \"${storageData}\"\n"
        } else {
            ""
        }
    }

    /**
     * Prints fifteen fields of the terminal information in a braced block, with one quoted key =
     * value per line.
     */
    fun formatTerminalInformation(seaTerminalInformation: SdkTerminalInformation?): String {
        return if (null != seaTerminalInformation) {
            val terminalInfo = seaTerminalInformation

            "{\n" +
                    "\"appIdent\" = \"${terminalInfo.appIdent}\"\n" +
                    "\"appName\" = \"${terminalInfo.appName}\"\n" +
                    "\"udid\" = \"${terminalInfo.udid}\"\n" +
                    "\"randomId\" = \"${terminalInfo.randomId}\"\n" +
                    "\"connection\" = \"${terminalInfo.connection}\"\n" +
                    "\"osName\" = \"${terminalInfo.osName}\"\n" +
                    "\"osVersion\" = \"${terminalInfo.osVersion}\"\n" +
                    "\"appVersion\" = \"${terminalInfo.appVersion}\"\n" +
                    "\"lang\" = \"${terminalInfo.lang}\"\n" +
                    "\"versionCryptoEngine\" = \"${terminalInfo.versionCryptoEngine}\"\n" +
                    "\"versionWhiteBox\" = \"${terminalInfo.versionWhiteBox}\"\n" +
                    "\"reportTRCLevel1\" = \"${terminalInfo.reportTRCLevel1}\"\n" +
                    "\"ipAddress\" = \"${terminalInfo.ipAddress}\"\n" +
                    "\"sdkVersion\" = \"${terminalInfo.sdkVersion}\"\n" +
                    "\"resultOfEnrollScript\" = \"${terminalInfo.resultOfEnrollScript}\"\n" +
                    "}\n"
        } else {
            ""
        }
    }

    fun formatMetaContext(sdkMetaContext: SdkMetaContext): String {
        // The leading newline puts each entry on its own line, and there is no trailing newline.
        return "\n" + "\"${sdkMetaContext.key}\" = \"${sdkMetaContext.value}\""
    }

    fun formatCompromissionReportId(compromissionReportId: String?): String {
        return if (null != compromissionReportId) {
            "\"compromissionReportId\" = \"${compromissionReportId}\"\n"
        } else {
            ""
        }
    }

    /**
     * The mapped list is added to the string through its toString. Items therefore appear between
     * square brackets, separated by ", ", and each starts on a new line because every item begins
     * with a newline. The same applies to every list formatter below.
     */
    fun formatTriggeredDetectors(sdkTriggeredDetectorList: List<String>?): String {
        return if (null != sdkTriggeredDetectorList) {
            "\"sdkTriggeredDetectorList\" = {" +
                    sdkTriggeredDetectorList.map {
                        "\n" + "\"${it}\""
                    } +
                    "}\n"
        } else {
            ""
        }
    }

    /**
     * Nests the proof's meta contexts inside the proof block through formatMetaContexts.
     */
    fun formatProof(sdkProof: SdkProof?): String {
        return if (null != sdkProof) {
            "{\n" +
                    "\"proof\" = \"${sdkProof.proof}\"\n" +
                    formatMetaContexts(sdkProof.sdkMetaContextProofList) +
                    "}\n"
        } else {
            ""
        }
    }

    /**
     * Used for the proof, profiles, transactions and contexts; each entry is produced by
     * formatMetaContext.
     */
    fun formatMetaContexts(sdkMetaContextList: ArrayList<SdkMetaContext>?): String {
        return if (null != sdkMetaContextList) {
            "\"sdkMetaContextList\" = {" +
                    "\"" +
                    sdkMetaContextList.map { formatMetaContext(it) } +
                    "}\n"
        } else {
            ""
        }
    }

    fun formatAuthenticationFactors(sdkAuthenticationFactorList: List<String>?): String {
        return if (null != sdkAuthenticationFactorList) {
            "\"sdkAuthenticationFactorList\" = {" +
                    sdkAuthenticationFactorList.map {
                        "\n" + "\"${it}\""
                    } +
                    "}\n"
        } else {
            ""
        }
    }

    /**
     * Unlike the other list formatters, this one has no key, no braces and no trailing newline,
     * and its output becomes the second %s argument in logRequest. A null list gives an empty
     * string, and an empty list gives "with\n[]".
     */
    fun formatDataRequests(sdkDataRequestList: List<SdkDataRequest>?): String {
        return if (null != sdkDataRequestList) {
            "with\n" +
                    sdkDataRequestList.map {
                        "\n" + "\"${it.key}\" = \"${it.value}\"\n"
                    }
        } else {
            ""
        }
    }

    fun formatAppNames(sdkAppNameList: List<SdkAppName>?): String {
        return if (null != sdkAppNameList) {
            "\"sdkContextList\" = {" +
                    sdkAppNameList.map {
                        "{\n" +
                                "\"profiles = \"${it.profiles}\"\n" +
                                "\"name = \"${it.name}\"\n" +
                                "}\n"
                    } +
                    "}\n"
        } else {
            ""
        }
    }

    /**
     * Each profile becomes a braced block of six fields followed by its own meta contexts.
     */
    fun formatProfiles(sdkProfileList: ArrayList<SdkProfile>?): String {
        return if (null != sdkProfileList) {
            "\"sdkContextList\" = {" +
                    sdkProfileList.map {
                        "{\n" +
                                "\"seaId\" = \"${it.seaId}\"\n" +
                                "\"nbPendingTrs\" = \"${it.nbPendingTrs}\"\n" +
                                "\"profileName\" = \"${it.profileName}\"\n" +
                                "\"alias\" = \"${it.alias}\"\n" +
                                "\"status\" = \"${it.status}\"\n" +
                                "\"deviceName\" = \"${it.deviceName}\"\n" +
                                formatMetaContexts(it.sdkMetaContextList) +
                                "}\n"
                    } +
                    "}\n"
        } else {
            ""
        }
    }

    /**
     * Same layout as formatProfiles: six transaction fields, then the transaction's meta contexts.
     */
    fun formatTransactions(sdkTransactionList: ArrayList<SdkTransaction>?): String {
        return if (null != sdkTransactionList) {
            "\"sdkTransactionInfosList\" = {" +
                    sdkTransactionList.map {
                        "{\n" +
                                "\"transactionId\" = \"${it.transactionId}\"\n" +
                                "\"transactionStatus\" = \"${it.transactionStatus}\"\n" +
                                "\"transactionTitle\" = \"${it.transactionTitle}\"\n" +
                                "\"logo\" = \"${it.logo}\"\n" +
                                "\"transactionType\" = \"${it.transactionType}\"\n" +
                                "\"transactionDate\" = \"${it.transactionDate}\"\n" +
                                formatMetaContexts(it.sdkMetaContextList) +
                                "}\n"
                    } +
                    "}\n"
        } else {
            ""
        }
    }

    /**
     * Five context fields per entry, followed by that entry's meta contexts.
     */
    fun formatContexts(sdkContextList: ArrayList<SdkContext>?): String {
        return if (null != sdkContextList) {
            "\"sdkContextList\" = {" +
                    sdkContextList.map {
                        "{\n" +
                                "\"contextId\" = \"${it.contextId}\"\n" +
                                "\"transactionId\" = \"${it.transactionId}\"\n" +
                                "\"context\" = \"${it.context}\"\n" +
                                "\"transactionDate\" = \"${it.transactionDate}\"\n" +
                                "\"transactionType\" = \"${it.transactionType}\"\n" +
                                formatMetaContexts(it.sdkMetaContextList) +
                                "}\n"
                    } +
                    "}\n"
        } else {
            ""
        }
    }

    fun formatDataResponses(sdkDataResponseList: ArrayList<SdkDataResponse>?): String {
        return if (null != sdkDataResponseList) {
            "\"sdkDataResponseList\" = {" +
                    sdkDataResponseList.map {
                        "\n" + "\"${it.key}\" = \"${it.value}\""
                    } +
                    "}\n"
        } else {
            ""
        }
    }

    /**
     * The return code and label are always printed. Every later section is appended in this fixed
     * order and is left out when its field is null. The result ends with a closing brace and no
     * newline.
     */
    fun formatResponse(response: SdkCommonResponse): String {
        return "{\n" +
                "\"sdkReturnCode\" = \"${response.sdkReturnCode}\"\n" +
                "\"sdkReturnLabel\" = \"${response.sdkReturnLabel}\"\n" +
                formatDataResponses(response.sdkDataResponseList) +
                formatTransactions(response.sdkTransactionInfosList) +
                formatContexts(response.sdkContextList) +
                formatProfiles(response.sdkProfileList) +
                formatProof(response.sdkProof) +
                formatTerminalInformation(response.seaTerminalInformation) +
                formatStorageData(response.storageData) +
                formatAuthenticationFactors(response.sdkAuthenticationFactorList) +
                formatAppNames(response.sdkAppNameList) +
                formatTriggeredDetectors(response.sdkTriggeredDetectorList) +
                formatCompromissionReportId(response.compromissionReportId) +
                "}"
    }

    /**
     * For example, "abc" gives "with abc" and null gives "".
     */
    fun formatParameter(parameter: String?): String {
        return parameter?.let { "with $parameter" } ?: ""
    }

    fun logResponse(serviceName: String, response: SdkCommonResponse) {
        // Goes through logLongMessage rather than a single Timber call, so a response with many
        // lists is split into 2048-character pieces. The leading arrow marks a return.
        logLongMessage("<-- SDK TA $serviceName return\n ${formatResponse(response)}")
    }

    fun logRequest(
        serviceName: String,
        parameter: String? = null,
        requests: List<SdkDataRequest>? = null
    ) {
        // Uses Timber's format arguments. With no parameter and no requests, both %s become empty,
        // so logRequest("x") logs "--> SDK TA x call" followed by two spaces. With parameter "p",
        // the line reads "--> SDK TA x call with p " followed by the requests text.
        Timber.tag(NEW_KEYPASS)
            .d("--> SDK TA $serviceName call %s %s", formatParameter(parameter), formatDataRequests(requests))
    }
}
