/*
 * Contract for turning a possibly null default profile into an integer code.
 */
package fr.lorveto.masterbot.infrastructure

import fr.lorveto.shared.entity.user.DefaultProfile

interface UserCodeMapper{

    fun mapUserType(placeholder: DefaultProfile?): Int

}
