package fr.lorveto.core.entity.chatbot

import fr.lorveto.shared.entity.user.DefaultProfile
import java.io.File
import java.util.UUID

/**
 * Classe métier représentant l'utilisateur connecté à la messagerie
 *
 * @property id UUID de l'utilisateur connecté
 * @property title Civilité de l'utilisateur connecté
 * @property firstName Prénom de l'utilisateur connecté
 * @property lastName Nom de l'utilisateur connecté
 * @property avatar Photo de profil de l'utilisateur connecté
 * @property avatarPlaceholder Placeholer de la photo de profil de l'utilisateur connecté
 */
data class ChatbotUser(
    val id: UUID,
    val title: ChatbotTitle?,
    val firstName: String?,
    val lastName: String?,
    val avatar: File?,
    val avatarPlaceholder: DefaultProfile?
) {
    /**
     * Empty companion, so extension functions can attach to ChatbotUser itself.
     */
    companion object {}

    /**
     * Each title carries the numeric id that fromId reads back.
     */
    enum class ChatbotTitle(val id: Int) {
        MISTER(1),
        MISS(0);

        companion object {

            /**
             * Only 1 maps to MISTER; 0 and any unknown id fall back to MISS.
             */
            fun fromId(title: Int): ChatbotTitle =
                when (title) {
                    1 -> MISTER
                    else -> MISS
                }
        }
    }
}
