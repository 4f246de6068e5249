/*
 * Turns security information into alert and order button visibility, each button shown only when
 * its flag equals 1.
 */
package com.melretix.cbmd.snapshot.mapper

import com.melretix.cbmd.snapshot.models.SnapshotAlertAndOrderButtonsVm
import com.melretix.cci.mobile.module.mdservice.model.business.response.SecurityInformation
import com.melretix.cci.mobile.module.mdservice.transform.Transform

class SnapshotAlertAndOrderButtonsVmMapper :
    Transform<SecurityInformation?, SnapshotAlertAndOrderButtonsVm> {

    override fun transform(
        securityInformation: SecurityInformation?
    ): SnapshotAlertAndOrderButtonsVm {
        // A null input makes both comparisons null == 1, which is false, so both buttons are
        // hidden; any flag other than 1 also hides its button.
        return SnapshotAlertAndOrderButtonsVm(
            alertButtonVisible = securityInformation?.isAlertAllowed == ALERT_ALLOWED,
            orderButtonVisible = securityInformation?.idIstradable == IS_TRADABLE
        )
    }

    private companion object {
        const val ALERT_ALLOWED = 1
        const val IS_TRADABLE = 1
    }
}
