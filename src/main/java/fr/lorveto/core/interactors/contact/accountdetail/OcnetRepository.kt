/*
 * Produces the replacement content for a message whose content mentions "cnet".
 */
package fr.lorveto.core.interactors.contact.accountdetail

import fr.lorveto.core.entity.contact.MessageDetail

interface OcnetRepository {
    fun generateOcnetCode(message: MessageDetail): String
}
