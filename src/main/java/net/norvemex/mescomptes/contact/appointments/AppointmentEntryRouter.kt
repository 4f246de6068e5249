package net.norvemex.mescomptes.contact.appointments

import android.content.Context
import android.content.Intent
import fr.lorveto.shared.featureflipper.FeatureFlag
import fr.lorveto.shared.featureflipper.FeatureFlipper
import fr.lorveto.shared.session.SessionStore
import net.norvemex.mescomptes.contact.appointments.create.AppointmentCreateActivity
import net.norvemex.mescomptes.contact.appointments.create.part.AppointmentPartCreateActivity

class AppointmentEntryRouter(val featureFlipper: FeatureFlipper, val sessionRepository: SessionStore) {

    /**
     * Routes to the part-creation screen only when RDV_V2 is enabled and the session segment is PART
     * (customers and prospects alike); every other case, including the flag being off, uses the
     * standard creation screen.
     */
    fun getLaunchIntent(context: Context): Intent {
        return if (featureFlipper.isEnabled(FeatureFlag.RDV_V2)
            && sessionRepository.segment.isPart()) {

            getPartCreateLauncher().createIntent(context)
        } else {
            getCreateLauncher().createIntent(context)
        }
    }

    /**
     * Exposed as methods returning the companions so the chosen launcher can be replaced without
     * changing the routing rule.
     */
    fun getCreateLauncher(): AppointmentCreateActivity.Companion = AppointmentCreateActivity
    fun getPartCreateLauncher(): AppointmentPartCreateActivity.Companion = AppointmentPartCreateActivity
}
