/*
 * Holds eleven nullable Boolean flags, one per particularity code, so each flag has three states:
 * true, false or null.
 */
package fr.lorveto.oneprev.oneprevsolution.initprevoyance.domain

/**
 * Unlike UserEligibility.eligibility, none of these flags is required.
 */
data class UserParticularity(
    val particularityDCD: Boolean?,
    val particularityENR: Boolean?,
    val particularityFOT: Boolean?,
    val particularityINB: Boolean?,
    val particularityING: Boolean?,
    val particularityINJ: Boolean?,
    val particularityOCI: Boolean?,
    val particularityRJB: Boolean?,
    val particularitySAR: Boolean?,
    val particularitySRA: Boolean?,
    val particularitySUR: Boolean?
)
