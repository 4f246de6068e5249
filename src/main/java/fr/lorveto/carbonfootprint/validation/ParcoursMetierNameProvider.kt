/*
 * Makes the same two-way choice as the dashboard name provider, but for the parcoursMetier name:
 * one ApplicationName constant selects its own string, and anything else gets the default.
 */
package fr.lorveto.carbonfootprint.validation

import fr.lorveto.shared.entity.versioning.ApplicationName

class ParcoursMetierNameProvider {

    companion object {
        private const val PARCOURSMETIER_NAME_HELLOBANK = "parcoursmetier_ec_hb_part_mobile"
        private const val PARCOURSMETIER_NAME_DEFAULT = "parcoursmetier_ec_mb_part_mobile"

    }

    fun parcoursMetierName(applicationName: ApplicationName) =
        if (applicationName == ApplicationName.HELLOBANK) PARCOURSMETIER_NAME_HELLOBANK else PARCOURSMETIER_NAME_DEFAULT
}
