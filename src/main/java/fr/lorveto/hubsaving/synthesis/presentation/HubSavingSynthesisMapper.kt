/*
 * Turns the domain client information into the screen's display model through four independent
 * passes over the same synthesisInfo, each filling one field of HubSavingSynthesisDisplayModel.
 * Every nullable amount is rebuilt as a BigDecimal from its text and formatted without a currency
 * symbol, and a null amount becomes an empty string. Colors come from a five-entry palette read
 * from the token provider. The chart weights and the category rows both pick their color by
 * category position, so the two stay matched. Localized texts come from the injected Resources,
 * and the current year is read from the system calendar each time it is used.
 */
package fr.lorveto.hubsaving.synthesis.presentation

import android.annotation.SuppressLint
import android.content.res.Resources
import fr.lorveto.designsystem.components.project.account.AccountDescriptionStatus
import fr.lorveto.designsystem.utils.TokenProvider
import fr.lorveto.dashboard.dataViz1
import fr.lorveto.dashboard.dataViz2
import fr.lorveto.dashboard.dataViz3
import fr.lorveto.dashboard.dataViz4
import fr.lorveto.dashboard.dataViz5
import fr.lorveto.hubsaving.R
import fr.lorveto.hubsaving.synthesis.domain.HubSavingClientInformation
import fr.lorveto.shared.android.formatter.CurrencyFormatter
import java.math.BigDecimal
import java.util.Calendar

