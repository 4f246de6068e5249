/*
 * Bundles the eligibility error view and the hub product view so both can be handed on together.
 */
package fr.lorveto.cardupgrade.eligibility

import fr.lorveto.cardupgrade.eligibility.infrastructure.EligibilityErrorView
import fr.lorveto.cardupgrade.eligibility.infrastructure.HubProductView

class EligibilityViewHolder(
    private val view: EligibilityErrorView,
    private val hubProductView: HubProductView
) {
    fun getView() = view
    fun getHubProductView() = hubProductView
}
