/*
 * Callbacks for a confirm action and for changes to two check states.
 */
package fr.lorveto.kyc.infrastructure

interface KycCheckListener {
    fun onConfirm()
    fun onCheckChanged(isFirstChecked: Boolean, isSecondChecked: Boolean)
}
