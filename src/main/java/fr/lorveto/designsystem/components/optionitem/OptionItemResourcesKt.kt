/*
 * Works out the border widths and colours an option item is drawn with, by turning its kind and
 * its boolean flags into one OptionItemResources value read from GYTheme. Control enters through
 * getOptionItemResources and branches on OptionItemType. For checkboxes only, it then branches on
 * OptionItemState. Every path then splits on isPrimary and ends in a leaf function, which branches
 * on isSelected and then tests isChecked, isFocused and isDisabled in that fixed order. Nothing is
 * stored between calls, so each result depends only on the arguments and the GYTheme aliases at
 * call time. All functions are @Composable and internal, so they can run only inside composition
 * and only from this module.
 */
package fr.lorveto.designsystem.components.optionitem

import androidx.compose.runtime.Composable
import fr.lorveto.designsystem.foundation.GYTheme

/**
 * Entry point of the resolver: state is read only when selectorType is CHECKBOX, and the other
 * three kinds never look at it. Because state has a default but comes before parameters that have
 * none, a caller that leaves it out must name the later arguments. For example,
 * getOptionItemResources(OptionItemType.SWITCH, isPrimary = true, isSelected = false, isDisabled =
 * false, isChecked = true, isFocused = false) compiles. Passing the Booleans by position would
 * instead try to bind the first one to state.
 */
@Composable
internal fun getOptionItemResources(
    selectorType: OptionItemType,
    state: OptionItemState = OptionItemState.DEFAULT,
    isPrimary: Boolean,
    isSelected: Boolean,
    isDisabled: Boolean,
    isChecked: Boolean,
    isFocused: Boolean
): OptionItemResources {
    // The when is the returned expression, so it must cover every OptionItemType constant; adding
    // a constant to that enum stops compilation here until a matching branch is written.
    return when(selectorType) {
        // Only this branch forwards state, so an ERROR state changes the result for checkboxes
        // alone; the same state passed with any other selectorType makes no difference to the
        // returned value.
        OptionItemType.CHECKBOX -> getOptionItemCheckBoxResources(
            state,
            isPrimary,
            isSelected,
            isDisabled,
            isChecked,
            isFocused
        )
        // The flags go to the callee by position, so the order isPrimary, isSelected, isDisabled,
        // isChecked, isFocused must match its parameter list exactly. Swapping two Booleans would
        // still compile but would pick colours for the wrong combination.
        OptionItemType.RADIOBUTTON -> getOptionItemRadioButtonResources(
            isPrimary,
            isSelected,
            isDisabled,
            isChecked,
            isFocused
        )
        // Switches are resolved by isPrimary and then the four flags, with no state involved,
        // through getOptionItemSwitchResources.
        OptionItemType.SWITCH -> getOptionItemSwitchResources(
            isPrimary,
            isSelected,
            isDisabled,
            isChecked,
            isFocused
        )
        // Activation items follow the same isPrimary split and read their own activation-prefixed
        // aliases from GYTheme.
        OptionItemType.ACTIVATION -> getOptionItemActivationResources(
            isPrimary,
            isSelected,
            isDisabled,
            isChecked,
            isFocused
        )
    }
}

/**
 * Second level of the checkbox path: it picks the default or the error alias family from state,
 * then passes isPrimary and the four flags on unchanged. Unlike the entry point it gives state no
 * default, so a value has to be supplied on every call.
 */
@Composable
internal fun getOptionItemCheckBoxResources(
    state: OptionItemState,
    isPrimary: Boolean,
    isSelected: Boolean,
    isDisabled: Boolean,
    isChecked: Boolean,
    isFocused: Boolean
) : OptionItemResources {
    // Exhaustive over OptionItemState because it is returned, so a new state constant needs a
    // branch here before the module compiles.
    return when(state){
        // DEFAULT leads to the checkBoxDefault* aliases, which are split again into a primary and
        // a reverse family one level down.
        OptionItemState.DEFAULT -> getOptionItemCheckBoxDefaultResources(
            isPrimary,
            isSelected,
            isDisabled,
            isChecked,
            isFocused
        )
        // ERROR leads to the resolver that builds its result from checkBoxError* aliases.
        OptionItemState.ERROR -> getOptionItemCheckBoxErrorResources(
            isPrimary,
            isSelected,
            isDisabled,
            isChecked,
            isFocused
        )
    }
}

/**
 * Chooses the primary or reverse alias family for a checkbox in its default state. The remaining
 * flags are passed in the order isSelected, isDisabled, isChecked, isFocused. That is not the
 * order the leaf functions test them in: they test isChecked, then isFocused, then isDisabled. So
 * parameter order here says nothing about precedence.
 */
@Composable
internal fun getOptionItemCheckBoxDefaultResources(
    isPrimary: Boolean,
    isSelected: Boolean,
    isDisabled: Boolean,
    isChecked: Boolean,
    isFocused: Boolean
) : OptionItemResources {
    // True selects the checkBoxDefaultPrimary* family and false the checkBoxDefaultReverse*
    // family; isPrimary is not read again further down this path.
    return if (isPrimary) {
        getOptionItemCheckBoxDefaultPrimaryResources(
            isSelected,
            isDisabled,
            isChecked,
            isFocused
        )
    } else {
        getOptionItemCheckBoxDefaultReverseResources(
            isSelected,
            isDisabled,
            isChecked,
            isFocused
        )
    }
}

/**
 * Leaf resolver for a primary checkbox in the default state. It splits first on isSelected, then
 * walks a when in which the first true condition wins, so the flags are not independent.
 * Precedence is checked, then focused, then disabled, then the plain look. For example, isSelected
 * = true, isChecked = false, isFocused = true and isDisabled = true returns the SelectedFocused
 * set, and the disabled colours are not used.
 */
