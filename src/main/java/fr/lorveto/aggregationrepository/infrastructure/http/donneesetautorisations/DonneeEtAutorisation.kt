/*
 * Immutable record holding an id, tppId, tppName, scope, and nullable approval and expiration
 * dates.
 */
package fr.lorveto.aggregationrepository.infrastructure.http.donneesetautorisations

import org.threeten.bp.LocalDate

data class DonneeEtAutorisation(
    val id: String,
    val tppId: String,
    val tppName: String,
    val scope: String,
    val approvalDate: LocalDate?,
    val approvalExpiration: LocalDate?
)
