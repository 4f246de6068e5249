/*
 * Turns an account component's style, its three position flags and four status values into one
 * AccountComponentResourcesData bundle of theme colors, a container opacity and a slot padding.
 * resources is the single entry point: it resolves the padding choice to a GYTheme spacing value,
 * then hands everything to default or alternative according to the style. Each builder picks one
 * of four palettes by position, testing not-first, third, second and then first in that order.
 * Within the chosen palette, four independent status lookups pick the amount and description
 * colors. Nothing is cached between calls and every value is read from GYTheme at call time, so
 * all three functions must run from a composable context.
 */
package fr.lorveto.designsystem.components.project.account

import androidx.compose.runtime.Composable
import fr.lorveto.designsystem.foundation.GYTheme

/**
 *  AccountComponentData to handle color and opacity for AccountComponent
 */
object AccountComponentData {

    /**
     * Builds the complete resource bundle the account component needs in one call. The padding is
     * resolved here once, not inside each builder, so both builders receive the same plain Float
     * and differ only in the colors and opacity they pick. Example: state DEFAULT, isFirst true,
     * isSecond false, isThird false, amountStatus WARNING and padding SpacingSmall give the
     * default-style first palette with accountDefaultFirstAmountWarning as amount color and the
     * value of accountSlotContainerPaddingSmall as padding.
     */
    @Composable
    internal fun resources(
        state: AccountStyle,
        isFirst: Boolean,
        isSecond: Boolean,
        isThird: Boolean,
        amountStatus: AccountAmountStatus,
        amountIconStatus: AccountIconStatus,
        amountDescriptionStatus: AccountDescriptionStatus,
        amountDescriptionIconStatus: AccountDescriptionIconStatus,
        slotContainerStackPadding: AccountSlotContainerPadding
    ): AccountComponentResourcesData {
        // Maps the padding choice to a GYTheme spacing alias. The four named cases each have their
        // own alias, and any other value of AccountSlotContainerPadding falls through to
        // accountSlotContainerPaddingOther, so a new padding option renders with that spacing
        // until it gets a branch of its own.
        val slotContainerPadding = when (slotContainerStackPadding) {
            // SpacingNone is still read from the theme rather than written as a literal, so the
            // theme alone decides how much space it gives.
            AccountSlotContainerPadding.SpacingNone -> GYTheme.spacingAlias.accountSlotContainerPaddingNone
            AccountSlotContainerPadding.SpacingLarge -> GYTheme.spacingAlias.accountSlotContainerPaddingLarge
            AccountSlotContainerPadding.SpacingMedium -> GYTheme.spacingAlias.accountSlotContainerPaddingMedium
            AccountSlotContainerPadding.SpacingSmall -> GYTheme.spacingAlias.accountSlotContainerPaddingSmall
            else -> GYTheme.spacingAlias.accountSlotContainerPaddingOther
        }

        // Style dispatch is a when expression with no else branch, so adding a constant to
        // AccountStyle stops compilation here until that constant is routed to a builder.
        return when (state) {
            // Only the alias's value is forwarded, because the builders take a Float rather than
            // the spacing alias itself. Both branches pass the same eight arguments, so any new
            // input has to be threaded through both calls to reach either style.
            AccountStyle.DEFAULT -> default(
                isFirst = isFirst,
                isSecond = isSecond,
                isThird = isThird,
                amountStatus = amountStatus,
                amountIconStatus = amountIconStatus,
                amountDescriptionStatus = amountDescriptionStatus,
                amountDescriptionIconStatus = amountDescriptionIconStatus,
                slotContainerStackPadding = slotContainerPadding.value
            )
            // The alternative builder applies the same position order and status rules as default
            // and differs only in which alias family it reads. The exception is the DEFAULT amount
            // and amount-icon colors of its second and first palettes, which it shares with
            // default.
            AccountStyle.ALTERNATIVE -> alternative(
                isFirst = isFirst,
                isSecond = isSecond,
                isThird = isThird,
                amountStatus = amountStatus,
                amountIconStatus = amountIconStatus,
                amountDescriptionStatus = amountDescriptionStatus,
                amountDescriptionIconStatus = amountDescriptionIconStatus,
                slotContainerStackPadding = slotContainerPadding.value
            )
        }
    }

