/*
 * Carries the project and document-type identifiers substituted into the recap PDF URL.
 */
package fr.lorveto.personalloan.subscription.recap.repository

import androidx.annotation.Keep

@Keep
data class PersonalLoanRecapPdfRequest(
    val projectId: String,
    val idTypeDoc : String
)
