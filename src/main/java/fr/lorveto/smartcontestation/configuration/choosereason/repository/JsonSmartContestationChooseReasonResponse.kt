/*
 * Models the two response shapes of the choose-reason endpoint as a sealed hierarchy, so callers
 * can match exhaustively on success or failure. The data source builds Success itself from a
 * parsed array, while FailureWithMessage is deserialized directly from the error body.
 */
package fr.lorveto.smartcontestation.configuration.choosereason.repository

import androidx.annotation.Keep

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@Keep
@JsonIgnoreProperties
sealed class JsonSmartContestationChooseReasonResponse {

    /**
     * The motives list is filled by the data source from a top-level JSON array, not from a JSON
     * field named motives.
     */
    @Keep
    @JsonIgnoreProperties(ignoreUnknown = true)
    data class Success(
        val motives: List<ContestationReason>
    ) : JsonSmartContestationChooseReasonResponse() {

        /**
         * Unknown JSON fields are skipped, and associatedDocuments is the only nullable property
         * of a reason.
         */
        @Keep
        @JsonIgnoreProperties(ignoreUnknown = true)
        data class ContestationReason(
            @JsonProperty("code") val code: String,
            @JsonProperty("label") val label: String,
            @JsonProperty("disclaimerText") val disclaimerText: String,
            @JsonProperty("topCardCancelled") val topCardCancelled: Boolean,
            @JsonProperty("topMentionFactDescription") val topMentionFactDescription: String,
            @JsonProperty("topMentionRecognizedAmount") val topMentionRecognizedAmount: Boolean,
            @JsonProperty("exigenceAttachement") val exigenceAttachement: String,
            @JsonProperty("associatedDocuments") val associatedDocuments: List<ContestationReasonDocument>?,
            @JsonProperty("description") val description: String
        )

        @Keep
        @JsonIgnoreProperties(ignoreUnknown = true)
        data class ContestationReasonDocument(
            @JsonProperty("docType") val docType: String,
            @JsonProperty("fileType") val fileType: String
        )
    }

    /**
     * details is nullable, so an error body without details still parses, while code and message
     * are required.
     */
    @Keep
    @JsonIgnoreProperties(ignoreUnknown = true)
    data class FailureWithMessage(
        @JsonProperty("code") val code: String,
        @JsonProperty("details") val details: List<String>?,
        @JsonProperty("message") val message: String
    ) : JsonSmartContestationChooseReasonResponse()
}
