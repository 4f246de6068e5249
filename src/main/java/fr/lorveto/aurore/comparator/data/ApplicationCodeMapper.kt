package fr.lorveto.aurore.comparator.data

import fr.lorveto.shared.entity.versioning.ApplicationName

/**
 * Maps an application name to a specific bancassurance code
 */
class ApplicationCodeMapper {
    /**
     * HELLOBANK maps to "02"; every other application name, including any added later, falls back
     * to "01".
     */
    fun getApplicationCode(applicationName: ApplicationName): String =
        if (applicationName == ApplicationName.HELLOBANK) {
        "02"
    } else {
        "01"
    }

    companion object {}
}
