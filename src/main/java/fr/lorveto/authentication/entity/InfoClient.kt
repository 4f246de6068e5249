/*
 * Client feature flags for aggregation, international and instant transfer activation, plus
 * shouldPromoteAnr.
 */
package fr.lorveto.authentication.entity

data class InfoClient(
        val haveAggregation: Boolean,
        val isVirementInternationalActivated: Boolean,
        val isVirementInstantActivated: Boolean,
        val shouldPromoteAnr: Boolean
)
