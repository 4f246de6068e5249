/*
 * Holds four link strings, one each for part, pro, bpf and hb.
 */
package fr.lorveto.aggregationrepository.infrastructure.http

data class CguSegmentLink(
    val part: String,
    val pro: String,
    val bpf: String,
    val hb: String
)
