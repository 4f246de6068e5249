/*
 * Groups everything the synthesis screen shows: chart weights, account groups, client header and
 * family members.
 */
package fr.lorveto.hubsaving.synthesis.presentation

data class HubSavingSynthesisDisplayModel(
    val weight: List<DisplayCanvas>,
    val accountGroupsDisplayModel: List<AccountGroupDisplayModel>,
    val clientDisplayModel: ClientDisplayModel,
    val familyMemberDisplayModel: List<FamilyMemberDisplayModel>
)
