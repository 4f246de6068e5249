/*
 * Screen-side contract that shows or hides the disclaimers when told to.
 */
package fr.lorveto.extrabankingservices.details.papernest.infrastructure

interface DisclaimersView {

    fun setDisclaimersVisible(visible: Boolean)
}
