/*
 * Callbacks for leaving the hub and for choosing a savings family.
 */
package fr.lorveto.android.common.hubsavings

interface SavingsHubListener {
    fun onBackPressed()

    fun onItemSelected(savingsFamilyType: String, isReview: Int)
}
