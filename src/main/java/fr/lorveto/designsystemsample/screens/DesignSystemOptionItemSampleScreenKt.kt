/*
 * Renders a showcase of OptionItemComponent variants, pairing each one with a TitleText that
 * spells out the variant's function name and a hard-coded list of OptionItemData rows.
 * PrimaryOptionItems and ReverseOptionItems each cover the same eight variants in the same order:
 * checkbox, radio button, switch and activation, each in a Left and a Right form. The rows mix
 * leadingLabel, description, supportingText, state, enabled and checked, so each variant is shown
 * with some combination of error, disabled, preselected and missing-text cases. Nothing here holds
 * state or reads input, since every value is fixed at composition. Any OptionItemData argument
 * that is left out falls back to that class's own default.
 */
package fr.lorveto.designsystemsample.screens

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import fr.lorveto.designsystem.components.optionitem.OptionItemComponent
import fr.lorveto.designsystem.components.optionitem.OptionItemData
import fr.lorveto.designsystem.components.optionitem.OptionItemState
import fr.lorveto.designsystem.foundation.GYTheme
import fr.lorveto.designsystemsample.utils.TitleText

/**
 * Emits its sixteen children directly, with no wrapping layout, so the layout of the calling
 * composable decides how they are arranged. Each list's first row builds its description from two
 * copies of one sentence joined with +, which makes it the longest text in that list.
 */
