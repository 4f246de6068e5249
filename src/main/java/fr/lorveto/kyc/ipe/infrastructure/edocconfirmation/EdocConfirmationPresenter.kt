/*
 * Maps confirm, cancel and description visibility onto one EdocConfirmationView call each, and
 * holds no state.
 */
package fr.lorveto.kyc.ipe.infrastructure.edocconfirmation

class EdocConfirmationPresenter(
    private val view: EdocConfirmationView
) {
    fun onConfirm() {
        view.showConfirmation()
    }

    fun onCancel() {
        view.closeScreen()
    }

    fun updateDescriptionVisibility(isTextVisible: Boolean) {
            view.setDescriptionVisible(isTextVisible)
        }


}
