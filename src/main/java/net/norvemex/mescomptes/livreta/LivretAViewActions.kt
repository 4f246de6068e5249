package net.norvemex.mescomptes.livreta

/**
 * Actions a Livret A screen exposes: show an error, continue, or cancel.
 */
interface LivretAViewActions {
    fun showErrorMessage(text: String)
    fun onContinue()
    fun onCancel()
}
