/*
 * Returns one of two fixed skill ids, depending on whether the SessionStore reports the session as
 * expired.
 */
package net.norvemex.mescomptes.contact.chatbot

import fr.lorveto.shared.session.SessionStore

class ChatbotSkillProvider(private val sessionRepository: SessionStore) {

    fun getSkillId(): String {
        return if (sessionRepository.isExpired) {
            "YOUR_SKILL_ID_1"
        } else {
            "YOUR_SKILL_ID_2"
        }
    }
}
