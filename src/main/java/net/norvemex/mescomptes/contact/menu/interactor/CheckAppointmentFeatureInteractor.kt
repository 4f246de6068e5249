/*
 * Decides whether appointment booking is offered. The RDV_V2 flag combined with a segment for
 * which isPart() holds enables it outright; otherwise the plain RDV flag decides.
 * isAppointmentEnabled only forwards to isRdvEnabled.
 */
package net.norvemex.mescomptes.contact.menu.interactor

import fr.lorveto.shared.featureflipper.FeatureFlag
import fr.lorveto.shared.featureflipper.FeatureFlipper
import fr.lorveto.shared.session.SessionStore

class CheckAppointmentFeatureInteractor(
    private val featureFlipper: FeatureFlipper,
    private val sessionRepository: SessionStore
) {

    fun isRdvEnabled(): Boolean {
        return if (isRdvV2Eligible()) true else featureFlipper.isEnabled(FeatureFlag.RDV)
    }

    fun isRdvV2Eligible(): Boolean {
        return featureFlipper.isEnabled(FeatureFlag.RDV_V2) &&
                sessionRepository.segment.isPart()
    }

    fun isAppointmentEnabled(): Boolean {
        return isRdvEnabled()
    }

}
