/*
 * Builds the SolicitationPresenter for a KycAwarenessUi, returning a new KycWarningPresenter bound
 * to that view on each call.
 */
package net.norvemex.mescomptes.kyc.gsk

import fr.lorveto.kyc.ipe.infrastructure.KycAwarenessUi
import fr.lorveto.kyc.ipe.infrastructure.SolicitationPresenter

class WarningPresenterFactory {

    fun createPresenter(view: KycAwarenessUi): SolicitationPresenter =
            KycWarningPresenter(view)
}
