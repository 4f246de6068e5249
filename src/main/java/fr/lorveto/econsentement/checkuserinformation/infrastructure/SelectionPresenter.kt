/*
 * Echoes a chosen phone or mail to SelectionView as a dropdown item that uses the raw string for
 * both id and label.
 */
package fr.lorveto.econsentement.checkuserinformation.infrastructure

class SelectionPresenter(private val view : SelectionView) {
    fun onPhoneSelected(selectedPhoneNumber: String) {
        view.showSelectedPhone(toDropDownItem(selectedPhoneNumber));
    }

    fun onMailSelected(selectedMail: String) {
        view.showSelectedMail(toDropDownItem(selectedMail));
	}

    private fun toDropDownItem(value: String) =
        DropDownItemViewModel(
            id = value,
            label =  value
        )
}
