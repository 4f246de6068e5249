/*
 * Every method takes one or two module objects built by the caller and returns the component or
 * listener type for one PISP screen. An implementation is looked up through the app's scope
 * manager, as PispAccountSelectorActivity does before calling accountSelectorComponent and then
 * inject on the result. The modules carry whatever the screen supplies at that moment, often the
 * activity itself, so a new component is requested each time a screen is created.
 */
package net.norvemex.mescomptes.pisp

import fr.lorveto.android.common.profile.KeyPassStatusRepositoryFactory
import fr.lorveto.pisp.account.AccountModule
import fr.lorveto.pisp.account.PispAccountSelectorModule
import fr.lorveto.pisp.confirmation.ConfirmationDataSourceProvider
import fr.lorveto.pisp.error.ErrorViewHolder
import fr.lorveto.pisp.preparation.PreparationDataSources
import fr.lorveto.pisp.validation.ValidationModule
import fr.lorveto.pisp.validation.ValidationViewHolder
import fr.lorveto.pisp.validation.ValidationViewModule
import fr.lorveto.pisp.validation.init.InitScreen
import net.norvemex.mescomptes.pisp.accounts.PispAccountComponent
import net.norvemex.mescomptes.pisp.accounts.PispAccountSelectorComponent
import net.norvemex.mescomptes.pisp.confirmation.ActivityInjector
import net.norvemex.mescomptes.pisp.error.ErrorActivityListener
import net.norvemex.mescomptes.pisp.preparation.PispPreparationCallback
import net.norvemex.mescomptes.pisp.validation.localkeypass.LocalKeyPassValidationCallback
import net.norvemex.mescomptes.pisp.validation.remotekeypass.PispRemoteKeyPassValidationListener
import net.norvemex.mescomptes.pisp.validation.simple.PispSimpleValidationListener
import net.norvemex.mescomptes.pisp.validation.sms.PispSmsValidationCallback

/**
 * Declares the components of the PISP activities.
 */
interface PispComponent {

    fun preparationComponent(app2AppModule: PreparationDataSources,
                             keypassModule: KeyPassStatusRepositoryFactory): PispPreparationCallback

    fun errorComponent(pispErrorModule: ErrorViewHolder): ErrorActivityListener

    /**
     * The returned component's only member injects a PispAccountActivity.
     */
    fun accountComponent(pispAccountModule: AccountModule) : PispAccountComponent

    /**
     * PispAccountSelectorActivity calls this with a module wrapping itself, then injects itself
     * through the result.
     */
    fun accountSelectorComponent(pispAccountSelectorModule: PispAccountSelectorModule): PispAccountSelectorComponent

    /**
     * InitScreen is also required by the remote keypass and SMS validation methods below, so any
     * screen using one of these three must supply it.
     */
    fun simpleValidationComponent(pispInitValidationModule: InitScreen,
                                  pispModule: ValidationViewHolder): PispSimpleValidationListener

    /**
     * Unlike the remote keypass method, this one takes no InitScreen, only the
     * ValidationViewModule.
     */
    fun localKeypassValidationComponent(pispStrongAuthValidationModule: ValidationViewModule): LocalKeyPassValidationCallback

    fun remoteKeypassValidationComponent(pispInitValidationModule: InitScreen,
                                         pispStrongAuthValidationModule: ValidationViewModule): PispRemoteKeyPassValidationListener

    fun confirmationComponent(pispConfirmationModule: ConfirmationDataSourceProvider): ActivityInjector

    fun smsValidationComponent(pispInitValidationModule: InitScreen,
                               pispSmsValidationModule: ValidationModule): PispSmsValidationCallback

}
