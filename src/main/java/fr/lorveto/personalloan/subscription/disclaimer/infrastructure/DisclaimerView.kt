/*
 * Lets the disclaimer presenter toggle whether the disclaimer is mandatory or advance the flow.
 */
package fr.lorveto.personalloan.subscription.disclaimer.infrastructure

interface DisclaimerView {
    fun setMandatory(mandatory: Boolean)
    fun goToNextStep()
}
