/*
 * Contract that turns the view-side modules of each email editing screen into the binder, injector
 * or listener that the screen is wired through. The step 1 fragment, for instance, fetches this
 * provider from the app scope manager, calls createStep1Flow and then bindView on the result.
 */
package net.norvemex.mescomptes.fiabilisationemail.editemail

import fr.lorveto.fiabilisationemail.activation.ActivationController
import fr.lorveto.fiabilisationemail.confirmation.ConfirmationViewHolder
import fr.lorveto.fiabilisationemail.editemail.loadstep.EmailLoadStepViewHolder
import fr.lorveto.fiabilisationemail.editemail.step1.Step1ViewHolder
import fr.lorveto.fiabilisationemail.editemail.step1validation.Step1ValidationViewHolder
import fr.lorveto.fiabilisationemail.editemail.step2validation.Step2ValidationViewHolder
import fr.lorveto.fiabilisationemail.newcode.NewCodePresenter
import net.norvemex.mescomptes.fiabilisationemail.activation.ActivationInjector
import net.norvemex.mescomptes.fiabilisationemail.activationconfirmation.EmailActivationConfirmationInjector
import net.norvemex.mescomptes.fiabilisationemail.editemail.step1.Step1Binder
import net.norvemex.mescomptes.fiabilisationemail.editemail.step2.Step2EditEmailOnResultListener

interface EditEmailModuleProvider {
	fun createEmailActivationFlow(
		emailActivationModule: ActivationController
	): ActivationInjector
	
	fun createActivationConfirmationFlow(
		emailActivationConfirmationModule: ConfirmationViewHolder
	): EmailActivationConfirmationInjector
	
	/**
	 * The only flow that takes two modules: step 1 validation and the load step.
	 */
	fun createEditEmailFlow(
		emailStep1ValidationModule: Step1ValidationViewHolder,
		emailLoadStepModule: EmailLoadStepViewHolder
	): EmailEditActivityBinder
	
	fun createStep1Flow(
		emailStep1Module: Step1ViewHolder
	): Step1Binder
	
	/**
	 * Takes the activation controller together with the step 2 validation and new code modules.
	 */
	fun createStep2Flow(
		emailActivationModule: ActivationController,
		emailStep2ValidationModule: Step2ValidationViewHolder,
		emailNewCodeModule: NewCodePresenter
	): Step2EditEmailOnResultListener
}
