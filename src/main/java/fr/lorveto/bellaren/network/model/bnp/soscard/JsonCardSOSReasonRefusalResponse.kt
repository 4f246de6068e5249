/*
 * Wraps a refusal-reason reply whose data, unlike the ceiling reply's, cannot be null.
 */
package fr.lorveto.bellaren.network.model.bnp.soscard

import androidx.annotation.Keep

@Keep
data class JsonCardSOSReasonRefusalResponse(
    val codeRetour: String,
    val message: String,
    val data: JsonCardSOSReasonRefusalResponseData
)
