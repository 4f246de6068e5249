/*
 * Callbacks a view receives when the user cancels or asks for a resend.
 */
package fr.lorveto.pisp.validation.infrastructure

interface ValidationEvents {

    fun onCancel()

    fun onResend()
}
