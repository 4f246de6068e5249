/*
 * Declares how the AISP app-to-app flow gets its per-step objects: each method takes that step's
 * module type from the fr.lorveto app2app library and returns the app-side hook for the step, as a
 * listener, injector, binder or attacher. The interface holds no state and imposes no call order.
 * What each returned object connects is left to the implementation.
 */
package net.norvemex.mescomptes.app2app.aisp

import fr.lorveto.app2app.aisp.confirmation.ConfirmationDataSourceProvider
import fr.lorveto.app2app.aisp.consent.cancel.ConsentCancelDataSourceProvider
import fr.lorveto.app2app.aisp.error.ErrorViewHolder
import fr.lorveto.app2app.aisp.preparation.PreparationModule
import fr.lorveto.app2app.aisp.validation.ValidationModule
import fr.lorveto.app2app.aisp.validation.ValidationViewModule
import net.norvemex.mescomptes.app2app.aisp.confirmation.ActivityInjector as ConfirmationActivityInjector
import net.norvemex.mescomptes.app2app.aisp.validation.remotekeypass.ActivityAttacher
import net.norvemex.mescomptes.app2app.aisp.preparation.PreparationListener
import net.norvemex.mescomptes.app2app.aisp.error.ActivityInjector as ErrorActivityInjector
import net.norvemex.mescomptes.app2app.aisp.validation.localkeypass.ValidationListener
import net.norvemex.mescomptes.app2app.aisp.validation.sms.ActivityBinder

interface App2AppAispComponent {

    fun preparationComponent(app2AppPreparationModule: PreparationModule): PreparationListener

    /**
     * The three validation variants (local key pass, SMS and remote key pass) each also require
     * the consent-cancel provider alongside their validation module. Local and remote key pass
     * share ValidationModule, while SMS takes ValidationViewModule instead.
     */
    fun localKeyPassComponent(
        app2AppKeyPassValidationModule: ValidationModule,
        app2AppCancelConsentModule: ConsentCancelDataSourceProvider
    ): ValidationListener

    fun confirmationComponent(app2AppConfirmationModule: ConfirmationDataSourceProvider): ConfirmationActivityInjector

    fun smsComponent(
        app2AppSmsValidationModule: ValidationViewModule,
        app2AppCancelConsentModule: ConsentCancelDataSourceProvider
    ): ActivityBinder

    fun remoteKeyPassComponent(
        app2AppKeyPassValidationModule: ValidationModule,
        app2AppCancelConsentModule: ConsentCancelDataSourceProvider
    ): ActivityAttacher

    fun errorComponent(app2AppErrorModule: ErrorViewHolder): ErrorActivityInjector
}