class HubSavingSynthesisMapper(
    private val tokenProvider: TokenProvider,
    private val currencyFormatter: CurrencyFormatter,
    private val resources: Resources
) {

    /**
     * The four mapping steps share no state, so the order they run in here does not change the
     * result.
     */
    fun mapToDisplayModel(hubSavingClientInformation: HubSavingClientInformation): HubSavingSynthesisDisplayModel =
        HubSavingSynthesisDisplayModel(
            weight = mapWeights(hubSavingClientInformation),
            accountGroupsDisplayModel = mapAccountGroups(hubSavingClientInformation),
            clientDisplayModel = mapClient(hubSavingClientInformation),
            familyMemberDisplayModel = mapFamilyMembers(hubSavingClientInformation),
        )


    /**
     * Builds the chart segments from the first account group only, so accountGroups must not be
     * empty or first() throws. mapIndexedNotNull drops null weights but keeps each category's
     * original index, so colors stay aligned with the category list. For example, weights 10,
     * null, 30 give dataViz1 for 10 and dataViz3 for 30, the same colors mapAccountGroups gives
     * those categories. The index is used without wrapping, so this relies on there being at most
     * five categories.
     */
    private fun mapWeights(hubSavingClientInformation: HubSavingClientInformation): List<DisplayCanvas> =
        hubSavingClientInformation.synthesisInfo.accountGroups.first().categories.mapIndexedNotNull { index, category ->
            category.weight?.let { DisplayCanvas(chartColors[index], it) }
        }


    /**
     * Copies the client's identity and request status and formats the three balances. Each balance
     * goes through toString into a BigDecimal before formatting, and a missing balance gives an
     * empty string rather than null.
     */
    private fun mapClient(hubSavingClientInformation: HubSavingClientInformation): ClientDisplayModel =
        with(hubSavingClientInformation.synthesisInfo) {
            // fullName puts the last name first, then one space, then the first name; the string
            // template writes a null part as the text null.
            ClientDisplayModel(
                civility = civility,
                firstName = firstName,
                lastName = lastName,
                externalAccountsRequestStatus = externalAccountsRequestStatus,
                wealthSavingsBalance = wealthSavingsBalance?.let { currencyFormatter.formatNumberWithoutCurrency(BigDecimal(it.toString())) }
                    .orEmpty(),
                demandAccountsBalance = demandAccountsBalance?.let { currencyFormatter.formatNumberWithoutCurrency(BigDecimal(it.toString())) }
                    .orEmpty(),
                patrimonyBalance = patrimonyBalance?.let { currencyFormatter.formatNumberWithoutCurrency(BigDecimal(it.toString())) }
                    .orEmpty(),
                fullName = "${lastName} ${firstName}"

            )
        }

    /**
     * Lint's format-argument check is turned off for the hubsaving_synthesis_description lookup
     * below, which passes the performance and the year as format arguments.
     */
    @SuppressLint("StringFormatMatches")
    private fun mapAccountGroups(hubSavingClientInformation: HubSavingClientInformation): List<AccountGroupDisplayModel> {

        // Walks groups, then categories, associations, accounts and owners, keeping the order and
        // size of every list. Only amounts, clover score, colors and descriptions are derived; the
        // other fields are copied.
        val accountGroups = hubSavingClientInformation.synthesisInfo.accountGroups
        // Each category takes chartColors at its own position, the same color mapWeights gives its
        // chart segment. Accounts instead wrap with their index modulo five inside their
        // association, so the sixth account reuses dataViz1.
        return accountGroups.map { group ->
            AccountGroupDisplayModel(
                label = group.label,
                balance = group.balance?.let { currencyFormatter.formatNumberWithoutCurrency(BigDecimal(group.balance.toString())) }
                    .orEmpty(),
                categories = group.categories.mapIndexed { indexCategory, category ->
                    CategoryDisplayModel(
                        label = category.label.orEmpty(),
                        balance = category.balance?.let {
                            currencyFormatter.formatNumberWithoutCurrency(
                                BigDecimal(
                                    category.balance.toString()
                                )
                            )
                        }.orEmpty(),
                        weight = category.weight,
                        assetBackGrandColor = chartColors[indexCategory],
                        associations = category.associations.map { association ->
                            DisplayAssociation(
                                label = association.label,
                                balance = association.balance?.let {
                                    currencyFormatter.formatNumberWithoutCurrency(
                                        BigDecimal(
                                            association.balance.toString()
                                        )
                                    )
                                }.orEmpty(),
                                accounts = association.accounts.mapIndexed { index, account ->
                                    AccountDisplayModel(
                                        internalAccountId = account.internalAccountId,
                                        id = account.id,
                                        label = account.label,
                                        hasMultipleOwners = account.hasMultipleOwners,
                                        owners = account.owners.map { owner ->
                                            DisplayOwner(
                                                civility = owner.civility,
                                                lastName = owner.lastName,
                                                firstName = owner.firstName
                                            )
                                        },
                                        balance = account.balance?.let {
                                            // Below, cloverScoreValue keeps only the whole part of
                                            // the score through toInt(), so 7.8 with description d
                                            // reads 7/10 d, and a missing score uses the
                                            // not-calculated string. accountTextIcon is set only
                                            // for accounts with several owners. amountDescription
                                            // fills the format string with performanceYTD and the
                                            // current year, and is empty when there is no
                                            // performance.
                                            currencyFormatter.formatNumberWithoutCurrency(
                                                BigDecimal(
                                                    account.balance.toString()
                                                )
                                            )
                                        }.orEmpty(),
                                        balanceUpdateTime = account.balanceUpdateTime,
                                        currency = account.currency,
                                        performanceYTD = account.performanceYTD,
                                        managmentMode = account.managementMode,
                                        maxRiskLevel = account.maxRiskLevel,
                                        maxRiskLevelDescription = account.maxRiskLevelDescription.orEmpty(),
                                        cloverScoreValue = account.cloverScoreValue?.let { cloverScoreValue ->
                                            "${cloverScoreValue.toInt()}/10 ${account.cloverScoreDescription.orEmpty()}"
                                        } ?: resources.getString(R.string.cloverScoreValue_not_calculated),
                                        cloverScoreDescription = account.cloverScoreDescription,
                                        currentYear = getCurrentYear(),
                                        accountTextIcon = if (account.hasMultipleOwners) R.color.design_system_clouds else null,
                                        amountDescription = account.performanceYTD?.let { performance ->
                                            resources.getString(
                                                R.string.hubsaving_synthesis_description,
                                                performance,
                                                getCurrentYear()
                                            )
                                        }.orEmpty(),
                                        amountDescriptionStatus = account.performanceYTD?.let {
                                            // Any value above zero gives SUCCESS; zero or below
                                            // gives ERROR. A null
                                            // performance gives DEFAULT.
                                            if (it > 0) AccountDescriptionStatus.SUCCESS else AccountDescriptionStatus.ERROR
                                        } ?: run {
                                            AccountDescriptionStatus.DEFAULT
                                        },
                                        assetBackGrandColor = chartColors[index % chartColors.size]
                                    )
                                }
                            )
                        }
                    )
                }
            )
        }
    }


    /**
     * Copies each family member one to one, keeping the list order; an empty list gives an empty
     * result.
     */
    private fun mapFamilyMembers(hubSavingClientInformation: HubSavingClientInformation): List<FamilyMemberDisplayModel> =

        hubSavingClientInformation.synthesisInfo.familyMembers.map { family ->
            FamilyMemberDisplayModel(
                memberId = family.memberId,
                civility = family.civility,
                firstName = family.firstName,
                lastName = family.lastName,
                isPostedMember = family.isPostedMember


            )
        }


    /**
     * The list is rebuilt on every access, so each lookup reads the current token colors; its
     * order decides which data-visualization color each position gets.
     */
    private val chartColors
        get() = listOf(
            tokenProvider.tokenResources.colors.dataViz1,
            tokenProvider.tokenResources.colors.dataViz2,
            tokenProvider.tokenResources.colors.dataViz3,
            tokenProvider.tokenResources.colors.dataViz4,
            tokenProvider.tokenResources.colors.dataViz5
        )

    /**
     * Reads the year from a new Calendar in the default time zone, afresh on each call, including
     * twice for an account with performance.
     */
    private fun getCurrentYear() = Calendar.getInstance().get(Calendar.YEAR)


}
