/*
 * Labelled fee line read from JSON, where the label is declared non-null and the value may be
 * null.
 */
package fr.lorveto.bourse.transactionnel.portefeuille.orders.detail.repository

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties

@JsonIgnoreProperties(ignoreUnknown = true)
@Keep
data class JsonSecurityFeesDetail(
    val label: String,
    val value: String?
)
