package fr.lorveto.waferror.domain

/**
 * A request refused by the web application firewall: its incident id and its eq reference.
 */
data class WafError(val id: String, val eq: String)
