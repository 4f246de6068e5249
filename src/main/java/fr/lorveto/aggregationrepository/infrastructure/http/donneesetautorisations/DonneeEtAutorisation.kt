package fr.lorveto.aggregationrepository.infrastructure.http.donneesetautorisations

import org.threeten.bp.f

/**
 * Both dates are nullable and may be absent.
 */
data class DonneeEtAutorisation(
    val id: String,
    val tppId: String,
    val tppName: String,
    val scope: String,
    val approvalDate: f?,
    val approvalExpiration: f?
)
