/*
 * Relays each outcome of the selected-cards flow to one SelectedCardsView call: user name, empty
 * state or contract selection.
 */
package fr.lorveto.paypal.mobile_payment.selectedcards.initialization.infrastructure

class SelectedCardsNavigator(
    private val view: SelectedCardsView
) {
    fun onUserName(userName: String){
        view.showUserName(userName)
    }

    fun onEmpty(){
        view.showEmpty()
    }

    fun onContract(contractId: String){
        view.selectContract(contractId)
    }
}
