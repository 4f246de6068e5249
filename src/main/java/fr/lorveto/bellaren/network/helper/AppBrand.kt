/*
 * Wraps an ApplicationName and maps it to a short brand label.
 */
package fr.lorveto.bellaren.network.helper

import fr.lorveto.shared.entity.versioning.ApplicationName

class AppBrand(
    val applicationName: ApplicationName
) {
    val label: String
        get() = when (this.applicationName) {
            ApplicationName.HELLOBANK -> "HB"
            ApplicationName.MESCOMPTES -> "BNPP"
        }

    companion object
}
