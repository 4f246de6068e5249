/*
 * Declares a factory that assembles edoc objects from caller-supplied modules. One method turns a
 * detail controller, a KYC screen view holder and a document interactor factory into an
 * EdocActivityInjector. The other pairs a confirmation view holder with an interactor factory to
 * yield a ConfirmationBinder.
 */
package net.norvemex.mescomptes.demat.edoc

import fr.lorveto.edoc.DocumentByCollectIdInteractorFactory
import fr.lorveto.edoc.EdocDetailController
import fr.lorveto.kyc.KycScreenViewHolder
import fr.lorveto.kyc.ipe.EdocConfirmationViewHolder
import net.norvemex.mescomptes.demat.edoc.confirmation.ConfirmationBinder
import net.norvemex.mescomptes.kyc.gsk.InteractorFactory

interface EdocComponentFactory {
    /**
     * The returned injector is then used to fill an EdocActivity's dependencies.
     */
    fun createEdocComponent(
        edocModule: EdocDetailController,
        kycLegacyFooterModule: KycScreenViewHolder,
        edocRepositoryModule: DocumentByCollectIdInteractorFactory
    ): EdocActivityInjector

    /**
     * This is separate from the activity injector, so confirmation wiring needs only these two
     * modules.
     */
    fun createConfirmationController(
        kycEdocConfirmationViewModule: EdocConfirmationViewHolder,
        greenGlobalSolicitationsModule: InteractorFactory
    ): ConfirmationBinder
}