@Composable
fun PrimaryOptionItems() {
    // The title is a literal copy of the function name called below. Renaming a variant in
    // OptionItemComponent does not change it, so the two must be edited together.
    TitleText(text = "OptionItemComponent.PrimaryCheckBoxLeft")
    // Four rows. The first fills all three text fields. The second is in ERROR with only a
    // description. The third is disabled and preselected with only supporting text. The fourth
    // combines ERROR with disabled and has no leading label.
    OptionItemComponent.PrimaryCheckBoxLeft(
        modifier = Modifier.padding(horizontal = GYTheme.spacing.small),
        optionItems = listOf(
            OptionItemData(
                leadingLabel = "Label",
                description = "Description lorem ipsum ensalem item specificum" +
                        "Description lorem ipsum ensalem item specificum",
                supportingText = "Supporting Text"
            ),
            OptionItemData(
                leadingLabel = "Label",
                state = OptionItemState.ERROR,
                description = "Description lorem"
            ),
            OptionItemData(
                leadingLabel = "Label",
                enabled = false,
                supportingText = "Supporting Text",
                checked = true
            ),
            OptionItemData(
                state = OptionItemState.ERROR,
                enabled = false,
                description = "Description lorem"
            ),
        )
    )

    // Every primary component receives the same small horizontal padding, and TitleText gets none
    // from this code.
    TitleText(text = "OptionItemComponent.PrimaryCheckBoxRight")
    // Mirrors the Left checkbox list with two differences: the ERROR row also carries supporting
    // text, and the disabled third row does not pass checked.
    OptionItemComponent.PrimaryCheckBoxRight(
        modifier = Modifier.padding(horizontal = GYTheme.spacing.small),
        optionItems = listOf(
            OptionItemData(
                leadingLabel = "Label",
                description = "Description lorem ipsum ensalem item specificum" +
                        "Description lorem ipsum ensalem item specificum",
                supportingText = "Supporting Text"
            ),
            OptionItemData(
                leadingLabel = "Label",
                state = OptionItemState.ERROR,
                description = "Description lorem",
                supportingText = "Supporting Text"
            ),
            OptionItemData(
                leadingLabel = "Label",
                enabled = false,
                supportingText = "Supporting Text",
            ),
            OptionItemData(
                state = OptionItemState.ERROR,
                enabled = false,
                description = "Description lorem"
            ),
        )
    )

    // The primary radio lists have three rows each and never set an ERROR state.
    TitleText(text = "OptionItemComponent.PrimaryRadioButtonLeft")
    // None of these rows passes checked, so any initial selection comes only from OptionItemData's
    // default. Only the third row is disabled, and it shows nothing but a leading label.
    OptionItemComponent.PrimaryRadioButtonLeft(
        modifier = Modifier.padding(horizontal = GYTheme.spacing.small),
        optionItems = listOf(
            OptionItemData(
                leadingLabel = "Label",
                description = "Description lorem ipsum ensalem item specificum" +
                        "Description lorem ipsum ensalem item specificum",
                supportingText = "Supporting Text"
            ),
            OptionItemData(
                leadingLabel = "Label",
                supportingText = "Supporting Text",
            ),
            OptionItemData(
                leadingLabel = "Label",
                enabled = false,
            ),
        )
    )

    TitleText(text = "OptionItemComponent.PrimaryRadioButtonRight")
    // The second row is both disabled and checked and has supporting text. The third row has
    // nothing but a leading label, which gives the smallest row beside the fully filled first one.
    OptionItemComponent.PrimaryRadioButtonRight(
        modifier = Modifier.padding(horizontal = GYTheme.spacing.small),
        optionItems = listOf(
            OptionItemData(
                leadingLabel = "Label",
                description = "Description lorem ipsum ensalem item specificum" +
                        "Description lorem ipsum ensalem item specificum",
                supportingText = "Supporting Text"
            ),
            OptionItemData(
                leadingLabel = "Label",
                enabled = false,
                supportingText = "Supporting Text",
                checked = true
            ),
            OptionItemData(
                leadingLabel = "Label",
            ),
        )
    )

    TitleText(text = "OptionItemComponent.PrimarySwitchLeft")
    // Two of the three rows are disabled: the second is preselected with supporting text, and the
    // third shows only a label without passing checked.
    OptionItemComponent.PrimarySwitchLeft(
        modifier = Modifier.padding(horizontal = GYTheme.spacing.small),
        optionItems = listOf(
            OptionItemData(
                leadingLabel = "Label",
                description = "Description lorem ipsum ensalem item specificum" +
                        "Description lorem ipsum ensalem item specificum",
                supportingText = "Supporting Text"
            ),
            OptionItemData(
                leadingLabel = "Label",
                enabled = false,
                supportingText = "Supporting Text",
                checked = true
            ),
            OptionItemData(
                leadingLabel = "Label",
                enabled = false
            ),
        )
    )

    TitleText(text = "OptionItemComponent.PrimarySwitchRight")
    // No row here sets state, enabled or checked. The second row differs from the first only by
    // having a shorter description.
    OptionItemComponent.PrimarySwitchRight(
        modifier = Modifier.padding(horizontal = GYTheme.spacing.small),
        optionItems = listOf(
            OptionItemData(
                leadingLabel = "Label",
                description = "Description lorem ipsum ensalem item specificum" +
                        "Description lorem ipsum ensalem item specificum",
                supportingText = "Supporting Text"
            ),
            OptionItemData(
                leadingLabel = "Label",
                description = "Description lorem",
                supportingText = "Supporting Text",
            ),
            OptionItemData(
                leadingLabel = "Label"
            ),
        )
    )

    TitleText(text = "OptionItemComponent.PrimaryActivationLeft")
    // The third row passes checked = true without setting enabled = false. It is the only
    // preselected row in PrimaryOptionItems that is not explicitly disabled. For comparison, the
    // checked rows in CheckBoxLeft, RadioButtonRight, SwitchLeft and ActivationRight all set
    // enabled = false.
    OptionItemComponent.PrimaryActivationLeft(
        modifier = Modifier.padding(horizontal = GYTheme.spacing.small),
        optionItems = listOf(
            OptionItemData(
                leadingLabel = "Label",
                description = "Description lorem ipsum ensalem item specificum" +
                        "Description lorem ipsum ensalem item specificum",
                supportingText = "Supporting Text"
            ),
            OptionItemData(
                leadingLabel = "Label",
                description = "Description lorem",
                supportingText = "Supporting Text",
            ),
            OptionItemData(
                leadingLabel = "Label",
                checked = true
            ),
        )
    )

    TitleText(text = "OptionItemComponent.PrimaryActivationRight")
    // The second row is disabled and checked and has all three texts, so it shows the fullest
    // disabled-and-selected activation row.
    OptionItemComponent.PrimaryActivationRight(
        modifier = Modifier.padding(horizontal = GYTheme.spacing.small),
        optionItems = listOf(
            OptionItemData(
                leadingLabel = "Label",
                description = "Description lorem ipsum ensalem item specificum" +
                        "Description lorem ipsum ensalem item specificum",
                supportingText = "Supporting Text"
            ),
            OptionItemData(
                leadingLabel = "Label",
                enabled = false,
                description = "Description lorem",
                supportingText = "Supporting Text",
                checked = true
            ),
            OptionItemData(
                leadingLabel = "Label"
            ),
        )
    )
}

