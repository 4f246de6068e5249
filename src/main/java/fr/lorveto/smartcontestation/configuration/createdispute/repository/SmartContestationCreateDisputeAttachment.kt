/*
 * Holds one attached document's identifier, file type and file name, serialized as an entry of the
 * request's attachedFiles list.
 */
package fr.lorveto.smartcontestation.configuration.createdispute.repository

import androidx.annotation.Keep

import com.fasterxml.jackson.annotation.JsonProperty

@Keep
data class SmartContestationCreateDisputeAttachment (
    @param:JsonProperty("idDocument") val idDocument: String,
    @param:JsonProperty("filetype") val filetype: String,
    @param:JsonProperty("fileName") val fileName: String
)
