package fr.lorveto.aggregationrepository.infrastructure.http

import org.threeten.bp.LocalDate

/**
 * Class regrouping informations about bnp cgu
 */
data class CguBnpVersion(
    val version: String,
    val begin: LocalDate,
    val end: LocalDate?,
    val enabled: Boolean,
    val html: CguSegmentLink,
    val pdf: CguSegmentLink
)
