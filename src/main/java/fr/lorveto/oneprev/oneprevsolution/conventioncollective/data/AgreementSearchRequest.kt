/*
 * Immutable search criteria; its four fields fill the convention search URL placeholders.
 */
package fr.lorveto.oneprev.oneprevsolution.conventioncollective.data

import androidx.annotation.Keep

@Keep
data class AgreementSearchRequest(
    val businessLine: String,
    val companyName: String,
    val streetName: String,
    val postalCode: String
)
