/*
 * Pending contract-sign payload that Jackson reads from French-keyed JSON into a BaseData
 * subclass; statut and codeErreur are the only nullable fields.
 */
package fr.lorveto.bellaren.network.model.bnp.pending

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import fr.lorveto.shared.android.network.response.BaseData

/**
 * Keys in the server JSON that have no matching property are skipped, so deserialization does not
 * fail on them.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@Keep
data class JsonContractSignPending(

    @JsonProperty("codeRetour")
    val codeRetour: Int,

    @JsonProperty("message")
    val message: String,

    @JsonProperty("statut")
    val status: String?,

    @JsonProperty("finProcessus")
    val finProcessus: Boolean,

    @JsonProperty("succes")
    val succes: Boolean,

    @JsonProperty("codeErreur")
    val codeErreur: String?

) : BaseData()
