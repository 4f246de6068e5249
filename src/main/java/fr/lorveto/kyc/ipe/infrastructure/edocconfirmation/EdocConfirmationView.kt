/*
 * Screen operations that EdocConfirmationPresenter drives: description visibility, showing the
 * confirmation and closing.
 */
package fr.lorveto.kyc.ipe.infrastructure.edocconfirmation

interface EdocConfirmationView {
    fun setDescriptionVisible(isTextVisible: Boolean)

    fun showConfirmation()

    fun closeScreen()
}
