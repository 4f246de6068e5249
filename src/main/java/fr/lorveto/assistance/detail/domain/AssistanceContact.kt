/*
 * Groups a contact's optional titles, its channels and phone numbers tied to sub-categories.
 */
package fr.lorveto.assistance.detail.domain

data class AssistanceContact(
    val title: String?,
    val subtitle: String?,
    val customPhoneNumbers: List<AssistanceCustomNumber>,
    val channels: List<AssistanceChannel>
)