@Composable
internal fun getOptionItemCheckBoxDefaultPrimaryResources(
    isSelected: Boolean,
    isDisabled: Boolean,
    isChecked: Boolean,
    isFocused: Boolean
) : OptionItemResources {
    // isSelected chooses between the Selected and Unselected alias groups; both halves apply the
    // same four-step precedence, so a change to one order should be mirrored in the other to keep
    // them consistent.
    return if (isSelected) {
        when  {
            // Checked wins over every other flag, including isDisabled. This case reads the shared
            // checkedCheckBoxBorderWidth and checkedCheckBoxTint aliases rather than
            // checkbox-default names. The switch resolvers read those same two aliases, so editing
            // them in the theme changes switches too.
            isChecked -> OptionItemResources(
                checkBoxBorderWidth = GYTheme.opacityAlias.checkedCheckBoxBorderWidth,
                borderWidth = GYTheme.opacityAlias.checkBoxDefaultPrimarySelectedCheckedBorderWidth,
                checkBoxTint = GYTheme.colorAliases.checkedCheckBoxTint,
                bckgdColor = GYTheme.colorAliases.checkBoxDefaultPrimarySelectedCheckedBackground,
                contentColor = GYTheme.colorAliases.checkBoxDefaultPrimarySelectedCheckedContent
            )
            // Reached only when isChecked is false. It again reads shared aliases,
            // focusedCheckBoxBorderWidth and focusedCheckBoxTint, which the switch resolvers also
            // use.
            isFocused -> OptionItemResources(
                checkBoxBorderWidth = GYTheme.opacityAlias.focusedCheckBoxBorderWidth,
                borderWidth = GYTheme.opacityAlias.checkBoxDefaultPrimarySelectedFocusedBorderWidth,
                checkBoxTint = GYTheme.colorAliases.focusedCheckBoxTint,
                bckgdColor = GYTheme.colorAliases.checkBoxDefaultPrimarySelectedFocusedBackground,
                contentColor = GYTheme.colorAliases.checkBoxDefaultPrimarySelectedFocusedContent
            )
            // The disabled look applies only when the item is neither checked nor focused. This
            // case and the fallback set only borderWidth, bckgdColor and contentColor.
            // checkBoxBorderWidth and checkBoxTint therefore take the defaults declared by
            // OptionItemResources.
            isDisabled -> OptionItemResources(
                borderWidth = GYTheme.opacityAlias.checkBoxDefaultPrimarySelectedDisabledBorderWidth,
                bckgdColor = GYTheme.colorAliases.checkBoxDefaultPrimarySelectedDisabledBackground,
                contentColor = GYTheme.colorAliases.checkBoxDefaultPrimarySelectedDisabledContent
            )
            else -> OptionItemResources(
                borderWidth = GYTheme.opacityAlias.checkBoxDefaultPrimarySelectedDefaultBorderWidth,
                bckgdColor = GYTheme.colorAliases.checkBoxDefaultPrimarySelectedDefaultBackground,
                contentColor = GYTheme.colorAliases.checkBoxDefaultPrimarySelectedDefaultContent
            )
        }
    } else {
        // Unselected half: the same test order as above, with every value taken from
        // checkBoxDefaultPrimaryUnselected* aliases.
        when  {
            // Unlike the selected branch, the unselected checked case has its own checkbox border
            // width and tint aliases instead of the shared checked ones, so the two can be themed
            // apart.
            isChecked -> OptionItemResources(
                checkBoxBorderWidth = GYTheme.opacityAlias.checkBoxDefaultPrimaryUnselectedCheckedCheckBoxBorderWidth,
                borderWidth = GYTheme.opacityAlias.checkBoxDefaultPrimaryUnselectedCheckedBorderWidth,
                checkBoxTint = GYTheme.colorAliases.checkBoxDefaultPrimaryUnselectedCheckedCheckBoxTint,
                bckgdColor = GYTheme.colorAliases.checkBoxDefaultPrimaryUnselectedCheckedBackground,
                contentColor = GYTheme.colorAliases.checkBoxDefaultPrimaryUnselectedCheckedContent
            )
            // Focus is honoured only while isChecked is false; an unselected item that is both
            // checked and focused gets this function's checked set.
            isFocused -> OptionItemResources(
                checkBoxBorderWidth = GYTheme.opacityAlias.checkBoxDefaultPrimaryUnselectedFocusedCheckBoxBorderWidth,
                borderWidth = GYTheme.opacityAlias.checkBoxDefaultPrimaryUnselectedFocusedBorderWidth,
                checkBoxTint = GYTheme.colorAliases.checkBoxDefaultPrimaryUnselectedFocusedCheckBoxTint,
                bckgdColor = GYTheme.colorAliases.checkBoxDefaultPrimaryUnselectedFocusedBackground,
                contentColor = GYTheme.colorAliases.checkBoxDefaultPrimaryUnselectedFocusedContent
            )
            // Reached only when isChecked and isFocused are both false; like the fallback below,
            // it leaves the two checkbox-specific fields at their constructor defaults.
            isDisabled -> OptionItemResources(
                borderWidth = GYTheme.opacityAlias.checkBoxDefaultPrimaryUnselectedDisabledBorderWidth,
                bckgdColor = GYTheme.colorAliases.checkBoxDefaultPrimaryUnselectedDisabledBackground,
                contentColor = GYTheme.colorAliases.checkBoxDefaultPrimaryUnselectedDisabledContent
            )
            else -> OptionItemResources(
                borderWidth = GYTheme.opacityAlias.checkBoxDefaultPrimaryUnselectedDefaultBorderWidth,
                bckgdColor = GYTheme.colorAliases.checkBoxDefaultPrimaryUnselectedDefaultBackground,
                contentColor = GYTheme.colorAliases.checkBoxDefaultPrimaryUnselectedDefaultContent
            )
        }
    }
}

/**
 * Reverse counterpart of the primary checkbox leaf, reached when isPrimary is false in the default
 * state. It has the same selected/unselected split and the same checked > focused > disabled >
 * plain precedence. Every value comes from checkBoxDefaultReverse* aliases, including the checked
 * and focused checkbox tints.
 */
