/*
 * Holds one family member's identity for display, with a posted-member flag.
 */
package fr.lorveto.hubsaving.synthesis.presentation

data class FamilyMemberDisplayModel(
    val memberId: String?,
    val civility: String?,
    val firstName: String?,
    val lastName: String?,
    val isPostedMember: Boolean
)