    /**
     * @return The AccountComponentResources default style
     */
    @Composable
    private fun default(
        isFirst: Boolean,
        isSecond: Boolean,
        isThird: Boolean,
        amountStatus: AccountAmountStatus,
        amountIconStatus: AccountIconStatus,
        amountDescriptionStatus: AccountDescriptionStatus,
        amountDescriptionIconStatus: AccountDescriptionIconStatus,
        slotContainerStackPadding: Float,
    ): AccountComponentResourcesData {
        // Branch order decides the palette. isFirst false selects NotFirst whatever isSecond and
        // isThird say. isThird is tested before isSecond, so when both are true the third palette
        // wins. Only isFirst true with both other flags false reaches else and gets the first
        // palette. Worked cases: (true, true, false) gives Second, (true, true, true) gives Third,
        // (false, true, true) gives NotFirst.
        return when {
            // In this palette the title, title icon, title description, title description icon and
            // container colors depend only on style and position. Only the four amount and
            // description colors change with the statuses. The container opacity comes from
            // opacityAlias, separately from containerColor, and the padding is passed through
            // unchanged.
            !isFirst -> AccountComponentResourcesData(
                titleColor = GYTheme.colorAliases.accountDefaultNotFirstTitle,
                titleIconColor = GYTheme.colorAliases.accountDefaultNotFirstTitleIcon,
                amountColor = when (amountStatus) {
                    // Amount color is a when over AccountAmountStatus with no else, so adding a
                    // status constant needs a new branch here and in the same lookup of the other
                    // seven palettes across both builders.
                    AccountAmountStatus.DEFAULT -> GYTheme.colorAliases.accountDefaultNotFirstAmountDefault
                    AccountAmountStatus.WARNING -> GYTheme.colorAliases.accountDefaultNotFirstAmountWarning
                    AccountAmountStatus.ERROR -> GYTheme.colorAliases.accountDefaultNotFirstAmountError
                },
                amountIconColor = when (amountIconStatus) {
                    // The icon status is a separate parameter from amountStatus, so the amount
                    // text can be ERROR while its icon stays DEFAULT. Each of the two lookups
                    // chooses on its own input.
                    AccountIconStatus.DEFAULT -> GYTheme.colorAliases.accountDefaultNotFirstAmountIconDefault
                    AccountIconStatus.WARNING -> GYTheme.colorAliases.accountDefaultNotFirstAmountIconWarning
                    AccountIconStatus.ERROR -> GYTheme.colorAliases.accountDefaultNotFirstAmountIconError
                },
                titleDescriptionColor = GYTheme.colorAliases.accountDefaultNotFirstTitleDescription,
                titleDescriptionIconColor = GYTheme.colorAliases.accountDefaultNotFirstTitleDescriptionIcon,
                amountDescriptionColor = when (amountDescriptionStatus) {
                    // Description statuses offer SUCCESS where the amount statuses offer WARNING,
                    // so these two enums cannot be swapped for each other.
                    AccountDescriptionStatus.DEFAULT -> GYTheme.colorAliases.accountDefaultNotFirstAmountDescriptionDefault
                    AccountDescriptionStatus.SUCCESS -> GYTheme.colorAliases.accountDefaultNotFirstAmountDescriptionSuccess
                    AccountDescriptionStatus.ERROR -> GYTheme.colorAliases.accountDefaultNotFirstAmountDescriptionError
                },
                amountDescriptionIconColor = when (amountDescriptionIconStatus) {
                    // The description icon follows amountDescriptionIconStatus, not
                    // amountDescriptionStatus. A caller wanting matching text and icon colors has
                    // to pass matching values for both.
                    AccountDescriptionIconStatus.DEFAULT -> GYTheme.colorAliases.accountDefaultNotFirstAmountDescriptionIconDefault
                    AccountDescriptionIconStatus.SUCCESS -> GYTheme.colorAliases.accountDefaultNotFirstAmountDescriptionIconSuccess
                    AccountDescriptionIconStatus.ERROR -> GYTheme.colorAliases.accountDefaultNotFirstAmountDescriptionIconError
                },
                containerColor = GYTheme.colorAliases.accountDefaultNotFirstContainer,
                containerOpacityColor = GYTheme.opacityAlias.accountDefaultNotFirstContainer,
                slotContainerStackPadding = slotContainerStackPadding,
            )
            // Reached only when isFirst is true and isThird is true. isSecond is not consulted on
            // this path.
            isThird -> AccountComponentResourcesData(
                titleColor = GYTheme.colorAliases.accountDefaultThirdTitle,
                titleIconColor = GYTheme.colorAliases.accountDefaultThirdTitleIcon,
                amountColor = when (amountStatus) {
                    // All three amount statuses map to third-specific default-style aliases, so
                    // this palette shares no amount color with the other positions.
                    AccountAmountStatus.DEFAULT -> GYTheme.colorAliases.accountDefaultThirdAmountDefault
                    AccountAmountStatus.WARNING -> GYTheme.colorAliases.accountDefaultThirdAmountWarning
                    AccountAmountStatus.ERROR -> GYTheme.colorAliases.accountDefaultThirdAmountError
                },
                amountIconColor = when (amountIconStatus) {
                    AccountIconStatus.DEFAULT -> GYTheme.colorAliases.accountDefaultThirdAmountIconDefault
                    AccountIconStatus.WARNING -> GYTheme.colorAliases.accountDefaultThirdAmountIconWarning
                    AccountIconStatus.ERROR -> GYTheme.colorAliases.accountDefaultThirdAmountIconError
                },
                titleDescriptionColor = GYTheme.colorAliases.accountDefaultThirdTitleDescription,
                titleDescriptionIconColor = GYTheme.colorAliases.accountDefaultThirdTitleDescriptionIcon,
                amountDescriptionColor = when (amountDescriptionStatus) {
                    AccountDescriptionStatus.DEFAULT -> GYTheme.colorAliases.accountDefaultThirdAmountDescriptionDefault
                    AccountDescriptionStatus.SUCCESS -> GYTheme.colorAliases.accountDefaultThirdAmountDescriptionSuccess
                    AccountDescriptionStatus.ERROR -> GYTheme.colorAliases.accountDefaultThirdAmountDescriptionError
                },
                amountDescriptionIconColor = when (amountDescriptionIconStatus) {
                    AccountDescriptionIconStatus.DEFAULT -> GYTheme.colorAliases.accountDefaultThirdAmountDescriptionIconDefault
                    AccountDescriptionIconStatus.SUCCESS -> GYTheme.colorAliases.accountDefaultThirdAmountDescriptionIconSuccess
                    AccountDescriptionIconStatus.ERROR -> GYTheme.colorAliases.accountDefaultThirdAmountDescriptionIconError
                },
                containerColor = GYTheme.colorAliases.accountDefaultThirdContainer,
                containerOpacityColor = GYTheme.opacityAlias.accountDefaultThirdContainer,
                slotContainerStackPadding = slotContainerStackPadding,
            )
            // Reached only when isFirst is true, isThird is false and isSecond is true.
            isSecond -> AccountComponentResourcesData(
                titleColor = GYTheme.colorAliases.accountDefaultSecondTitle,
                titleIconColor = GYTheme.colorAliases.accountDefaultSecondTitleIcon,
                amountColor = when (amountStatus) {
                    // The DEFAULT amount color comes from accountSecondAmountDefault, an alias
                    // without the style word. The alternative builder's second palette reads the
                    // same alias, so changing it recolors both styles. WARNING and ERROR stay
                    // style-specific.
                    AccountAmountStatus.DEFAULT -> GYTheme.colorAliases.accountSecondAmountDefault
                    AccountAmountStatus.WARNING -> GYTheme.colorAliases.accountDefaultSecondAmountWarning
                    AccountAmountStatus.ERROR -> GYTheme.colorAliases.accountDefaultSecondAmountError
                },
                amountIconColor = when (amountIconStatus) {
                    // Same sharing as the amount color: accountSecondAmountIconDefault is also
                    // read by the alternative second palette, while the WARNING and ERROR icon
                    // colors are default-only.
                    AccountIconStatus.DEFAULT -> GYTheme.colorAliases.accountSecondAmountIconDefault
                    AccountIconStatus.WARNING -> GYTheme.colorAliases.accountDefaultSecondAmountIconWarning
                    AccountIconStatus.ERROR -> GYTheme.colorAliases.accountDefaultSecondAmountIconError
                },
                titleDescriptionColor = GYTheme.colorAliases.accountDefaultSecondTitleDescription,
                titleDescriptionIconColor = GYTheme.colorAliases.accountDefaultSecondTitleDescriptionIcon,
                amountDescriptionColor = when (amountDescriptionStatus) {
                    // The description colors are default-style second aliases for every status and
                    // are not shared with the alternative builder.
                    AccountDescriptionStatus.DEFAULT -> GYTheme.colorAliases.accountDefaultSecondAmountDescriptionDefault
                    AccountDescriptionStatus.SUCCESS -> GYTheme.colorAliases.accountDefaultSecondAmountDescriptionSuccess
                    AccountDescriptionStatus.ERROR -> GYTheme.colorAliases.accountDefaultSecondAmountDescriptionError
                },
                amountDescriptionIconColor = when (amountDescriptionIconStatus) {
                    AccountDescriptionIconStatus.DEFAULT -> GYTheme.colorAliases.accountDefaultSecondAmountDescriptionIconDefault
                    AccountDescriptionIconStatus.SUCCESS -> GYTheme.colorAliases.accountDefaultSecondAmountDescriptionIconSuccess
                    AccountDescriptionIconStatus.ERROR -> GYTheme.colorAliases.accountDefaultSecondAmountDescriptionIconError
                },
                containerColor = GYTheme.colorAliases.accountDefaultSecondContainer,
                containerOpacityColor = GYTheme.opacityAlias.accountDefaultSecondContainer,
                slotContainerStackPadding = slotContainerStackPadding,
            )
            else -> AccountComponentResourcesData(
                titleColor = GYTheme.colorAliases.accountDefaultFirstTitle,
                titleIconColor = GYTheme.colorAliases.accountDefaultFirstTitleIcon,
                amountColor = when (amountStatus) {
                    // The fallback first palette takes its DEFAULT amount color from
                    // accountFirstAmountDefault, which the alternative first palette reads as
                    // well. Only WARNING and ERROR differ between the two styles here.
                    AccountAmountStatus.DEFAULT -> GYTheme.colorAliases.accountFirstAmountDefault
                    AccountAmountStatus.WARNING -> GYTheme.colorAliases.accountDefaultFirstAmountWarning
                    AccountAmountStatus.ERROR -> GYTheme.colorAliases.accountDefaultFirstAmountError
                },
                amountIconColor = when (amountIconStatus) {
                    // accountFirstAmountIconDefault is likewise shared with the alternative first
                    // palette. A change to it affects both styles' first position.
                    AccountIconStatus.DEFAULT -> GYTheme.colorAliases.accountFirstAmountIconDefault
                    AccountIconStatus.WARNING -> GYTheme.colorAliases.accountDefaultFirstAmountIconWarning
                    AccountIconStatus.ERROR -> GYTheme.colorAliases.accountDefaultFirstAmountIconError
                },
                titleDescriptionColor = GYTheme.colorAliases.accountDefaultFirstTitleDescription,
                titleDescriptionIconColor = GYTheme.colorAliases.accountDefaultFirstTitleDescriptionIcon,
                amountDescriptionColor = when (amountDescriptionStatus) {
                    // The description colors of the first palette keep style-specific aliases for
                    // all three statuses.
                    AccountDescriptionStatus.DEFAULT -> GYTheme.colorAliases.accountDefaultFirstAmountDescriptionDefault
                    AccountDescriptionStatus.SUCCESS -> GYTheme.colorAliases.accountDefaultFirstAmountDescriptionSuccess
                    AccountDescriptionStatus.ERROR -> GYTheme.colorAliases.accountDefaultFirstAmountDescriptionError
                },
                amountDescriptionIconColor = when (amountDescriptionIconStatus) {
                    AccountDescriptionIconStatus.DEFAULT -> GYTheme.colorAliases.accountDefaultFirstAmountDescriptionIconDefault
                    AccountDescriptionIconStatus.SUCCESS -> GYTheme.colorAliases.accountDefaultFirstAmountDescriptionIconSuccess
                    AccountDescriptionIconStatus.ERROR -> GYTheme.colorAliases.accountDefaultFirstAmountDescriptionIconError
                },
                containerColor = GYTheme.colorAliases.accountDefaultFirstContainer,
                containerOpacityColor = GYTheme.opacityAlias.accountDefaultFirstContainer,
                slotContainerStackPadding = slotContainerStackPadding,
            )
        }
    }


