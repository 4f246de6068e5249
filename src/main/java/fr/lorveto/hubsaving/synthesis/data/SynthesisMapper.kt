/*
 * Converts the decoded synthesis response into the domain HubSavingClientInformation in one call.
 * mapToSynthesis walks the tree top-down: client fields, family members, account groups, then each
 * group's categories, their associations, their accounts and each account's owners. It builds one
 * domain object per JSON object and keeps list order. The mapper holds no state, so one instance
 * can serve any number of calls.
 */
package fr.lorveto.hubsaving.synthesis.data

import fr.lorveto.hubsaving.synthesis.domain.HubSavingAccount
import fr.lorveto.hubsaving.synthesis.domain.HubSavingAccountGroup
import fr.lorveto.hubsaving.synthesis.domain.HubSavingAssociation
import fr.lorveto.hubsaving.synthesis.domain.HubSavingCategory
import fr.lorveto.hubsaving.synthesis.domain.HubSavingClient
import fr.lorveto.hubsaving.synthesis.domain.HubSavingClientInformation
import fr.lorveto.hubsaving.synthesis.domain.HubSavingFamilyMember
import fr.lorveto.hubsaving.synthesis.domain.HubSavingOwner

class SynthesisMapper {
    /**
     * A null client does not make this throw. For {"client": null} it returns a HubSavingClient
     * with "" civility and names, empty familyMembers and accountGroups, and null status and
     * balances.
     */
    fun mapToSynthesis(jsonHubSavingSynthesisResponse: JsonHubSavingSynthesisResponse): HubSavingClientInformation {
        // Read once, so every client?. access below checks the same reference and falls back in
        // the same way when the client is missing.
        val client = jsonHubSavingSynthesisResponse.client
        // Only the client level replaces missing values. Client names become "", but a family
        // member's or owner's null name stays null. Only familyMembers and accountGroups fall back
        // to emptyList when the client is absent, while categories, associations, accounts and
        // owners are mapped as given. Each account's managementMode takes its value from the
        // account's managmentMode property.
        return HubSavingClientInformation(
            synthesisInfo = HubSavingClient(
                civility = client?.civility ?: "",
                firstName = client?.firstName ?: "",
                lastName = client?.lastName ?: "",
                familyMembers = client?.familyMembers?.map { member ->
                    HubSavingFamilyMember(
                        memberId = member.memberId,
                        civility = member.civility,
                        firstName = member.firstName,
                        lastName = member.lastName,
                        isPostedMember = member.isPostedMember,
                    )
                } ?: emptyList(),
                externalAccountsRequestStatus = client?.externalAccountsRequestStatus,
                wealthSavingsBalance = client?.wealthSavingsBalance,
                demandAccountsBalance = client?.demandAccountsBalance,
                patrimonyBalance = client?.patrimonyBalance,
                accountGroups = client?.accountGroups?.map { group ->
                    HubSavingAccountGroup(
                        label = group.label,
                        balance = group.balance,
                        categories = group.categories.map { category ->
                            HubSavingCategory(
                                label = category.label,
                                balance = category.balance,
                                weight = category.weight,
                                associations = category.associations.map { association ->
                                    HubSavingAssociation(
                                        label = association.label,
                                        balance = association.balance,
                                        accounts = association.accounts.map { account ->
                                            HubSavingAccount(
                                                internalAccountId = account.internalAccountId,
                                                id = account.id,
                                                label = account.label,
                                                hasMultipleOwners = account.hasMultipleOwners,
                                                owners = account.owners.map { owner ->
                                                    HubSavingOwner(
                                                        civility = owner.civility,
                                                        firstName = owner.firstName,
                                                        lastName = owner.lastName
                                                    )
                                                },
                                                balance = account.balance,
                                                balanceUpdateTime = account.balanceUpdateTime,
                                                currency = account.currency,
                                                performanceYTD = account.performanceYTD,
                                                managementMode = account.managmentMode,
                                                maxRiskLevel = account.maxRiskLevel,
                                                maxRiskLevelDescription = account.maxRiskLevelDescription,
                                                cloverScoreValue = account.cloverScoreValue,
                                                cloverScoreDescription = account.cloverScoreDescription
                                            )
                                        }
                                    )
                                }
                            )
                        }
                    )
                } ?: emptyList()
            )
        )
    }
}
