/*
 * Display side of the confirmation screen; it receives subtitle text that is already resolved.
 */
package fr.lorveto.costumerjourneymecontent.confirmation.infrastructure

interface ConfirmationView {

    fun showSubtitle(subtitle: String)
}
