/*
 * Holds the SOS card anti-fraud reply payload: a numeric return code and a message.
 */
package fr.lorveto.bellaren.network.model.bnp.soscard

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import fr.lorveto.shared.android.network.response.BaseData

/**
 * Unknown JSON fields are skipped, so only codeRetour and message are read.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class CardSOSAntiFraudData(
    @JsonProperty("codeRetour")
    val codeRetour: Int,
    @JsonProperty("message")
    val message: String
) : BaseData()
