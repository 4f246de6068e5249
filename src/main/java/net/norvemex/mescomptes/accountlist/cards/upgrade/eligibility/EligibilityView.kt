/*
 * View contract for showing a card upgrade eligibility status and its details.
 */
package net.norvemex.mescomptes.accountlist.cards.upgrade.eligibility

interface EligibilityView {

    fun showEligibilityStatus(title: Int)

    fun showEligibilityDetails(description: String, messageTitle: Int, reasonText: Int)

}
