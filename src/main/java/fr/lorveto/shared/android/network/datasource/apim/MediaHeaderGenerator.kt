/*
 * Picks the Media header code from the application name and whether the device is a tablet, giving
 * one fixed code for each pair; subclasses may override getAppCode.
 */
package fr.lorveto.shared.android.network.datasource.apim

import fr.lorveto.shared.entity.versioning.ApplicationName

open class MediaHeaderGenerator(
    private val isTablet: Boolean,
    private val applicationName: ApplicationName
) {

    open fun getAppCode(): String =
        when (applicationName) {
            ApplicationName.HELLOBANK -> helloBankCode
            ApplicationName.MESCOMPTES -> mesComptesCode
        }

    private val helloBankCode: String
        get() = if (isTablet) "091" else "083"

    private val mesComptesCode: String
        get() = if (isTablet) "098" else "066"
}
