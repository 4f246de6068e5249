/*
 * Lets a screen receive the listener that drives step navigation.
 */
package net.norvemex.mescomptes.fiabilisationemail.editemail

interface StepListenerAware {
	fun setStepListener(stepListener: EditEmailStepListener)
}