/**
 * Wraps the reverse variants in a Column filled with onBrandSecondary, so they sit on that colour
 * instead of the caller's background. Each title is given onBrandPrimary explicitly rather than
 * the colour TitleText uses when none is passed.
 */
@Composable
fun ReverseOptionItems() {
    // The background is applied before the padding, so the colour also fills the padded strip
    // above and below the content. Swapping the two modifiers would leave that strip uncoloured.
    // The padding is only vertical, so the horizontal inset of each component still comes from its
    // own modifier.
    Column(
        modifier = Modifier
            .background(GYTheme.colors.onBrandSecondary)
            .padding(vertical = GYTheme.spacing.small)
    ) {
        // The title colour has to be repeated on each of the eight TitleText calls. Changing the
        // backdrop colour without updating them would leave the titles in a colour chosen for the
        // old background.
        TitleText(
            text = "OptionItemComponent.ReverseCheckBoxLeft",
            color = GYTheme.colors.onBrandPrimary
        )
        // Same four-row pattern as PrimaryCheckBoxLeft, except that the disabled third row does
        // not pass checked. Inside this Column the rows stack vertically below their title.
        OptionItemComponent.ReverseCheckBoxLeft(
            modifier = Modifier.padding(horizontal = GYTheme.spacing.small),
            optionItems = listOf(
                OptionItemData(
                    leadingLabel = "Label",
                    description = "Description lorem ipsum ensalem item specificum" +
                            "Description lorem ipsum ensalem item specificum",
                    supportingText = "Supporting Text"
                ),
                OptionItemData(
                    leadingLabel = "Label",
                    state = OptionItemState.ERROR,
                    description = "Description lorem",
                ),
                OptionItemData(
                    leadingLabel = "Label",
                    enabled = false,
                    supportingText = "Supporting Text",
                ),
                OptionItemData(
                    state = OptionItemState.ERROR,
                    enabled = false,
                    description = "Description lorem"
                ),
            )
        )

        TitleText(
            text = "OptionItemComponent.ReverseCheckBoxRight",
            color = GYTheme.colors.onBrandPrimary
        )
        // The second row combines ERROR, disabled and checked, and it is the only row in the whole
        // document that sets all three. The fourth row is in ERROR but stays enabled, unlike the
        // matching row in the Left list.
        OptionItemComponent.ReverseCheckBoxRight(
            modifier = Modifier.padding(horizontal = GYTheme.spacing.small),
            optionItems = listOf(
                OptionItemData(
                    leadingLabel = "Label",
                    description = "Description lorem ipsum ensalem item specificum" +
                            "Description lorem ipsum ensalem item specificum",
                    supportingText = "Supporting Text"
                ),
                OptionItemData(
                    leadingLabel = "Label",
                    state = OptionItemState.ERROR,
                    enabled = false,
                    description = "Description lorem",
                    checked = true
                ),
                OptionItemData(
                    leadingLabel = "Label",
                    supportingText = "Supporting Text",
                ),
                OptionItemData(
                    state = OptionItemState.ERROR,
                    description = "Description lorem"
                ),
            )
        )

        TitleText(
            text = "OptionItemComponent.ReverseRadioButtonLeft",
            color = GYTheme.colors.onBrandPrimary
        )
        // The second row is disabled with supporting text. No row passes checked, so the list
        // shows the unselected appearance of each state.
        OptionItemComponent.ReverseRadioButtonLeft(
            modifier = Modifier.padding(horizontal = GYTheme.spacing.small),
            optionItems = listOf(
                OptionItemData(
                    leadingLabel = "Label",
                    description = "Description lorem ipsum ensalem item specificum" +
                            "Description lorem ipsum ensalem item specificum",
                    supportingText = "Supporting Text"
                ),
                OptionItemData(
                    leadingLabel = "Label",
                    enabled = false,
                    supportingText = "Supporting Text",
                ),
                OptionItemData(
                    leadingLabel = "Label",
                ),
            )
        )

        TitleText(
            text = "OptionItemComponent.ReverseRadioButtonRight",
            color = GYTheme.colors.onBrandPrimary
        )
        // The third row is disabled and checked with only a leading label. The second row is the
        // enabled counterpart with supporting text.
        OptionItemComponent.ReverseRadioButtonRight(
            modifier = Modifier.padding(horizontal = GYTheme.spacing.small),
            optionItems = listOf(
                OptionItemData(
                    leadingLabel = "Label",
                    description = "Description lorem ipsum ensalem item specificum" +
                            "Description lorem ipsum ensalem item specificum",
                    supportingText = "Supporting Text"
                ),
                OptionItemData(
                    leadingLabel = "Label",
                    supportingText = "Supporting Text",
                ),
                OptionItemData(
                    leadingLabel = "Label",
                    enabled = false,
                    checked = true
                ),
            )
        )

        TitleText(
            text = "OptionItemComponent.ReverseSwitchLeft",
            color = GYTheme.colors.onBrandPrimary
        )
        // Two disabled rows contrast with each other: the second is not checked and has supporting
        // text, and the third is checked and shows only its label.
        OptionItemComponent.ReverseSwitchLeft(
            modifier = Modifier.padding(horizontal = GYTheme.spacing.small),
            optionItems = listOf(
                OptionItemData(
                    leadingLabel = "Label",
                    description = "Description lorem ipsum ensalem item specificum" +
                            "Description lorem ipsum ensalem item specificum",
                    supportingText = "Supporting Text"
                ),
                OptionItemData(
                    leadingLabel = "Label",
                    enabled = false,
                    supportingText = "Supporting Text",
                ),
                OptionItemData(
                    leadingLabel = "Label",
                    enabled = false,
                    checked = true,
                ),
            )
        )

        TitleText(
            text = "OptionItemComponent.ReverseSwitchRight",
            color = GYTheme.colors.onBrandPrimary
        )
        // The second row is disabled and checked with a description and supporting text. The
        // third, enabled row has only a leading label.
        OptionItemComponent.ReverseSwitchRight(
            modifier = Modifier.padding(horizontal = GYTheme.spacing.small),
            optionItems = listOf(
                OptionItemData(
                    leadingLabel = "Label",
                    description = "Description lorem ipsum ensalem item specificum" +
                            "Description lorem ipsum ensalem item specificum",
                    supportingText = "Supporting Text"
                ),
                OptionItemData(
                    leadingLabel = "Label",
                    enabled = false,
                    description = "Description lorem",
                    supportingText = "Supporting Text",
                    checked = true
                ),
                OptionItemData(
                    leadingLabel = "Label",
                ),
            )
        )

        TitleText(
            text = "OptionItemComponent.ReverseActivationLeft",
            color = GYTheme.colors.onBrandPrimary
        )
        // Like PrimarySwitchRight, this list sets no state, enabled or checked on any row, so only
        // its text combinations vary.
        OptionItemComponent.ReverseActivationLeft(
            modifier = Modifier.padding(horizontal = GYTheme.spacing.small),
            optionItems = listOf(
                OptionItemData(
                    leadingLabel = "Label",
                    description = "Description lorem ipsum ensalem item specificum" +
                            "Description lorem ipsum ensalem item specificum",
                    supportingText = "Supporting Text"
                ),
                OptionItemData(
                    leadingLabel = "Label",
                    description = "Description lorem",
                    supportingText = "Supporting Text",
                ),
                OptionItemData(
                    leadingLabel = "Label",
                ),
            )
        )

        TitleText(
            text = "OptionItemComponent.ReverseActivationRight",
            color = GYTheme.colors.onBrandPrimary
        )
        // The third row is the only disabled row here and is also checked. The first two rows
        // repeat the text combinations of ReverseActivationLeft.
        OptionItemComponent.ReverseActivationRight(
            modifier = Modifier.padding(horizontal = GYTheme.spacing.small),
            optionItems = listOf(
                OptionItemData(
                    leadingLabel = "Label",
                    description = "Description lorem ipsum ensalem item specificum" +
                            "Description lorem ipsum ensalem item specificum",
                    supportingText = "Supporting Text"
                ),
                OptionItemData(
                    leadingLabel = "Label",
                    description = "Description lorem",
                    supportingText = "Supporting Text",
                ),
                OptionItemData(
                    leadingLabel = "Label",
                    enabled = false,
                    checked = true
                ),
            )
        )
    }
}
