/*
 * Returned by createStep1Flow; the step 1 fragment passes itself to bindView.
 */
package net.norvemex.mescomptes.fiabilisationemail.editemail.step1

interface Step1Binder {
	fun bindView(view: EmailStep1Fragment)
}
