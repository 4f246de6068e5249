/*
 * Callbacks that a digital-key screen implements for closing, errors and success.
 */
package fr.lorveto.authentication.rpim.af90.sca.infrastructure.digitalkey

interface DigitalKeyView {
    fun onClose()
    fun showError()
    fun onSuccess()
}