@Composable
internal fun getOptionItemCheckBoxDefaultReverseResources(
    isSelected: Boolean,
    isDisabled: Boolean,
    isChecked: Boolean,
    isFocused: Boolean
) : OptionItemResources {
    // isSelected picks the Selected or Unselected reverse group before any other flag is looked
    // at.
    return if (isSelected) {
        when  {
            // Checked comes first. For example, isSelected = true with both isChecked and
            // isDisabled true gives this SelectedChecked set, never the disabled one.
            isChecked -> OptionItemResources(
                checkBoxBorderWidth = GYTheme.opacityAlias.checkBoxDefaultReverseSelectedCheckedCheckBoxBorderWidth,
                borderWidth = GYTheme.opacityAlias.checkBoxDefaultReverseSelectedCheckedBorderWidth,
                checkBoxTint = GYTheme.colorAliases.checkBoxDefaultReverseSelectedCheckedCheckBoxTint,
                bckgdColor = GYTheme.colorAliases.checkBoxDefaultReverseSelectedCheckedBackground,
                contentColor = GYTheme.colorAliases.checkBoxDefaultReverseSelectedCheckedContent
            )
            // Used for a selected, unchecked, focused item, whatever isDisabled holds.
            isFocused -> OptionItemResources(
                checkBoxBorderWidth = GYTheme.opacityAlias.checkBoxDefaultReverseSelectedFocusedCheckBoxBorderWidth,
                borderWidth = GYTheme.opacityAlias.checkBoxDefaultReverseSelectedFocusedBorderWidth,
                checkBoxTint = GYTheme.colorAliases.checkBoxDefaultReverseSelectedFocusedCheckBoxTint,
                bckgdColor = GYTheme.colorAliases.checkBoxDefaultReverseSelectedFocusedBackground,
                contentColor = GYTheme.colorAliases.checkBoxDefaultReverseSelectedFocusedContent
            )
            // Disabled, like the fallback, supplies no checkbox border width or tint, so those
            // fields keep the OptionItemResources defaults.
            isDisabled -> OptionItemResources(
                borderWidth = GYTheme.opacityAlias.checkBoxDefaultReverseSelectedDisabledBorderWidth,
                bckgdColor = GYTheme.colorAliases.checkBoxDefaultReverseSelectedDisabledBackground,
                contentColor = GYTheme.colorAliases.checkBoxDefaultReverseSelectedDisabledContent
            )
            else -> OptionItemResources(
                borderWidth = GYTheme.opacityAlias.checkBoxDefaultReverseSelectedDefaultBorderWidth,
                bckgdColor = GYTheme.colorAliases.checkBoxDefaultReverseSelectedDefaultBackground,
                contentColor = GYTheme.colorAliases.checkBoxDefaultReverseSelectedDefaultContent
            )
        }
    } else {
        // Unselected reverse half, with the same order of tests as the selected half.
        when  {
            // An unselected but checked item still fills all five fields, the checkbox width and
            // tint included.
            isChecked -> OptionItemResources(
                checkBoxBorderWidth = GYTheme.opacityAlias.checkBoxDefaultReverseUnselectedCheckedCheckBoxBorderWidth,
                borderWidth = GYTheme.opacityAlias.checkBoxDefaultReverseUnselectedCheckedBorderWidth,
                checkBoxTint = GYTheme.colorAliases.checkBoxDefaultReverseUnselectedCheckedCheckBoxTint,
                bckgdColor = GYTheme.colorAliases.checkBoxDefaultReverseUnselectedCheckedBackground,
                contentColor = GYTheme.colorAliases.checkBoxDefaultReverseUnselectedCheckedContent
            )
            // Reached when isChecked is false and isFocused is true.
            isFocused -> OptionItemResources(
                checkBoxBorderWidth = GYTheme.opacityAlias.checkBoxDefaultReverseUnselectedFocusedCheckBoxBorderWidth,
                borderWidth = GYTheme.opacityAlias.checkBoxDefaultReverseUnselectedFocusedBorderWidth,
                checkBoxTint = GYTheme.colorAliases.checkBoxDefaultReverseUnselectedFocusedCheckBoxTint,
                bckgdColor = GYTheme.colorAliases.checkBoxDefaultReverseUnselectedFocusedBackground,
                contentColor = GYTheme.colorAliases.checkBoxDefaultReverseUnselectedFocusedContent
            )
            // Reached only when neither isChecked nor isFocused holds; otherwise the plain
            // unselected reverse look is returned by the else branch.
            isDisabled -> OptionItemResources(
                borderWidth = GYTheme.opacityAlias.checkBoxDefaultReverseUnselectedDisabledBorderWidth,
                bckgdColor = GYTheme.colorAliases.checkBoxDefaultReverseUnselectedDisabledBackground,
                contentColor = GYTheme.colorAliases.checkBoxDefaultReverseUnselectedDisabledContent
            )
            else -> OptionItemResources(
                borderWidth = GYTheme.opacityAlias.checkBoxDefaultReverseUnselectedDefaultBorderWidth,
                bckgdColor = GYTheme.colorAliases.checkBoxDefaultReverseUnselectedDefaultBackground,
                contentColor = GYTheme.colorAliases.checkBoxDefaultReverseUnselectedDefaultContent
            )
        }
    }
}


/**
 * Resolves the look of a checkbox in the ERROR state. It receives isPrimary and the four flags
 * from getOptionItemCheckBoxResources and returns a value built from checkBoxError* aliases.
 */
@Composable
internal fun getOptionItemCheckBoxErrorResources(
    isPrimary: Boolean,
    isSelected: Boolean,
    isDisabled: Boolean,
    isChecked: Boolean,
    isFocused: Boolean
) : OptionItemResources {
    return if (isPrimary) {
        getOptionItemCheckBoxErrorPrimaryResources(
            isSelected,
            isDisabled,
            isChecked,
            isFocused
        )
    } else {
        getOptionItemCheckBoxErrorPrimaryResources(
            isSelected,
            isDisabled,
            isChecked,
            isFocused
        )
    }
}

/**
 * Leaf for checkboxes in the ERROR state, with the same two-level decision as the default leaves:
 * isSelected first, then checked, focused, disabled, plain. For example, isSelected = false,
 * isChecked = true and isDisabled = true returns the UnselectedChecked error set, because
 * isChecked is tested before isDisabled.
 */
