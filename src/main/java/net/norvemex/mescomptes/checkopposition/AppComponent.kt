/*
 * Declares factory methods that each take a module or presenter and return an injector or
 * subcomponent for the check opposition screens.
 */
package net.norvemex.mescomptes.checkopposition

import fr.lorveto.checkopposition.CheckAccountModule
import fr.lorveto.checkopposition.CheckOppositionPresenter
import fr.lorveto.checkopposition.CheckOppositionValidationModule
import fr.lorveto.checkopposition.InitCheckOppositionModule

interface AppComponent {

    fun createOppositionModuleComponent(module: InitCheckOppositionModule) : ChooseAccountInjector
    fun createAccountModuleComponent(module: CheckOppositionValidationModule) : SubcomponentFactory
    /**
     * The controller and the choose-account activity both call this, each passing a
     * CheckAccountModule built around itself.
     */
    fun createCheckOppositionComponent(module: CheckAccountModule)  : CheckOppositionInjector
    fun createConfirmationActivityComponent(module: CheckOppositionPresenter) : ConfirmationActivitySubcomponent

}
