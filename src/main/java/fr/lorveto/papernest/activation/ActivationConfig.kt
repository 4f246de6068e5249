package fr.lorveto.papernest.activation

import fr.lorveto.shared.entity.versioning.ApplicationName

class ActivationConfig {

    /**
     * Returns the package name matching the application.
     */
    fun getPackageName(applicationName: ApplicationName): String {
        // Any application other than HELLOBANK falls through to the default package name, so a
        // newly added application name silently gets it.
        return if (applicationName == ApplicationName.HELLOBANK) {
            "parcoursmetier_pn_hb_part_mobile"
        } else {
            "parcoursmetier_pn_mb_part_mobile"
        }
    }

    /**
     * Returns the brand code matching the application.
     */
    fun getBrandCode(applicationName: ApplicationName): String {
        // Same fallback rule as the package name: only HELLOBANK gets "02", every other
        // application gets "01".
        return if (applicationName == ApplicationName.HELLOBANK) {
            "02"
        } else {
            "01"
        }
    }

    companion object
}