@Composable
internal fun getOptionItemCheckBoxErrorPrimaryResources(
    isSelected: Boolean,
    isDisabled: Boolean,
    isChecked: Boolean,
    isFocused: Boolean
) : OptionItemResources {
    // The selected/unselected split decides which checkBoxErrorPrimary* group is read; the flag
    // precedence inside each group is the same.
    return if (isSelected) {
        when  {
            // A checked item fills all five fields from the error aliases, so the error look
            // reaches the checkbox border width and tint as well as the item's border and colours.
            isChecked -> OptionItemResources(
                checkBoxBorderWidth = GYTheme.opacityAlias.checkBoxErrorPrimarySelectedCheckedCheckBoxBorderWidth,
                borderWidth = GYTheme.opacityAlias.checkBoxErrorPrimarySelectedCheckedBorderWidth,
                checkBoxTint = GYTheme.colorAliases.checkBoxErrorPrimarySelectedCheckedCheckBoxTint,
                bckgdColor = GYTheme.colorAliases.checkBoxErrorPrimarySelectedCheckedBackground,
                contentColor = GYTheme.colorAliases.checkBoxErrorPrimarySelectedCheckedContent
            )
            // Focused applies only when the item is not checked, and it takes precedence over
            // disabled.
            isFocused -> OptionItemResources(
                checkBoxBorderWidth = GYTheme.opacityAlias.checkBoxErrorPrimarySelectedFocusedCheckBoxBorderWidth,
                borderWidth = GYTheme.opacityAlias.checkBoxErrorPrimarySelectedFocusedBorderWidth,
                checkBoxTint = GYTheme.colorAliases.checkBoxErrorPrimarySelectedFocusedCheckBoxTint,
                bckgdColor = GYTheme.colorAliases.checkBoxErrorPrimarySelectedFocusedBackground,
                contentColor = GYTheme.colorAliases.checkBoxErrorPrimarySelectedFocusedContent
            )
            // A disabled error item that is neither checked nor focused sets only three fields;
            // the checkbox width and tint fall back to the OptionItemResources defaults.
            isDisabled -> OptionItemResources(
                borderWidth = GYTheme.opacityAlias.checkBoxErrorPrimarySelectedDisabledBorderWidth,
                bckgdColor = GYTheme.colorAliases.checkBoxErrorPrimarySelectedDisabledBackground,
                contentColor = GYTheme.colorAliases.checkBoxErrorPrimarySelectedDisabledContent
            )
            else -> OptionItemResources(
                borderWidth = GYTheme.opacityAlias.checkBoxErrorPrimarySelectedDefaultBorderWidth,
                bckgdColor = GYTheme.colorAliases.checkBoxErrorPrimarySelectedDefaultBackground,
                contentColor = GYTheme.colorAliases.checkBoxErrorPrimarySelectedDefaultContent
            )
        }
    } else {
        // Unselected error half, with the same order of tests.
        when {
            // Checked still wins here, even when isDisabled is true.
            isChecked -> OptionItemResources(
                checkBoxBorderWidth = GYTheme.opacityAlias.checkBoxErrorPrimaryUnselectedCheckedCheckBoxBorderWidth,
                borderWidth = GYTheme.opacityAlias.checkBoxErrorPrimaryUnselectedCheckedBorderWidth,
                checkBoxTint = GYTheme.colorAliases.checkBoxErrorPrimaryUnselectedCheckedCheckBoxTint,
                bckgdColor = GYTheme.colorAliases.checkBoxErrorPrimaryUnselectedCheckedBackground,
                contentColor = GYTheme.colorAliases.checkBoxErrorPrimaryUnselectedCheckedContent
            )
            // Reached when isChecked is false and isFocused is true.
            isFocused -> OptionItemResources(
                checkBoxBorderWidth = GYTheme.opacityAlias.checkBoxErrorPrimaryUnselectedFocusedCheckBoxBorderWidth,
                borderWidth = GYTheme.opacityAlias.checkBoxErrorPrimaryUnselectedFocusedBorderWidth,
                checkBoxTint = GYTheme.colorAliases.checkBoxErrorPrimaryUnselectedFocusedCheckBoxTint,
                bckgdColor = GYTheme.colorAliases.checkBoxErrorPrimaryUnselectedFocusedBackground,
                contentColor = GYTheme.colorAliases.checkBoxErrorPrimaryUnselectedFocusedContent
            )
            // Last explicit case before the plain unselected error look in the else branch.
            isDisabled -> OptionItemResources(
                borderWidth = GYTheme.opacityAlias.checkBoxErrorPrimaryUnselectedDisabledBorderWidth,
                bckgdColor = GYTheme.colorAliases.checkBoxErrorPrimaryUnselectedDisabledBackground,
                contentColor = GYTheme.colorAliases.checkBoxErrorPrimaryUnselectedDisabledContent
            )
            else -> OptionItemResources(
                borderWidth = GYTheme.opacityAlias.checkBoxErrorPrimaryUnselectedDefaultBorderWidth,
                bckgdColor = GYTheme.colorAliases.checkBoxErrorPrimaryUnselectedDefaultBackground,
                contentColor = GYTheme.colorAliases.checkBoxErrorPrimaryUnselectedDefaultContent
            )
        }
    }
}

/**
 * Top of the radio-button path. It takes no state parameter, so radio buttons have no error
 * variant and always read radioButtonDefault* aliases. isPrimary chooses the primary or the
 * reverse leaf.
 */
@Composable
internal fun getOptionItemRadioButtonResources(
    isPrimary: Boolean,
    isSelected: Boolean,
    isDisabled: Boolean,
    isChecked: Boolean,
    isFocused: Boolean
) : OptionItemResources {
    // True leads to radioButtonDefaultPrimary* aliases, false to radioButtonDefaultReverse*.
    return if (isPrimary) {
        getOptionItemRadioButtonDefaultPrimaryResources(
            isSelected,
            isDisabled,
            isChecked,
            isFocused
        )
    } else {
        getOptionItemRadioButtonDefaultReverseResources(
            isSelected,
            isDisabled,
            isChecked,
            isFocused
        )
    }
}

/**
 * Leaf for primary radio buttons. The checkBox-named fields of OptionItemResources are filled here
 * with radio-button aliases, so those fields serve radio buttons as well as checkboxes. Precedence
 * follows the checkbox leaves: checked, then focused, then disabled, then plain.
 */
@Composable
internal fun getOptionItemRadioButtonDefaultPrimaryResources(
    isSelected: Boolean,
    isDisabled: Boolean,
    isChecked: Boolean,
    isFocused: Boolean
) : OptionItemResources {
    // isSelected chooses the Selected or Unselected radio alias group before the other flags are
    // tested.
    return if (isSelected) {
        when  {
            // Checked is tested first, so a checked radio button shows this set even when
            // isFocused or isDisabled is also true.
            isChecked -> OptionItemResources(
                checkBoxBorderWidth = GYTheme.opacityAlias.radioButtonDefaultPrimarySelectedCheckedCheckBoxBorderWidth,
                borderWidth = GYTheme.opacityAlias.radioButtonDefaultPrimarySelectedCheckedBorderWidth,
                checkBoxTint = GYTheme.colorAliases.radioButtonDefaultPrimarySelectedCheckedCheckBoxTint,
                bckgdColor = GYTheme.colorAliases.radioButtonDefaultPrimarySelectedCheckedBackground,
                contentColor = GYTheme.colorAliases.radioButtonDefaultPrimarySelectedCheckedContent
            )
            // Used only while isChecked is false.
            isFocused -> OptionItemResources(
                checkBoxBorderWidth = GYTheme.opacityAlias.radioButtonDefaultPrimarySelectedFocusedCheckBoxBorderWidth,
                borderWidth = GYTheme.opacityAlias.radioButtonDefaultPrimarySelectedFocusedBorderWidth,
                checkBoxTint = GYTheme.colorAliases.radioButtonDefaultPrimarySelectedFocusedCheckBoxTint,
                bckgdColor = GYTheme.colorAliases.radioButtonDefaultPrimarySelectedFocusedBackground,
                contentColor = GYTheme.colorAliases.radioButtonDefaultPrimarySelectedFocusedContent
            )
            // Disabled and the fallback omit checkBoxBorderWidth and checkBoxTint, leaving them at
            // their constructor defaults.
            isDisabled -> OptionItemResources(
                borderWidth = GYTheme.opacityAlias.radioButtonDefaultPrimarySelectedDisabledBorderWidth,
                bckgdColor = GYTheme.colorAliases.radioButtonDefaultPrimarySelectedDisabledBackground,
                contentColor = GYTheme.colorAliases.radioButtonDefaultPrimarySelectedDisabledContent
            )
            else -> OptionItemResources(
                borderWidth = GYTheme.opacityAlias.radioButtonDefaultPrimarySelectedDefaultBorderWidth,
                bckgdColor = GYTheme.colorAliases.radioButtonDefaultPrimarySelectedDefaultBackground,
                contentColor = GYTheme.colorAliases.radioButtonDefaultPrimarySelectedDefaultContent
            )
        }
    } else {
        // Unselected radio half, with the same four-step order.
        when  {
            // Unselected yet checked still gets a full five-field set from
            // radioButtonDefaultPrimaryUnselectedChecked* aliases.
            isChecked -> OptionItemResources(
                checkBoxBorderWidth = GYTheme.opacityAlias.radioButtonDefaultPrimaryUnselectedCheckedCheckBoxBorderWidth,
                borderWidth = GYTheme.opacityAlias.radioButtonDefaultPrimaryUnselectedCheckedBorderWidth,
                checkBoxTint = GYTheme.colorAliases.radioButtonDefaultPrimaryUnselectedCheckedCheckBoxTint,
                bckgdColor = GYTheme.colorAliases.radioButtonDefaultPrimaryUnselectedCheckedBackground,
                contentColor = GYTheme.colorAliases.radioButtonDefaultPrimaryUnselectedCheckedContent
            )
            // Reached when isChecked is false and isFocused is true.
            isFocused -> OptionItemResources(
                checkBoxBorderWidth = GYTheme.opacityAlias.radioButtonDefaultPrimaryUnselectedFocusedCheckBoxBorderWidth,
                borderWidth = GYTheme.opacityAlias.radioButtonDefaultPrimaryUnselectedFocusedBorderWidth,
                checkBoxTint = GYTheme.colorAliases.radioButtonDefaultPrimaryUnselectedFocusedCheckBoxTint,
                bckgdColor = GYTheme.colorAliases.radioButtonDefaultPrimaryUnselectedFocusedBackground,
                contentColor = GYTheme.colorAliases.radioButtonDefaultPrimaryUnselectedFocusedContent
            )
            // Reached only when neither isChecked nor isFocused holds.
            isDisabled -> OptionItemResources(
                borderWidth = GYTheme.opacityAlias.radioButtonDefaultPrimaryUnselectedDisabledBorderWidth,
                bckgdColor = GYTheme.colorAliases.radioButtonDefaultPrimaryUnselectedDisabledBackground,
                contentColor = GYTheme.colorAliases.radioButtonDefaultPrimaryUnselectedDisabledContent
            )
            else -> OptionItemResources(
                borderWidth = GYTheme.opacityAlias.radioButtonDefaultPrimaryUnselectedDefaultBorderWidth,
                bckgdColor = GYTheme.colorAliases.radioButtonDefaultPrimaryUnselectedDefaultBackground,
                contentColor = GYTheme.colorAliases.radioButtonDefaultPrimaryUnselectedDefaultContent
            )
        }
    }
}

