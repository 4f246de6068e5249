/*
 * Models a contact as two closed variants sharing wording, keywords, type and phone number; a
 * `when` over Contact can list both without an else.
 */
package fr.lorveto.core.entity.contact.eprivate

sealed class Contact(
    open val wording : String?,
    open val keywords : String?,
    open val type : ContactType,
    open val phoneNumber : String?
) {

    data class Other(
        val id: String?,
        val fullName: String?,
        val mail: String?,
        val isFirstMeeting: Boolean,
        val picture: String?,
        val civility: String?,
        override val wording: String?,
        override val keywords: String?,
        override val type: ContactType,
        override val phoneNumber: String?
    ) : Contact(wording, keywords, type, phoneNumber)

    /**
     * The type is fixed to PRIVILEGE_CONNECT_EXPERT, so callers cannot pass one; schedule exists
     * only on this variant.
     */
    data class PrivilegeConnect(
        override val wording: String?,
        override val keywords: String?,
        override val phoneNumber: String?,
        val schedule: String?
    ) : Contact(wording, keywords, ContactType.PRIVILEGE_CONNECT_EXPERT, phoneNumber)
}
