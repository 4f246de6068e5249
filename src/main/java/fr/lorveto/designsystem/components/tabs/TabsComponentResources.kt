/*
 * Resolves the colors and label text style a tab draws with, taking them from GYTheme aliases
 * according to its variant and interaction state. resources only picks the variant and hands the
 * same four flags to default or alternative. Both use one precedence: selected beats everything,
 * then disabled, then pressed, then idle, and highlighted only splits the pressed and idle cases.
 * The two variants choose identical icon, label, style and indicator values and differ only in
 * containerColor. Every function is @Composable, so callers must be inside composition.
 */
package fr.lorveto.designsystem.components.tabs

import androidx.compose.runtime.Composable
import fr.lorveto.designsystem.foundation.GYTheme

/**
 * Stateless holder: each call builds a fresh TabsComponentResourcesData from the theme, so nothing
 * is cached between recompositions.
 */
object TabsComponentResources{
    @Composable
    fun resources(
        variant: TabsComponentVariant,
        isSelected: Boolean,
        isPressed: Boolean,
        isEnabled: Boolean,
        isHighlighted: Boolean,
    ) : TabsComponentResourcesData {
        // The when is used as an expression, so it must cover every TabsComponentVariant; adding
        // an enum value fails compilation until a branch is added here.
        return when(variant){
            TabsComponentVariant.DEFAULT -> {
                default(
                    isSelected = isSelected,
                    isPressed = isPressed,
                    isEnabled = isEnabled,
                    isHighlighted = isHighlighted,
                )
            }
            TabsComponentVariant.ALTERNATIVE -> {
                alternative(
                    isSelected = isSelected,
                    isPressed = isPressed,
                    isEnabled = isEnabled,
                    isHighlighted = isHighlighted,
                )
            }
        }
    }

    /**
     * Resolves styling for the DEFAULT variant; containerColor is always tabContainerDefault
     * whatever the flags, so only icon, label, text style and indicator vary with state.
     */
    @Composable
    fun default(
        isSelected: Boolean,
        isPressed: Boolean,
        isEnabled: Boolean,
        isHighlighted: Boolean,
    ): TabsComponentResourcesData{
        // Check order decides which state wins. With isSelected = true, isEnabled = false and
        // isPressed = true, this first branch returns selected colors, so a selected tab never
        // looks disabled or pressed.
        return if(isSelected){
            TabsComponentResourcesData(
                iconColor = GYTheme.colorAliases.tabIconSelected,
                labelColor = GYTheme.colorAliases.tabLabelSelected,
                labelTextStyle = GYTheme.typographyAlias.tabLabelSelected,
                indicatorColor = GYTheme.colorAliases.tabIndicatorDefault,
                containerColor = GYTheme.colorAliases.tabContainerDefault,
            )
        }else if(!isEnabled){
            // Reached only when not selected; a disabled tab ignores isPressed and isHighlighted
            // and keeps the default indicator.
            TabsComponentResourcesData(
                iconColor = GYTheme.colorAliases.tabIconDisabled,
                labelColor = GYTheme.colorAliases.tabLabelDisabled,
                labelTextStyle = GYTheme.typographyAlias.tabLabelDisabled,
                indicatorColor = GYTheme.colorAliases.tabIndicatorDefault,
                containerColor = GYTheme.colorAliases.tabContainerDefault,
            )
        }else if(isPressed){
            // isHighlighted matters only for an enabled, unselected tab, choosing between two
            // pressed palettes.
            if(isHighlighted){
                // Pressed is the one state that switches the indicator to tabIndicatorPressed,
                // here and in the plain pressed branch.
                TabsComponentResourcesData(
                    iconColor = GYTheme.colorAliases.tabIconHighlightedPressed,
                    labelColor = GYTheme.colorAliases.tabLabelHighlightedPressed,
                    labelTextStyle = GYTheme.typographyAlias.tabLabelHighlightedPressed,
                    indicatorColor = GYTheme.colorAliases.tabIndicatorPressed,
                    containerColor = GYTheme.colorAliases.tabContainerDefault,
                )
            }else {
                // Example: isSelected = false, isEnabled = true, isPressed = true, isHighlighted =
                // false lands here with pressed icon, label and indicator.
                TabsComponentResourcesData(
                    iconColor = GYTheme.colorAliases.tabIconPressed,
                    labelColor = GYTheme.colorAliases.tabLabelPressed,
                    labelTextStyle = GYTheme.typographyAlias.tabLabelPressed,
                    indicatorColor = GYTheme.colorAliases.tabIndicatorPressed,
                    containerColor = GYTheme.colorAliases.tabContainerDefault,
                )
            }
        }else{
            // Idle, enabled, unselected tab; indicator stays tabIndicatorDefault in both
            // sub-branches.
            if(isHighlighted){
                TabsComponentResourcesData(
                    iconColor = GYTheme.colorAliases.tabIconHighlighted,
                    labelColor = GYTheme.colorAliases.tabLabelHighlighted,
                    labelTextStyle = GYTheme.typographyAlias.tabLabelHighlighted,
                    indicatorColor = GYTheme.colorAliases.tabIndicatorDefault,
                    containerColor = GYTheme.colorAliases.tabContainerDefault,
                )
            }else {
                // Fallback when every flag except isEnabled is false, the common resting look.
                TabsComponentResourcesData(
                    iconColor = GYTheme.colorAliases.tabIconDefault,
                    labelColor = GYTheme.colorAliases.tabLabelDefault,
                    labelTextStyle = GYTheme.typographyAlias.tabLabelDefault,
                    indicatorColor = GYTheme.colorAliases.tabIndicatorDefault,
                    containerColor = GYTheme.colorAliases.tabContainerDefault,
                )
            }
        }
    }