/**
 * Reverse-variant radio leaf, reached when isPrimary is false. It has the same selected split and
 * checked > focused > disabled > plain precedence as the primary leaf, with all values taken from
 * radioButtonDefaultReverse* aliases.
 */
@Composable
internal fun getOptionItemRadioButtonDefaultReverseResources(
    isSelected: Boolean,
    isDisabled: Boolean,
    isChecked: Boolean,
    isFocused: Boolean
) : OptionItemResources {
    // isSelected picks the reverse Selected or Unselected group.
    return if (isSelected) {
        when  {
            // Checked comes first; for example, isChecked = true with isFocused = true returns
            // this set, not the focused one.
            isChecked -> OptionItemResources(
                checkBoxBorderWidth = GYTheme.opacityAlias.radioButtonDefaultReverseSelectedCheckedCheckBoxBorderWidth,
                borderWidth = GYTheme.opacityAlias.radioButtonDefaultReverseSelectedCheckedBorderWidth,
                checkBoxTint = GYTheme.colorAliases.radioButtonDefaultReverseSelectedCheckedCheckBoxTint,
                bckgdColor = GYTheme.colorAliases.radioButtonDefaultReverseSelectedCheckedBackground,
                contentColor = GYTheme.colorAliases.radioButtonDefaultReverseSelectedCheckedContent
            )
            // Used for a selected, unchecked, focused radio button, whether or not isDisabled is
            // set.
            isFocused -> OptionItemResources(
                checkBoxBorderWidth = GYTheme.opacityAlias.radioButtonDefaultReverseSelectedFocusedCheckBoxBorderWidth,
                borderWidth = GYTheme.opacityAlias.radioButtonDefaultReverseSelectedFocusedBorderWidth,
                checkBoxTint = GYTheme.colorAliases.radioButtonDefaultReverseSelectedFocusedCheckBoxTint,
                bckgdColor = GYTheme.colorAliases.radioButtonDefaultReverseSelectedFocusedBackground,
                contentColor = GYTheme.colorAliases.radioButtonDefaultReverseSelectedFocusedContent
            )
            // Sets three fields only; the checkbox width and tint keep the OptionItemResources
            // defaults.
            isDisabled -> OptionItemResources(
                borderWidth = GYTheme.opacityAlias.radioButtonDefaultReverseSelectedDisabledBorderWidth,
                bckgdColor = GYTheme.colorAliases.radioButtonDefaultReverseSelectedDisabledBackground,
                contentColor = GYTheme.colorAliases.radioButtonDefaultReverseSelectedDisabledContent
            )
            else -> OptionItemResources(
                borderWidth = GYTheme.opacityAlias.radioButtonDefaultReverseSelectedDefaultBorderWidth,
                bckgdColor = GYTheme.colorAliases.radioButtonDefaultReverseSelectedDefaultBackground,
                contentColor = GYTheme.colorAliases.radioButtonDefaultReverseSelectedDefaultContent
            )
        }
    } else {
        // Unselected reverse half, with the same order of tests.
        when  {
            // A checked but unselected radio button fills all five fields.
            isChecked -> OptionItemResources(
                checkBoxBorderWidth = GYTheme.opacityAlias.radioButtonDefaultReverseUnselectedCheckedCheckBoxBorderWidth,
                borderWidth = GYTheme.opacityAlias.radioButtonDefaultReverseUnselectedCheckedBorderWidth,
                checkBoxTint = GYTheme.colorAliases.radioButtonDefaultReverseUnselectedCheckedCheckBoxTint,
                bckgdColor = GYTheme.colorAliases.radioButtonDefaultReverseUnselectedCheckedBackground,
                contentColor = GYTheme.colorAliases.radioButtonDefaultReverseUnselectedCheckedContent
            )
            // Reached when isChecked is false and isFocused is true.
            isFocused -> OptionItemResources(
                checkBoxBorderWidth = GYTheme.opacityAlias.radioButtonDefaultReverseUnselectedFocusedCheckBoxBorderWidth,
                borderWidth = GYTheme.opacityAlias.radioButtonDefaultReverseUnselectedFocusedBorderWidth,
                checkBoxTint = GYTheme.colorAliases.radioButtonDefaultReverseUnselectedFocusedCheckBoxTint,
                bckgdColor = GYTheme.colorAliases.radioButtonDefaultReverseUnselectedFocusedBackground,
                contentColor = GYTheme.colorAliases.radioButtonDefaultReverseUnselectedFocusedContent
            )
            // Reached only when isChecked and isFocused are both false.
            isDisabled -> OptionItemResources(
                borderWidth = GYTheme.opacityAlias.radioButtonDefaultReverseUnselectedDisabledBorderWidth,
                bckgdColor = GYTheme.colorAliases.radioButtonDefaultReverseUnselectedDisabledBackground,
                contentColor = GYTheme.colorAliases.radioButtonDefaultReverseUnselectedDisabledContent
            )
            else -> OptionItemResources(
                borderWidth = GYTheme.opacityAlias.radioButtonDefaultReverseUnselectedDefaultBorderWidth,
                bckgdColor = GYTheme.colorAliases.radioButtonDefaultReverseUnselectedDefaultBackground,
                contentColor = GYTheme.colorAliases.radioButtonDefaultReverseUnselectedDefaultContent
            )
        }
    }
}

