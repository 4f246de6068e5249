/*
 * Formats an IBAN for display. Depending on the session account's security level, it either masks
 * it to its last four characters through a string resource or splits it into blocks of four.
 */
package fr.lorveto.shared.android.formatter

import android.content.res.Resources
import fr.lorveto.shared.android.StringResources
import fr.lorveto.shared.entity.user.SecurityLevel
import fr.lorveto.shared.session.SessionStore
import fr.lorveto.shared.session.SessionStore.SessionException

class IbanFormatter(
    private val sessionRepository: SessionStore,
    private val resources: Resources,
) {

    fun formatIban(rawIban: String): String {
        val ibanSize = rawIban.length
        // Outside a password session only the last four characters are shown
        val masked = try {
            sessionRepository.account.level != SecurityLevel.PASSWORD && ibanSize > 4
        } catch (e: SessionException) {
            ibanSize > 4
        }
        return if (masked) {
            val lastChars = rawIban.substring(ibanSize - 4)
            resources.getString(StringResources.ibanMasked, lastChars)
        } else {
            // The last block may be shorter; ten characters split as 4, 4 and 2.
            rawIban.chunked(4).joinToString(" ")
        }
    }

    companion object
}
