/*
 * Request-side campaign reference that carries only a non-null name.
 */
package fr.lorveto.hubproduct.callback.domain

data class CampaignRequest(
        val name: String
)
