/*
 * Client data combining InfoClient's three flags with InfoClientLight's names, plus a numeric
 * title, respectTitle and indicIncitation.
 */
package fr.lorveto.authentication.entity

data class RawInfoClient(
        val haveAggregation: Boolean,
        val isVirementInternationalActivated: Boolean,
        val isVirementInstantActivated: Boolean,
        val title: Int,
        val firstName: String,
        val lastName: String,
        val indicIncitation: Boolean,
        val respectTitle: String
)
