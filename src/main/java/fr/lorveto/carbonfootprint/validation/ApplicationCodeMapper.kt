/*
 * Maps an ApplicationName to a two-character code: the one constant tested gets its own code, and
 * every other value gets the default.
 */
package fr.lorveto.carbonfootprint.validation

import fr.lorveto.shared.entity.versioning.ApplicationName

class ApplicationCodeMapper {

    companion object {
        private const val HELLOBANK_CODE = "02"
        private const val DEFAULT_CODE = "01"
    }

    fun applicationCode(applicationName: ApplicationName): String =
        if (applicationName == ApplicationName.HELLOBANK) HELLOBANK_CODE else DEFAULT_CODE
}
