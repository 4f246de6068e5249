package fr.lorveto.aurore.comparator.data

import fr.lorveto.shared.entity.versioning.ApplicationName

/**
 * Maps an application name to a specific bancassurance parcours metier name
 */
class ParcoursMetierNameMapper {
    /**
     * HELLOBANK gets the hb journey name; every other application name falls back to the mb one.
     */
    fun getParcoursMetierName(applicationName: ApplicationName): String =
        if (applicationName == ApplicationName.HELLOBANK) {
        "parcoursmetier_in_hb_part_mobile"
    } else {
        "parcoursmetier_in_mb_part_mobile"
    }

    companion object {}
}