    /**
     * Same decision tree as default with the same icon, label, style and indicator choices; only
     * containerColor becomes tabContainerAlternative. Changing the precedence in one function
     * without the other makes the variants diverge beyond their container.
     */
    @Composable
    fun alternative(
        isSelected: Boolean,
        isPressed: Boolean,
        isEnabled: Boolean,
        isHighlighted: Boolean,
    ): TabsComponentResourcesData{
        // Example: selected and disabled still gives selected colors, drawn on the alternative
        // container.
        return if(isSelected){
            TabsComponentResourcesData(
                iconColor = GYTheme.colorAliases.tabIconSelected,
                labelColor = GYTheme.colorAliases.tabLabelSelected,
                labelTextStyle = GYTheme.typographyAlias.tabLabelSelected,
                indicatorColor = GYTheme.colorAliases.tabIndicatorDefault,
                containerColor = GYTheme.colorAliases.tabContainerAlternative,
            )
        }else if(!isEnabled){
            TabsComponentResourcesData(
                iconColor = GYTheme.colorAliases.tabIconDisabled,
                labelColor = GYTheme.colorAliases.tabLabelDisabled,
                labelTextStyle = GYTheme.typographyAlias.tabLabelDisabled,
                indicatorColor = GYTheme.colorAliases.tabIndicatorDefault,
                containerColor = GYTheme.colorAliases.tabContainerAlternative,
            )
        }else if(isPressed){
            // As in default, highlighted only distinguishes pressed palettes for enabled,
            // unselected tabs.
            if(isHighlighted){
                TabsComponentResourcesData(
                    iconColor = GYTheme.colorAliases.tabIconHighlightedPressed,
                    labelColor = GYTheme.colorAliases.tabLabelHighlightedPressed,
                    labelTextStyle = GYTheme.typographyAlias.tabLabelHighlightedPressed,
                    indicatorColor = GYTheme.colorAliases.tabIndicatorPressed,
                    containerColor = GYTheme.colorAliases.tabContainerAlternative,
                )
            }else {
                TabsComponentResourcesData(
                    iconColor = GYTheme.colorAliases.tabIconPressed,
                    labelColor = GYTheme.colorAliases.tabLabelPressed,
                    labelTextStyle = GYTheme.typographyAlias.tabLabelPressed,
                    indicatorColor = GYTheme.colorAliases.tabIndicatorPressed,
                    containerColor = GYTheme.colorAliases.tabContainerAlternative,
                )
            }
        }else{
            // Idle state; no branch of this function sets a container other than
            // tabContainerAlternative.
            if(isHighlighted){
                TabsComponentResourcesData(
                    iconColor = GYTheme.colorAliases.tabIconHighlighted,
                    labelColor = GYTheme.colorAliases.tabLabelHighlighted,
                    labelTextStyle = GYTheme.typographyAlias.tabLabelHighlighted,
                    indicatorColor = GYTheme.colorAliases.tabIndicatorDefault,
                    containerColor = GYTheme.colorAliases.tabContainerAlternative,
                )
            }else {
                TabsComponentResourcesData(
                    iconColor = GYTheme.colorAliases.tabIconDefault,
                    labelColor = GYTheme.colorAliases.tabLabelDefault,
                    labelTextStyle = GYTheme.typographyAlias.tabLabelDefault,
                    indicatorColor = GYTheme.colorAliases.tabIndicatorDefault,
                    containerColor = GYTheme.colorAliases.tabContainerAlternative,
                )
            }
        }
    }
}
