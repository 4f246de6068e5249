/*
 * Holds one EligibilityView and returns that same instance on every call.
 */
package fr.lorveto.personalloan.eligibility

import fr.lorveto.personalloan.eligibility.infrastructure.EligibilityView

class EligibilityViewHolder(
    private val view: EligibilityView
) {
    fun eligibilityView(): EligibilityView = view
}
