package net.norvemex.mescomptes.demat.subscription

import fr.lorveto.demat.subscription.confirmation.ConfirmationViewHolder
import fr.lorveto.demat.subscription.validation.ValidationModule
import net.norvemex.mescomptes.demat.subscription.confirmation.ConfirmationActivityInjector
import net.norvemex.mescomptes.demat.subscription.step1.DematSubscriptionStep1Injector
import net.norvemex.mescomptes.demat.subscription.validation.ActivityCallback

/**
 * Shared scope for the subscription flow, fetched from the scope manager by this interface's class
 * and disposed once the confirmation screen finishes.
 */
interface DematSubscriptionComponent {

    fun createConfirmationComponent(module: ConfirmationViewHolder): ConfirmationActivityInjector
    fun createValidationComponent(module: ValidationModule): ActivityCallback
    fun createStep1Component(): DematSubscriptionStep1Injector
}