/**
 * Top of the switch path: no state parameter, so switches have no error variant. isPrimary chooses
 * which of the two switch leaves builds the result.
 */
@Composable
internal fun getOptionItemSwitchResources(
    isPrimary: Boolean,
    isSelected: Boolean,
    isDisabled: Boolean,
    isChecked: Boolean,
    isFocused: Boolean
) : OptionItemResources {
    // True goes to getOptionItemSwitchDefaultPrimaryResources, false to
    // getOptionItemSwitchDefaultReverseResources.
    return if (isPrimary) {
        getOptionItemSwitchDefaultPrimaryResources(
            isSelected,
            isDisabled,
            isChecked,
            isFocused
        )
    } else {
        getOptionItemSwitchDefaultReverseResources(
            isSelected,
            isDisabled,
            isChecked,
            isFocused
        )
    }
}

/**
 * Switch leaf for the primary variant. Its alias names carry no Primary or Reverse part: the item
 * values come from switchSelected* and switchUnselected*. The checked and focused cases reuse the
 * shared checkedCheckBox* and focusedCheckBox* aliases for the checkbox fields. The precedence is
 * checked, then focused, then disabled, then plain.
 */
@Composable
internal fun getOptionItemSwitchDefaultPrimaryResources(
    isSelected: Boolean,
    isDisabled: Boolean,
    isChecked: Boolean,
    isFocused: Boolean
) : OptionItemResources {
    // isSelected picks the switchSelected* or switchUnselected* group.
    return if (isSelected) {
        when  {
            // Shares checkedCheckBoxBorderWidth and checkedCheckBoxTint with the selected checked
            // checkbox look, so both change together when those aliases change.
            isChecked -> OptionItemResources(
                checkBoxBorderWidth = GYTheme.opacityAlias.checkedCheckBoxBorderWidth,
                borderWidth = GYTheme.opacityAlias.switchSelectedCheckedBorderWidth,
                checkBoxTint = GYTheme.colorAliases.checkedCheckBoxTint,
                bckgdColor = GYTheme.colorAliases.switchSelectedCheckedBackground,
                contentColor = GYTheme.colorAliases.switchSelectedCheckedContent
            )
            // Used only while isChecked is false, and it wins over isDisabled; it shares the
            // focused checkbox width and tint aliases.
            isFocused -> OptionItemResources(
                checkBoxBorderWidth = GYTheme.opacityAlias.focusedCheckBoxBorderWidth,
                borderWidth = GYTheme.opacityAlias.switchSelectedFocusedBorderWidth,
                checkBoxTint = GYTheme.colorAliases.focusedCheckBoxTint,
                bckgdColor = GYTheme.colorAliases.switchSelectedFocusedBackground,
                contentColor = GYTheme.colorAliases.switchSelectedFocusedContent
            )
            // Three fields only; the checkbox width and tint keep the constructor defaults.
            isDisabled -> OptionItemResources(
                borderWidth = GYTheme.opacityAlias.switchSelectedDisabledBorderWidth,
                bckgdColor = GYTheme.colorAliases.switchSelectedDisabledBackground,
                contentColor = GYTheme.colorAliases.switchSelectedDisabledContent
            )
            else -> OptionItemResources(
                borderWidth = GYTheme.opacityAlias.switchSelectedDefaultBorderWidth,
                bckgdColor = GYTheme.colorAliases.switchSelectedDefaultBackground,
                contentColor = GYTheme.colorAliases.switchSelectedDefaultContent
            )
        }
    } else {
        // Unselected switch half, with the same order of tests.
        when  {
            // The same shared checked width and tint are used whether or not the switch is
            // selected; only the border width and colours differ by selection.
            isChecked -> OptionItemResources(
                checkBoxBorderWidth = GYTheme.opacityAlias.checkedCheckBoxBorderWidth,
                borderWidth = GYTheme.opacityAlias.switchUnselectedCheckedBorderWidth,
                checkBoxTint = GYTheme.colorAliases.checkedCheckBoxTint,
                bckgdColor = GYTheme.colorAliases.switchUnselectedCheckedBackground,
                contentColor = GYTheme.colorAliases.switchUnselectedCheckedContent
            )
            // Reached when isChecked is false and isFocused is true; the shared focused aliases
            // again supply the checkbox fields.
            isFocused -> OptionItemResources(
                checkBoxBorderWidth = GYTheme.opacityAlias.focusedCheckBoxBorderWidth,
                borderWidth = GYTheme.opacityAlias.switchUnselectedFocusedBorderWidth,
                checkBoxTint = GYTheme.colorAliases.focusedCheckBoxTint,
                bckgdColor = GYTheme.colorAliases.switchUnselectedFocusedBackground,
                contentColor = GYTheme.colorAliases.switchUnselectedFocusedContent
            )
            // Reached only when neither isChecked nor isFocused holds.
            isDisabled -> OptionItemResources(
                borderWidth = GYTheme.opacityAlias.switchUnselectedDisabledBorderWidth,
                bckgdColor = GYTheme.colorAliases.switchUnselectedDisabledBackground,
                contentColor = GYTheme.colorAliases.switchUnselectedDisabledContent
            )
            else -> OptionItemResources(
                borderWidth = GYTheme.opacityAlias.switchUnselectedDefaultBorderWidth,
                bckgdColor = GYTheme.colorAliases.switchUnselectedDefaultBackground,
                contentColor = GYTheme.colorAliases.switchUnselectedDefaultContent
            )
        }
    }
}

/**
 * Switch leaf for the reverse variant, reached when isPrimary is false. It reads the
 * switchSelected* and switchUnselected* aliases plus the shared checked and focused checkbox
 * aliases, and uses the same checked > focused > disabled > plain precedence.
 */
