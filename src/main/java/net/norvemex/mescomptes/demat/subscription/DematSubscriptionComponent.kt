/*
 * Declares the flow-level component that creates the injectors for the confirmation, validation
 * and step-one screens of the subscription flow.
 */
package net.norvemex.mescomptes.demat.subscription

import fr.lorveto.demat.subscription.confirmation.ConfirmationViewHolder
import fr.lorveto.demat.subscription.validation.ValidationModule
import net.norvemex.mescomptes.demat.subscription.confirmation.ConfirmationInjector
import net.norvemex.mescomptes.demat.subscription.step1.Step1Injector
import net.norvemex.mescomptes.demat.subscription.validation.ValidationCallback

interface DematSubscriptionComponent2 {

    /**
     * The confirmation activity passes a ConfirmationViewHolder that wraps itself, before its own
     * fields are injected.
     */
    fun createConfirmationComponent(module: ConfirmationViewHolder): ConfirmationInjector
    fun createValidationComponent(module: ValidationModule): ValidationCallback
    fun createStep1Component(): Step1Injector
}
