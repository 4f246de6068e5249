/*
 * Screen operations for the selected-cards flow's three possible outcomes.
 */
package fr.lorveto.paypal.mobile_payment.selectedcards.initialization.infrastructure

interface SelectedCardsView{
    fun selectContract(contractId: String)
    fun showUserName(userName: String)
    fun showEmpty()
}