    /**
     * @return The AccountComponentResources alternative style
     */
    @Composable
    private fun alternative(
        isFirst: Boolean,
        isSecond: Boolean,
        isThird: Boolean,
        amountStatus: AccountAmountStatus,
        amountIconStatus: AccountIconStatus,
        amountDescriptionStatus: AccountDescriptionStatus,
        amountDescriptionIconStatus: AccountDescriptionIconStatus,
        slotContainerStackPadding: Float,

    ): AccountComponentResourcesData {
        // Uses the same branch order as default, so the same flags pick the same position. (false,
        // any, any) gives NotFirst, (true, any, true) gives Third, (true, true, false) gives
        // Second and (true, false, false) gives First. Only the alias family changes between the
        // two builders.
        return when {
            // Every color in the alternative not-first palette, including its container and its
            // opacity, is an alternative-specific alias. None of it is shared with the default
            // style.
            !isFirst -> AccountComponentResourcesData(
                titleColor = GYTheme.colorAliases.accountAlternativeNotFirstTitle,
                titleIconColor = GYTheme.colorAliases.accountAlternativeNotFirstTitleIcon,
                amountColor = when (amountStatus) {
                    // Amount statuses map one to one onto alternative not-first aliases. As in
                    // default, the missing else means a new AccountAmountStatus must be handled
                    // here too.
                    AccountAmountStatus.DEFAULT -> GYTheme.colorAliases.accountAlternativeNotFirstAmountDefault
                    AccountAmountStatus.WARNING -> GYTheme.colorAliases.accountAlternativeNotFirstAmountWarning
                    AccountAmountStatus.ERROR -> GYTheme.colorAliases.accountAlternativeNotFirstAmountError
                },
                amountIconColor = when (amountIconStatus) {
                    AccountIconStatus.DEFAULT -> GYTheme.colorAliases.accountAlternativeNotFirstAmountIconDefault
                    AccountIconStatus.WARNING -> GYTheme.colorAliases.accountAlternativeNotFirstAmountIconWarning
                    AccountIconStatus.ERROR -> GYTheme.colorAliases.accountAlternativeNotFirstAmountIconError
                },
                titleDescriptionColor = GYTheme.colorAliases.accountAlternativeNotFirstTitleDescription,
                titleDescriptionIconColor = GYTheme.colorAliases.accountAlternativeNotFirstTitleDescriptionIcon,
                amountDescriptionColor = when (amountDescriptionStatus) {
                    AccountDescriptionStatus.DEFAULT -> GYTheme.colorAliases.accountAlternativeNotFirstAmountDescriptionDefault
                    AccountDescriptionStatus.SUCCESS -> GYTheme.colorAliases.accountAlternativeNotFirstAmountDescriptionSuccess
                    AccountDescriptionStatus.ERROR -> GYTheme.colorAliases.accountAlternativeNotFirstAmountDescriptionError
                },
                amountDescriptionIconColor = when (amountDescriptionIconStatus) {
                    AccountDescriptionIconStatus.DEFAULT -> GYTheme.colorAliases.accountAlternativeNotFirstAmountDescriptionIconDefault
                    AccountDescriptionIconStatus.SUCCESS -> GYTheme.colorAliases.accountAlternativeNotFirstAmountDescriptionIconSuccess
                    AccountDescriptionIconStatus.ERROR -> GYTheme.colorAliases.accountAlternativeNotFirstAmountDescriptionIconError
                },
                containerColor = GYTheme.colorAliases.accountAlternativeNotFirstContainer,
                containerOpacityColor = GYTheme.opacityAlias.accountAlternativeNotFirstContainer,
                slotContainerStackPadding = slotContainerStackPadding,
            )
            // Reached only with isFirst true and isThird true, whatever isSecond holds, mirroring
            // the default builder.
            isThird -> AccountComponentResourcesData(
                titleColor = GYTheme.colorAliases.accountAlternativeThirdTitle,
                titleIconColor = GYTheme.colorAliases.accountAlternativeThirdTitleIcon,
                amountColor = when (amountStatus) {
                    // The third palette of this style also has its own alias for every amount
                    // status, so it shares no amount color with the default style.
                    AccountAmountStatus.DEFAULT -> GYTheme.colorAliases.accountAlternativeThirdAmountDefault
                    AccountAmountStatus.WARNING -> GYTheme.colorAliases.accountAlternativeThirdAmountWarning
                    AccountAmountStatus.ERROR -> GYTheme.colorAliases.accountAlternativeThirdAmountError
                },
                amountIconColor = when (amountIconStatus) {
                    AccountIconStatus.DEFAULT -> GYTheme.colorAliases.accountAlternativeThirdAmountIconDefault
                    AccountIconStatus.WARNING -> GYTheme.colorAliases.accountAlternativeThirdAmountIconWarning
                    AccountIconStatus.ERROR -> GYTheme.colorAliases.accountAlternativeThirdAmountIconError
                },
                titleDescriptionColor = GYTheme.colorAliases.accountAlternativeThirdTitleDescription,
                titleDescriptionIconColor = GYTheme.colorAliases.accountAlternativeThirdTitleDescriptionIcon,
                amountDescriptionColor = when (amountDescriptionStatus) {
                    AccountDescriptionStatus.DEFAULT -> GYTheme.colorAliases.accountAlternativeThirdAmountDescriptionDefault
                    AccountDescriptionStatus.SUCCESS -> GYTheme.colorAliases.accountAlternativeThirdAmountDescriptionSuccess
                    AccountDescriptionStatus.ERROR -> GYTheme.colorAliases.accountAlternativeThirdAmountDescriptionError
                },
                amountDescriptionIconColor = when (amountDescriptionIconStatus) {
                    AccountDescriptionIconStatus.DEFAULT -> GYTheme.colorAliases.accountAlternativeThirdAmountDescriptionIconDefault
                    AccountDescriptionIconStatus.SUCCESS -> GYTheme.colorAliases.accountAlternativeThirdAmountDescriptionIconSuccess
                    AccountDescriptionIconStatus.ERROR -> GYTheme.colorAliases.accountAlternativeThirdAmountDescriptionIconError
                },
                containerColor = GYTheme.colorAliases.accountAlternativeThirdContainer,
                containerOpacityColor = GYTheme.opacityAlias.accountAlternativeThirdContainer,
                slotContainerStackPadding = slotContainerStackPadding,
            )
            // Reached only with isFirst true, isThird false and isSecond true.
            isSecond -> AccountComponentResourcesData(
                titleColor = GYTheme.colorAliases.accountAlternativeSecondTitle,
                titleIconColor = GYTheme.colorAliases.accountAlternativeSecondTitleIcon,
                amountColor = when (amountStatus) {
                    // DEFAULT reads the style-neutral accountSecondAmountDefault that the default
                    // builder's second palette also uses, while WARNING and ERROR read
                    // alternative-specific aliases.
                    AccountAmountStatus.DEFAULT -> GYTheme.colorAliases.accountSecondAmountDefault
                    AccountAmountStatus.WARNING -> GYTheme.colorAliases.accountAlternativeSecondAmountWarning
                    AccountAmountStatus.ERROR -> GYTheme.colorAliases.accountAlternativeSecondAmountError
                },
                amountIconColor = when (amountIconStatus) {
                    // The DEFAULT icon color is the shared accountSecondAmountIconDefault, and the
                    // other icon statuses are alternative-only.
                    AccountIconStatus.DEFAULT -> GYTheme.colorAliases.accountSecondAmountIconDefault
                    AccountIconStatus.WARNING -> GYTheme.colorAliases.accountAlternativeSecondAmountIconWarning
                    AccountIconStatus.ERROR -> GYTheme.colorAliases.accountAlternativeSecondAmountIconError
                },
                titleDescriptionColor = GYTheme.colorAliases.accountAlternativeSecondTitleDescription,
                titleDescriptionIconColor = GYTheme.colorAliases.accountAlternativeSecondTitleDescriptionIcon,
                amountDescriptionColor = when (amountDescriptionStatus) {
                    // The description colors return to alternative-specific aliases for every
                    // status, so only the two DEFAULT amount lookups of this palette are shared.
                    AccountDescriptionStatus.DEFAULT -> GYTheme.colorAliases.accountAlternativeSecondAmountDescriptionDefault
                    AccountDescriptionStatus.SUCCESS -> GYTheme.colorAliases.accountAlternativeSecondAmountDescriptionSuccess
                    AccountDescriptionStatus.ERROR -> GYTheme.colorAliases.accountAlternativeSecondAmountDescriptionError
                },
                amountDescriptionIconColor = when (amountDescriptionIconStatus) {
                    AccountDescriptionIconStatus.DEFAULT -> GYTheme.colorAliases.accountAlternativeSecondAmountDescriptionIconDefault
                    AccountDescriptionIconStatus.SUCCESS -> GYTheme.colorAliases.accountAlternativeSecondAmountDescriptionIconSuccess
                    AccountDescriptionIconStatus.ERROR -> GYTheme.colorAliases.accountAlternativeSecondAmountDescriptionIconError
                },
                containerColor = GYTheme.colorAliases.accountAlternativeSecondContainer,
                containerOpacityColor = GYTheme.opacityAlias.accountAlternativeSecondContainer,
                slotContainerStackPadding = slotContainerStackPadding,
            )
            else -> AccountComponentResourcesData(
                titleColor = GYTheme.colorAliases.accountAlternativeFirstTitle,
                titleIconColor = GYTheme.colorAliases.accountAlternativeFirstTitleIcon,
                amountColor = when (amountStatus) {
                    // The fallback first palette takes its DEFAULT amount color from the shared
                    // accountFirstAmountDefault, the same alias the default builder's first
                    // palette reads.
                    AccountAmountStatus.DEFAULT -> GYTheme.colorAliases.accountFirstAmountDefault
                    AccountAmountStatus.WARNING -> GYTheme.colorAliases.accountAlternativeFirstAmountWarning
                    AccountAmountStatus.ERROR -> GYTheme.colorAliases.accountAlternativeFirstAmountError
                },
                amountIconColor = when (amountIconStatus) {
                    // The DEFAULT icon reads the shared accountFirstAmountIconDefault, while
                    // WARNING and ERROR read aliases specific to this style.
                    AccountIconStatus.DEFAULT -> GYTheme.colorAliases.accountFirstAmountIconDefault
                    AccountIconStatus.WARNING -> GYTheme.colorAliases.accountAlternativeFirstAmountIconWarning
                    AccountIconStatus.ERROR -> GYTheme.colorAliases.accountAlternativeFirstAmountIconError
                },
                titleDescriptionColor = GYTheme.colorAliases.accountAlternativeFirstTitleDescription,
                titleDescriptionIconColor = GYTheme.colorAliases.accountAlternativeFirstTitleDescriptionIcon,
                amountDescriptionColor = when (amountDescriptionStatus) {
                    // The first palette's description colors stay alternative-specific for all
                    // three statuses.
                    AccountDescriptionStatus.DEFAULT -> GYTheme.colorAliases.accountAlternativeFirstAmountDescriptionDefault
                    AccountDescriptionStatus.SUCCESS -> GYTheme.colorAliases.accountAlternativeFirstAmountDescriptionSuccess
                    AccountDescriptionStatus.ERROR -> GYTheme.colorAliases.accountAlternativeFirstAmountDescriptionError
                },
                amountDescriptionIconColor = when (amountDescriptionIconStatus) {
                    // This is the last status lookup of the last palette. Together with the other
                    // seven palettes it has to gain a branch whenever AccountDescriptionIconStatus
                    // gains a constant.
                    AccountDescriptionIconStatus.DEFAULT -> GYTheme.colorAliases.accountAlternativeFirstAmountDescriptionIconDefault
                    AccountDescriptionIconStatus.SUCCESS -> GYTheme.colorAliases.accountAlternativeFirstAmountDescriptionIconSuccess
                    AccountDescriptionIconStatus.ERROR -> GYTheme.colorAliases.accountAlternativeFirstAmountDescriptionIconError
                },
                containerColor = GYTheme.colorAliases.accountAlternativeFirstContainer,
                containerOpacityColor = GYTheme.opacityAlias.accountAlternativeFirstContainer,
                slotContainerStackPadding = slotContainerStackPadding,
            )
        }
    }
}
