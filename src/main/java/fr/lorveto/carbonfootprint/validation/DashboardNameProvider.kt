/*
 * Picks a dashboard name string for an application: equality with one ApplicationName constant
 * selects its own name, and every other value, including any added later, gets the default.
 */
package fr.lorveto.carbonfootprint.validation

import fr.lorveto.shared.entity.versioning.ApplicationName

class DashboardNameProvider {

    companion object {
        private const val DASHBOARD_NAME_HELLOBANK = "dashboard_ec_hb_part_mobile"
        private const val DASHBOARD_NAME_DEFAULT = "dashboard_ec_mb_part_mobile"
    }

    fun dashboardName(applicationName: ApplicationName) =
        if (applicationName == ApplicationName.HELLOBANK) DASHBOARD_NAME_HELLOBANK else DASHBOARD_NAME_DEFAULT
}
