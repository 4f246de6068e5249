/*
 * Extends the base validation view with the two final outcomes, validated and rejected.
 */
package fr.lorveto.app2app.aisp.validation.infrastructure

interface ValidationResultView : ValidationView {
    fun showValidated()
    fun showRejected()
}
