/*
 * Maps a default profile to a MasterbotCodes gender code.
 */
package fr.lorveto.masterbot.infrastructure

import fr.lorveto.masterbot.MasterbotCodes
import fr.lorveto.shared.entity.user.DefaultProfile

class UserTypeCodeMapper : UserCodeMapper {

    override fun mapUserType(placeholder: DefaultProfile?) =
        when (placeholder) {
            // Any other value, including null, falls back to MasterbotCodes.MAN.
            DefaultProfile.DEFAULT_WOMAN -> MasterbotCodes.WOMAN
            else -> MasterbotCodes.MAN
        }
}
