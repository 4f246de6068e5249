/*
 * Maps a contact's type to analytics tag strings. One function builds the full set of screen and
 * button tags for the contact detail page. The other gives the screen tag shown when the contact
 * is absent. Both sit in a companion named DefaultAnalyticsMapper, so callers reach them through
 * the interface name without an instance. They keep no state and depend only on the ContactType,
 * either passed in or read from the contact.
 */
package net.norvemex.mescomptes.contact.eprivate

import fr.lorveto.core.entity.contact.eprivate.Contact
import fr.lorveto.core.entity.contact.eprivate.ContactType
import net.norvemex.mescomptes.contact.eprivate.detail.EPrivateContactDetailAnalytics

interface EPrivateContactAnalyticsMapper {

    companion object DefaultAnalyticsMapper {

        /**
         * Chooses by ePrivateContact.type and fills the six fields in constructor order: screen,
         * send-message, call, appointment, first-meeting screen and first-meeting confirmation.
         * Types not listed fall to the else branch, which returns all six fields blank.
         */
        fun getDetailAnalytics(ePrivateContact: Contact): EPrivateContactDetailAnalytics = when (ePrivateContact.type) {
            ContactType.PRIVATE_BANKER_EXPERT -> EPrivateContactDetailAnalytics(
                "Contact/mes contacts/fiche contact mon banquier prive",
                "Envoyer un message - fiche contact banquier prive",
                "Appeler - fiche contact banquier prive",
                "Prendre rdv - fiche contact banquier prive",
                "",
                ""
            )
            // The assistant gets screen, message and call tags only; its appointment and both
            // first-meeting fields stay blank.
            ContactType.ASSISTANT -> EPrivateContactDetailAnalytics(
                "Contact/mes contacts/fiche contact mon assistant",
                "Envoyer un message - fiche contact mon assistant",
                "Appeler - fiche contact mon assistant",
                "",
                "",
                ""
            )

            // Only the screen and call tags are filled for this type.
            ContactType.PRIVILEGE_CONNECT_EXPERT -> EPrivateContactDetailAnalytics(
                "Contact/mes contacts/fiche contact privilege connect",
                "",
                "Appeler - fiche contact mon assistant",
                "",
                "",
                ""
            )

            // The patrimonial, credit and financial expert types fill all six fields.
            ContactType.PATRIMONIAL_EXPERT -> EPrivateContactDetailAnalytics(
                "Contact/mes contacts/fiche contact expert patrimonial",
                "Envoyer un message - fiche contact expert patrimonial",
                "Appeler - fiche contact expert patrimonial",
                "Prendre rdv - fiche contact expert patrimonial",
                "Contact/mes contacts/fiche contact expert patrimonial/1er rdv",
                "Contact/mes contacts/fiche contact expert financier/1er rdv/demande transmise"
            )

            ContactType.CREDIT_EXPERT -> EPrivateContactDetailAnalytics(
                "Contact/mes contacts/fiche contact expert credit",
                "Envoyer un message - fiche contact expert credit",
                "Appeler - fiche contact expert credit",
                "Prendre rdv - fiche contact expert credit",
                "Contact/mes contacts/fiche contact expert credit/1er rdv",
                "Contact/mes contacts/fiche contact expert credit/1er rdv/demande transmise"
            )

            ContactType.FINANCIAL_EXPERT -> EPrivateContactDetailAnalytics(
                "Contact/mes contacts/fiche contact expert financier",
                "Envoyer un message - fiche contact expert financier",
                "Appeler - fiche contact expert financier",
                "Prendre rdv - fiche contact expert financier",
                "Contact/mes contacts/fiche contact expert financier/1er rdv",
                "Contact/mes contacts/fiche contact expert financier/1er rdv/demande transmise"
            )

            else -> EPrivateContactDetailAnalytics("", "", "", "","","")
        }

        /**
         * Only four types have an absent-screen tag. PRIVATE_BANKER_EXPERT and
         * PRIVILEGE_CONNECT_EXPERT, for example, fall to else and get a blank string.
         */
        fun getAbsentScreenTrack(ePrivateContactExpertType: ContactType): String {
            return when (ePrivateContactExpertType) {
                ContactType.ASSISTANT -> "Contact/mes contacts/fiche contact mon assistant/absent"
                ContactType.PATRIMONIAL_EXPERT -> "Contact/mes contacts/fiche contact expert patrimonial/expert absent"
                ContactType.CREDIT_EXPERT -> "Contact/mes contacts/fiche contact expert credit/expert absent"
                ContactType.FINANCIAL_EXPERT -> "Contact/mes contacts/fiche contact expert financier/expert absent"
                else -> ""
            }
        }
    }
}