@Composable
internal fun getOptionItemSwitchDefaultReverseResources(
    isSelected: Boolean,
    isDisabled: Boolean,
    isChecked: Boolean,
    isFocused: Boolean
) : OptionItemResources {
    // isSelected chooses the selected or unselected switch group.
    return if (isSelected) {
        when  {
            // Checked is tested first, so isFocused and isDisabled make no difference once
            // isChecked is true.
            isChecked -> OptionItemResources(
                checkBoxBorderWidth = GYTheme.opacityAlias.checkedCheckBoxBorderWidth,
                borderWidth = GYTheme.opacityAlias.switchSelectedCheckedBorderWidth,
                checkBoxTint = GYTheme.colorAliases.checkedCheckBoxTint,
                bckgdColor = GYTheme.colorAliases.switchSelectedCheckedBackground,
                contentColor = GYTheme.colorAliases.switchSelectedCheckedContent
            )
            // Used for a selected, unchecked, focused switch.
            isFocused -> OptionItemResources(
                checkBoxBorderWidth = GYTheme.opacityAlias.focusedCheckBoxBorderWidth,
                borderWidth = GYTheme.opacityAlias.switchSelectedFocusedBorderWidth,
                checkBoxTint = GYTheme.colorAliases.focusedCheckBoxTint,
                bckgdColor = GYTheme.colorAliases.switchSelectedFocusedBackground,
                contentColor = GYTheme.colorAliases.switchSelectedFocusedContent
            )
            // Sets three fields; the checkbox width and tint are left at their defaults.
            isDisabled -> OptionItemResources(
                borderWidth = GYTheme.opacityAlias.switchSelectedDisabledBorderWidth,
                bckgdColor = GYTheme.colorAliases.switchSelectedDisabledBackground,
                contentColor = GYTheme.colorAliases.switchSelectedDisabledContent
            )
            else -> OptionItemResources(
                borderWidth = GYTheme.opacityAlias.switchSelectedDefaultBorderWidth,
                bckgdColor = GYTheme.colorAliases.switchSelectedDefaultBackground,
                contentColor = GYTheme.colorAliases.switchSelectedDefaultContent
            )
        }
    } else {
        // Unselected half, with the same order of tests.
        when  {
            // Uses the same shared checked aliases as the selected case.
            isChecked -> OptionItemResources(
                checkBoxBorderWidth = GYTheme.opacityAlias.checkedCheckBoxBorderWidth,
                borderWidth = GYTheme.opacityAlias.switchUnselectedCheckedBorderWidth,
                checkBoxTint = GYTheme.colorAliases.checkedCheckBoxTint,
                bckgdColor = GYTheme.colorAliases.switchUnselectedCheckedBackground,
                contentColor = GYTheme.colorAliases.switchUnselectedCheckedContent
            )
            // Reached when isChecked is false and isFocused is true.
            isFocused -> OptionItemResources(
                checkBoxBorderWidth = GYTheme.opacityAlias.focusedCheckBoxBorderWidth,
                borderWidth = GYTheme.opacityAlias.switchUnselectedFocusedBorderWidth,
                checkBoxTint = GYTheme.colorAliases.focusedCheckBoxTint,
                bckgdColor = GYTheme.colorAliases.switchUnselectedFocusedBackground,
                contentColor = GYTheme.colorAliases.switchUnselectedFocusedContent
            )
            // Reached only when isChecked and isFocused are both false.
            isDisabled -> OptionItemResources(
                borderWidth = GYTheme.opacityAlias.switchUnselectedDisabledBorderWidth,
                bckgdColor = GYTheme.colorAliases.switchUnselectedDisabledBackground,
                contentColor = GYTheme.colorAliases.switchUnselectedDisabledContent
            )
            else -> OptionItemResources(
                borderWidth = GYTheme.opacityAlias.switchUnselectedDefaultBorderWidth,
                bckgdColor = GYTheme.colorAliases.switchUnselectedDefaultBackground,
                contentColor = GYTheme.colorAliases.switchUnselectedDefaultContent
            )
        }
    }
}

/**
 * Top of the activation path: no state parameter. isPrimary picks the activationPrimary* or
 * activationReverse* leaf, and the four flags pass through unchanged.
 */
@Composable
internal fun getOptionItemActivationResources(
    isPrimary: Boolean,
    isSelected: Boolean,
    isDisabled: Boolean,
    isChecked: Boolean,
    isFocused: Boolean
) : OptionItemResources {
    // True leads to activationPrimary* aliases, false to activationReverse*.
    return if (isPrimary) {
        getOptionItemActivationPrimaryResources(
            isSelected,
            isDisabled,
            isChecked,
            isFocused
        )
    } else {
        getOptionItemActivationReverseResources(
            isSelected,
            isDisabled,
            isChecked,
            isFocused
        )
    }
}

/**
 * Leaf for primary activation items. It splits on isSelected, then applies checked > focused >
 * disabled > plain. The checked and focused cases have their own activation-specific checkbox
 * width and tint aliases instead of the shared checkbox ones.
 */
@Composable
internal fun getOptionItemActivationPrimaryResources(
    isSelected: Boolean,
    isDisabled: Boolean,
    isChecked: Boolean,
    isFocused: Boolean
) : OptionItemResources {
    // isSelected chooses the Selected or Unselected activation group.
    return if (isSelected) {
        when  {
            // Checked wins; for example, isChecked = true with isDisabled = true returns this set.
            isChecked -> OptionItemResources(
                checkBoxBorderWidth = GYTheme.opacityAlias.activationPrimarySelectedCheckedCheckBoxBorderWidth,
                borderWidth = GYTheme.opacityAlias.activationPrimarySelectedCheckedBorderWidth,
                checkBoxTint = GYTheme.colorAliases.activationPrimarySelectedCheckedCheckBoxTint,
                bckgdColor = GYTheme.colorAliases.activationPrimarySelectedCheckedBackground,
                contentColor = GYTheme.colorAliases.activationPrimarySelectedCheckedContent
            )
            // Used only while isChecked is false, and it takes precedence over isDisabled.
            isFocused -> OptionItemResources(
                checkBoxBorderWidth = GYTheme.opacityAlias.activationPrimarySelectedFocusedCheckBoxBorderWidth,
                borderWidth = GYTheme.opacityAlias.activationPrimarySelectedFocusedBorderWidth,
                checkBoxTint = GYTheme.colorAliases.activationPrimarySelectedFocusedCheckBoxTint,
                bckgdColor = GYTheme.colorAliases.activationPrimarySelectedFocusedBackground,
                contentColor = GYTheme.colorAliases.activationPrimarySelectedFocusedContent
            )
            // Disabled and the fallback set three fields, leaving checkBoxBorderWidth and
            // checkBoxTint at their constructor defaults.
            isDisabled -> OptionItemResources(
                borderWidth = GYTheme.opacityAlias.activationPrimarySelectedDisabledBorderWidth,
                bckgdColor = GYTheme.colorAliases.activationPrimarySelectedDisabledBackground,
                contentColor = GYTheme.colorAliases.activationPrimarySelectedDisabledContent
            )
            else -> OptionItemResources(
                borderWidth = GYTheme.opacityAlias.activationPrimarySelectedDefaultBorderWidth,
                bckgdColor = GYTheme.colorAliases.activationPrimarySelectedDefaultBackground,
                contentColor = GYTheme.colorAliases.activationPrimarySelectedDefaultContent
            )
        }
    } else {
        // Unselected half, with the same four-step order.
        when  {
            // An unselected checked item still fills all five fields.
            isChecked -> OptionItemResources(
                checkBoxBorderWidth = GYTheme.opacityAlias.activationPrimaryUnselectedCheckedCheckBoxBorderWidth,
                borderWidth = GYTheme.opacityAlias.activationPrimaryUnselectedCheckedBorderWidth,
                checkBoxTint = GYTheme.colorAliases.activationPrimaryUnselectedCheckedCheckBoxTint,
                bckgdColor = GYTheme.colorAliases.activationPrimaryUnselectedCheckedBackground,
                contentColor = GYTheme.colorAliases.activationPrimaryUnselectedCheckedContent
            )
            // Reached when isChecked is false and isFocused is true.
            isFocused -> OptionItemResources(
                checkBoxBorderWidth = GYTheme.opacityAlias.activationPrimaryUnselectedFocusedCheckBoxBorderWidth,
                borderWidth = GYTheme.opacityAlias.activationPrimaryUnselectedFocusedBorderWidth,
                checkBoxTint = GYTheme.colorAliases.activationPrimaryUnselectedFocusedCheckBoxTint,
                bckgdColor = GYTheme.colorAliases.activationPrimaryUnselectedFocusedBackground,
                contentColor = GYTheme.colorAliases.activationPrimaryUnselectedFocusedContent
            )
            // Reached only when isChecked and isFocused are both false.
            isDisabled -> OptionItemResources(
                borderWidth = GYTheme.opacityAlias.activationPrimaryUnselectedDisabledBorderWidth,
                bckgdColor = GYTheme.colorAliases.activationPrimaryUnselectedDisabledBackground,
                contentColor = GYTheme.colorAliases.activationPrimaryUnselectedDisabledContent
            )
            else -> OptionItemResources(
                borderWidth = GYTheme.opacityAlias.activationPrimaryUnselectedDefaultBorderWidth,
                bckgdColor = GYTheme.colorAliases.activationPrimaryUnselectedDefaultBackground,
                contentColor = GYTheme.colorAliases.activationPrimaryUnselectedDefaultContent
            )
        }
    }
}

