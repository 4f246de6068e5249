/*
 * Lets presenters ask the screen to move on to its next step.
 */
package fr.lorveto.transfer.configuration.unit.international.infrastructure

interface InternationalView {
    fun showNextStep()
}
