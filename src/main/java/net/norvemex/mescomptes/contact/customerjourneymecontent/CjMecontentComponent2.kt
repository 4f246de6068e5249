/*
 * Dagger-style component contract that exposes the journey's root injector and two subcomponent
 * factories. Each factory takes a step's view holder and returns that step's injector.
 */
package net.norvemex.mescomptes.contact.customerjourneymecontent

import fr.lorveto.costumerjourneymecontent.prestep.infrastructure.PrestepViewHolder
import net.norvemex.mescomptes.contact.customerjourneymecontent.confirmation.ConfirmationInjector
import net.norvemex.mescomptes.contact.customerjourneymecontent.confirmation.ConfirmationViewHolder
import net.norvemex.mescomptes.contact.customerjourneymecontent.presentation.PresentationInjector

interface CjMecontentComponent2 {
    fun injector(): CjMecontentInjector
    fun presentationSubcomponent(cjMecontentPresentationModule: PrestepViewHolder): PresentationInjector
    fun confirmationSubcomponent(cjMecontentConfirmationModule: ConfirmationViewHolder): ConfirmationInjector
}