/**
 * Reverse-variant activation leaf, reached when isPrimary is false. It has the same selected split
 * and precedence as the primary activation leaf, with every value taken from activationReverse*
 * aliases.
 */
@Composable
internal fun getOptionItemActivationReverseResources(
    isSelected: Boolean,
    isDisabled: Boolean,
    isChecked: Boolean,
    isFocused: Boolean
) : OptionItemResources {
    // isSelected picks the reverse Selected or Unselected group.
    return if (isSelected) {
        when  {
            // Checked is tested first and overrides focus and disabled.
            isChecked -> OptionItemResources(
                checkBoxBorderWidth = GYTheme.opacityAlias.activationReverseSelectedCheckedCheckBoxBorderWidth,
                borderWidth = GYTheme.opacityAlias.activationReverseSelectedCheckedBorderWidth,
                checkBoxTint = GYTheme.colorAliases.activationReverseSelectedCheckedCheckBoxTint,
                bckgdColor = GYTheme.colorAliases.activationReverseSelectedCheckedBackground,
                contentColor = GYTheme.colorAliases.activationReverseSelectedCheckedContent
            )
            // Used for a selected, unchecked, focused item, whether or not isDisabled is set.
            isFocused -> OptionItemResources(
                checkBoxBorderWidth = GYTheme.opacityAlias.activationReverseSelectedFocusedCheckBoxBorderWidth,
                borderWidth = GYTheme.opacityAlias.activationReverseSelectedFocusedBorderWidth,
                checkBoxTint = GYTheme.colorAliases.activationReverseSelectedFocusedCheckBoxTint,
                bckgdColor = GYTheme.colorAliases.activationReverseSelectedFocusedBackground,
                contentColor = GYTheme.colorAliases.activationReverseSelectedFocusedContent
            )
            // Three fields only; the checkbox width and tint keep their defaults.
            isDisabled -> OptionItemResources(
                borderWidth = GYTheme.opacityAlias.activationReverseSelectedDisabledBorderWidth,
                bckgdColor = GYTheme.colorAliases.activationReverseSelectedDisabledBackground,
                contentColor = GYTheme.colorAliases.activationReverseSelectedDisabledContent
            )
            else -> OptionItemResources(
                borderWidth = GYTheme.opacityAlias.activationReverseSelectedDefaultBorderWidth,
                bckgdColor = GYTheme.colorAliases.activationReverseSelectedDefaultBackground,
                contentColor = GYTheme.colorAliases.activationReverseSelectedDefaultContent
            )
        }
    } else {
        // Unselected reverse half, with the same order of tests.
        when  {
            // A checked but unselected item fills all five fields from
            // activationReverseUnselectedChecked* aliases.
            isChecked -> OptionItemResources(
                checkBoxBorderWidth = GYTheme.opacityAlias.activationReverseUnselectedCheckedCheckBoxBorderWidth,
                borderWidth = GYTheme.opacityAlias.activationReverseUnselectedCheckedBorderWidth,
                checkBoxTint = GYTheme.colorAliases.activationReverseUnselectedCheckedCheckBoxTint,
                bckgdColor = GYTheme.colorAliases.activationReverseUnselectedCheckedBackground,
                contentColor = GYTheme.colorAliases.activationReverseUnselectedCheckedContent
            )
            // Reached when isChecked is false and isFocused is true.
            isFocused -> OptionItemResources(
                checkBoxBorderWidth = GYTheme.opacityAlias.activationReverseUnselectedFocusedCheckBoxBorderWidth,
                borderWidth = GYTheme.opacityAlias.activationReverseUnselectedFocusedBorderWidth,
                checkBoxTint = GYTheme.colorAliases.activationReverseUnselectedFocusedCheckBoxTint,
                bckgdColor = GYTheme.colorAliases.activationReverseUnselectedFocusedBackground,
                contentColor = GYTheme.colorAliases.activationReverseUnselectedFocusedContent
            )
            // Reached only when neither isChecked nor isFocused holds; otherwise the else branch
            // returns the plain unselected reverse look.
            isDisabled -> OptionItemResources(
                borderWidth = GYTheme.opacityAlias.activationReverseUnselectedDisabledBorderWidth,
                bckgdColor = GYTheme.colorAliases.activationReverseUnselectedDisabledBackground,
                contentColor = GYTheme.colorAliases.activationReverseUnselectedDisabledContent
            )
            else -> OptionItemResources(
                borderWidth = GYTheme.opacityAlias.activationReverseUnselectedDefaultBorderWidth,
                bckgdColor = GYTheme.colorAliases.activationReverseUnselectedDefaultBackground,
                contentColor = GYTheme.colorAliases.activationReverseUnselectedDefaultContent
            )
        }
    }
}
