/*
 * Builds a family of Compose buttons for a design system, all of which end in one private layout
 * function. Each public entry point only picks a variant, where the icons go and whether the
 * "reversed" flag (fakePressed) is set, then calls BaseButton or, for the nested Text group,
 * BaseText. Those two read pressed and hovered state from the caller's MutableInteractionSource
 * and use helper colour functions to choose the background, label and icon colours, plus a border
 * in BaseButton's case. They pass those colours and the theme's radius and spacing values to Base,
 * which draws a rounded Surface holding a centred row of optional left icon, label and optional
 * right icon. The same interaction source drives both the colour lookup and the clickable in Base,
 * because no ripple is drawn and colour is the only press feedback.
 */
package fr.lorveto.designsystem.components.buttons

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsHoveredAsState
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import fr.lorveto.designsystem.components.note.NoteSeverity
import fr.lorveto.designsystem.components.note.NoteVariant
import fr.lorveto.designsystem.foundation.GYTheme

/**
 * Button component from design system
 */
@Suppress("UNUSED", "PropertyName")
object ButtonsComponent {
    /**
     * Base action button
     */
    @Composable
    private fun Base(
        modifier: Modifier,
        text: String,
        enabled: Boolean,
        icon: Painter? = null,
        rightIcon: Painter? = null,
        backgroundColor: Color,
        contentColor: Color,
        iconColor: Color,
        border: BorderStroke? = null,
        cornerRadius: Float,
        minHeight: Float,
        horizontalPadding: Float,
        verticalPadding: Float,
        iconSpacing: Float,
        interactionSource: MutableInteractionSource,
        isAlertDialog: Boolean = false,
        onClick: () -> Unit,
    ) {
        // The Surface carries the click rather than the Row, so the whole rounded area, padding
        // included, reacts to taps. indication is null, so a press shows only through the colours
        // the callers derive from this same interactionSource. defaultMinSize sets a floor only,
        // so taller content still grows the button. All Float sizes become dp here.
        Surface(
            modifier = modifier
                .defaultMinSize(minHeight = minHeight.dp)
                .clickable(
                    interactionSource = interactionSource,
                    indication = null,
                    enabled = enabled,
                    onClick = onClick
                ),
            shape = RoundedCornerShape(cornerRadius.dp),
            color = backgroundColor,
            border = border,
        ) {

            // The padding sits inside the Surface, so the background and border extend under it.
            // Arrangement.Center keeps the icon, label and icon grouped in the middle when the
            // caller's modifier makes the button wider than its content.
            Row(
                modifier = Modifier
                    .padding(horizontal = horizontalPadding.dp, vertical = verticalPadding.dp),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically
            ) {

                // The Spacer is emitted inside the let, so the iconSpacing gap exists only when a
                // left icon is given. With icon null the label starts right after the horizontal
                // padding.
                icon?.let { iconPainter ->
                    Icon(
                        painter = iconPainter,
                        contentDescription = null,
                        tint = iconColor
                    )
                    Spacer(modifier = Modifier.width(iconSpacing.dp))
                }

                // Written with the full package name, which keeps it apart from the nested Text
                // object declared in ButtonsComponent. fontWeight is SemiBold only for
                // alert-dialog text buttons; null leaves the weight to the default text style. No
                // maxLines is set here, so a long label can wrap.
                androidx.compose.material3.Text(
                    text = text,
                    color = contentColor,
                    fontWeight = if (isAlertDialog) FontWeight.SemiBold else null,
                    textAlign = TextAlign.Center,
                    overflow = TextOverflow.Ellipsis
                )

                // Mirrors the left icon, but the gap comes before the icon, so it only separates
                // the label from a right icon that is present. Text buttons send their single icon
                // through this slot.
                rightIcon?.let { iconPainter ->
                    Spacer(modifier = Modifier.width(iconSpacing.dp))
                    // contentDescription is null for both icons, so accessibility services
                    // announce only the label.
                    Icon(
                        painter = iconPainter,
                        contentDescription = null,
                        tint = iconColor
                    )
                }
            }
        }
    }

    /**
     * Groups the text-button variants. They render through BaseText with a 40 minimum height,
     * while the outer functions render through BaseButton at 48. ButtonsComponent.Text.Primary and
     * ButtonsComponent.Primary are separate composables with different sizes and colour helpers.
     */
    object Text {
        /**
         * A non-null TextIcon, NoIcon included, makes BaseText use the textIcon colour functions
         * instead of the TextVariant ones. Passing NoIcon therefore differs from passing null.
         */
        sealed interface TextIcon {
            /**
             * Carries no data. It reaches the textInContainer colour helpers as is, so the colours
             * it produces are whatever those helpers return for it.
             */
            object NoIcon : TextIcon
            /**
             * BaseText never reads type or state itself. The whole instance is handed to each
             * textInContainer colour helper, and as a data class two NoteIcons with the same pair
             * compare equal.
             */
            data class NoteIcon(val type: NoteVariant, val state: NoteSeverity) : TextIcon
            /**
             * Any AlertDialogIcon, whatever isDestructive holds, sets isAlertDialog in Base and
             * makes the label SemiBold. isDestructive is not read in BaseText and travels inside
             * the instance to the colour helpers.
             */
            data class AlertDialogIcon(val isDestructive: Boolean) : TextIcon
        }

        /**
         * Chooses the colour set only when textIcon is null. With any TextIcon the variant still
         * reaches BaseText, but none of the textInContainer helpers receive it.
         */
        enum class TextVariant {
            PRIMARY, SECONDARY
        }

        /**
         * Primary text button
         */
        @Composable
        fun Primary(
            modifier: Modifier = Modifier,
            text: String,
            enabled: Boolean,
            interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
            textIcon: TextIcon? = null,
            onClick: () -> Unit
        ) {
            // fakePressed keeps its false default, so the resting colours are looked up with
            // isActive true and isSelected false.
            BaseText(
                modifier = modifier,
                text = text,
                enabled = enabled,
                interactionSource = interactionSource,
                type = TextVariant.PRIMARY,
                textIcon = textIcon,
                onClick = onClick
            )
        }

        /**
         * Primary text button with icon
         */
        @Composable
        fun PrimaryWithIcon(
            modifier: Modifier = Modifier,
            text: String,
            enabled: Boolean,
            icon: Painter,
            interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
            textIcon: TextIcon? = null,
            onClick: () -> Unit
        ) {
            // The icon is given to BaseText as icon, and BaseText places it to the right of the
            // label. The outer WithLeftIcon buttons put theirs on the left.
            BaseText(
                modifier = modifier,
                text = text,
                enabled = enabled,
                icon = icon,
                interactionSource = interactionSource,
                type = TextVariant.PRIMARY,
                textIcon = textIcon,
                onClick = onClick
            )
        }

        /**
         * Primary reversed text button
         */
        @Composable
        fun PrimaryReversed(
            modifier: Modifier = Modifier,
            text: String,
            enabled: Boolean,
            interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
            textIcon: TextIcon? = null,
            onClick: () -> Unit
        ) {
            // Differs from Primary only by fakePressed = true. At rest the colours are looked up
            // as inactive and selected, and the pressed and hover lookups also receive the flag.
            BaseText(
                modifier = modifier,
                text = text,
                enabled = enabled,
                interactionSource = interactionSource,
                fakePressed = true,
                type = TextVariant.PRIMARY,
                textIcon = textIcon,
                onClick = onClick
            )
        }

        /**
         * Primary reversed text button with icon
         */
        @Composable
        fun PrimaryReversedWithIcon(
            modifier: Modifier = Modifier,
            text: String,
            enabled: Boolean,
            icon: Painter,
            interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
            textIcon: TextIcon? = null,
            onClick: () -> Unit
        ) {
            // Same reversed flag as PrimaryReversed, with the icon again drawn after the label.
            BaseText(
                modifier = modifier,
                text = text,
                enabled = enabled,
                icon = icon,
                interactionSource = interactionSource,
                fakePressed = true,
                type = TextVariant.PRIMARY,
                textIcon = textIcon,
                onClick = onClick
            )
        }

        /**
         * Secondary text button
         */
        @Composable
        fun Secondary(
            modifier: Modifier = Modifier,
            text: String,
            enabled: Boolean,
            interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
            textIcon: TextIcon? = null,
            onClick: () -> Unit
        ) {
            // Identical to Primary except for TextVariant.SECONDARY, which changes the colours
            // only when textIcon is null.
            BaseText(
                modifier = modifier,
                text = text,
                enabled = enabled,
                interactionSource = interactionSource,
                type = TextVariant.SECONDARY,
                textIcon = textIcon,
                onClick = onClick
            )
        }

        /**
         * Secondary text button with icon
         */
        @Composable
        fun SecondaryWithIcon(
            modifier: Modifier = Modifier,
            text: String,
            enabled: Boolean,
            icon: Painter,
            interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
            textIcon: TextIcon? = null,
            onClick: () -> Unit
        ) {
            // The icon goes to the right of the label, as in every text button.
            BaseText(
                modifier = modifier,
                text = text,
                enabled = enabled,
                icon = icon,
                interactionSource = interactionSource,
                type = TextVariant.SECONDARY,
                textIcon = textIcon,
                onClick = onClick
            )
        }

        /**
         * Secondary reversed text button
         */
        @Composable
        fun SecondaryReversed(
            modifier: Modifier = Modifier,
            text: String,
            enabled: Boolean,
            interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
            textIcon: TextIcon? = null,
            onClick: () -> Unit
        ) {
            // The reversed flag makes the resting lookups inactive and selected for the SECONDARY
            // colour set.
            BaseText(
                modifier = modifier,
                text = text,
                enabled = enabled,
                interactionSource = interactionSource,
                fakePressed = true,
                type = TextVariant.SECONDARY,
                textIcon = textIcon,
                onClick = onClick
            )
        }

        /**
         * Secondary reversed text button with icon
         */
        @Composable
        fun SecondaryReversedWithIcon(
            modifier: Modifier = Modifier,
            text: String,
            enabled: Boolean,
            icon: Painter,
            interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
            textIcon: TextIcon? = null,
            onClick: () -> Unit
        ) {
            // Combines the reversed flag with a trailing icon for the SECONDARY colour set.
            BaseText(
                modifier = modifier,
                text = text,
                enabled = enabled,
                icon = icon,
                interactionSource = interactionSource,
                fakePressed = true,
                type = TextVariant.SECONDARY,
                textIcon = textIcon,
                onClick = onClick
            )
        }
    }

    /**
     * Base text action button
     */
    @Composable
    private fun BaseText(
        modifier: Modifier,
        text: String,
        enabled: Boolean,
        icon: Painter? = null,
        interactionSource: MutableInteractionSource,
        fakePressed: Boolean = false,
        type: Text.TextVariant,
        textIcon: Text.TextIcon?,
        onClick: () -> Unit
    ) {
            // Base attaches this same object to its clickable, so presses and hovers on the
            // Surface are what these states report. Each change recomposes BaseText and swaps the
            // colours.
            val isPressed by interactionSource.collectIsPressedAsState()
            val isHovered by interactionSource.collectIsHoveredAsState()

            // Colors tied to the text icon take precedence over the ones of the text type
            val backgroundColor = textIcon?.let {
                // The pressed and hover helpers get only the TextIcon, and enabled is consulted
                // only at rest. Example: NoteIcon while pressed resolves to
                // getOnPressedTextInContainerColors(it), whether or not the button is enabled.
                when {
                    isPressed -> getOnPressedTextInContainerColors(it)
                    isHovered -> getOnHoverTextInContainerColors(it)
                    else -> getTextInContainerColors(enabled, it)
                }
            } ?: when {
                // Example with no textIcon: PrimaryReversed at rest calls getTextColors(isActive =
                // false, isEnabled = enabled, PRIMARY), and while pressed calls
                // getOnPressedTextColors(true, PRIMARY). The pressed and hover calls receive
                // fakePressed itself, not enabled.
                isPressed -> getOnPressedTextColors(fakePressed, type)
                isHovered -> getOnHoverTextColors(fakePressed, type)
                else -> getTextColors(isActive = !fakePressed, isEnabled = enabled, textType = type)
            }

            // Content colour follows the same rule: TextIcon colours first, then TextVariant colours,
            // with pressed taking precedence over hovered.
            val contentColor = textIcon?.let {
                when {
                    isPressed -> textInContainerTextOnPressColors(it)
                    isHovered -> textInContainerTextOnHoverColors(it)
                    else -> textInContainerTextColors(enabled, it)
                }
            } ?: when {
                // Unlike the background, the pressed and hover label lookups receive enabled
                // instead of fakePressed. So while pressed or hovered, a reversed button's label
                // colour depends only on enabled and type. At rest isSelected takes fakePressed
                // without negation.
                isPressed -> textTextOnPressColors(enabled, type)
                isHovered -> textTextOnHoverColors(enabled, type)
                else -> textTextColors(isEnabled = enabled, isSelected = fakePressed, textType = type)
            }

            // Icon tint follows the same TextIcon-first selection. With a TextIcon, only the
            // resting call sees enabled.
            val iconColor = textIcon?.let {
                when {
                    isPressed -> textInContainerIconOnPressColors(it)
                    isHovered -> textInContainerIconOnHoverColors(it)
                    else -> textInContainerIconColors(enabled, it)
                }
            } ?: when {
                // These receive !fakePressed, the opposite polarity of the background lookups. A
                // pressed reversed button calls textIconOnPressColors(false, type) but
                // getOnPressedTextColors(true, type), so keep both meanings in mind when changing
                // either helper.
                isPressed -> textIconOnPressColors(!fakePressed, type)
                isHovered -> textIconOnHoverColors(!fakePressed, type)
                else -> textIconColors(isActive = !fakePressed, isEnabled = enabled, textType = type)
            }

            // Text buttons pass their icon as rightIcon and no border, so they draw without an
            // outline at a minimum height of 40. The theme values enter as Floats via value and
            // become dp again inside Base. isAlertDialog is true only when textIcon is an
            // AlertDialogIcon.
            Base(
                modifier = modifier,
                text = text,
                enabled = enabled,
                rightIcon = icon,
                backgroundColor = backgroundColor,
                contentColor = contentColor,
                iconColor = iconColor,
                cornerRadius = GYTheme.borderRadius.textButton.value,
                minHeight = 40f,
                horizontalPadding = GYTheme.spacing.textButtonHorizontal.value,
                verticalPadding = GYTheme.spacing.textButtonVertical.value,
                iconSpacing = GYTheme.spacing.textButtonIconGap.value,
                interactionSource = interactionSource,
                isAlertDialog = textIcon is Text.TextIcon.AlertDialogIcon,
                onClick = onClick
            )
    }

    /**
     * Base button
     */
    @Composable
    private fun BaseButton(
        modifier: Modifier,
        text: String,
        enabled: Boolean,
        leftIcon: Painter? = null,
        rightIcon: Painter? = null,
        interactionSource: MutableInteractionSource,
        fakePressed: Boolean = false,
        type: ButtonType,
        onClick: () -> Unit
    ) {
            // As in BaseText, the same interactionSource reaches Base's clickable, which keeps
            // these states tied to touches on the Surface.
            val isPressed by interactionSource.collectIsPressedAsState()
            val isHovered by interactionSource.collectIsHoveredAsState()

            // Pressed is checked before hovered. Example: SecondaryReversed while pressed calls
            // getOnPressedButtonColors(true, SECONDARY). At rest it calls getButtonColors(isActive
            // = false, isEnabled = enabled, SECONDARY).
            val backgroundColor = when {
                isPressed -> getOnPressedButtonColors(fakePressed, type)
                isHovered -> getOnHoverButtonColors(fakePressed, type)
                else -> getButtonColors(isActive = !fakePressed, isEnabled = enabled, buttonType = type)
            }
            // While pressed or hovered, the label colour depends only on enabled and type, so
            // reversed and plain buttons match there. At rest isSelected takes fakePressed
            // directly.
            val contentColor = when {
                isPressed -> buttonTextOnPressColors(enabled, type)
                isHovered -> buttonTextOnHoverColors(enabled, type)
                else -> buttonTextColors(isEnabled = enabled, isSelected = fakePressed, buttonType = type)
            }
            // The icon lookups get !fakePressed, the opposite polarity of the background lookups.
            // Pressed PrimaryReversed calls buttonIconOnPressColors(false, PRIMARY).
            val iconColor = when {
                isPressed -> buttonIconOnPressColors(!fakePressed, type)
                isHovered -> buttonIconOnHoverColors(!fakePressed, type)
                else -> buttonIconColors(isActive = !fakePressed, isEnabled = enabled, buttonType = type)
            }
            // The border ignores pressed and hovered state. It depends only on type, enabled and
            // fakePressed, so it stays fixed while the background changes under a touch.
            val border = buttonBorders(type, enabled, fakePressed)

            // Both icon slots are passed straight through, with a minimum height of 48 and the
            // button-specific theme radius and spacing rather than the text-button ones.
            Base(
                modifier = modifier,
                text = text,
                enabled = enabled,
                icon = leftIcon,
                rightIcon = rightIcon,
                backgroundColor = backgroundColor,
                contentColor = contentColor,
                iconColor = iconColor,
                border = border,
                cornerRadius = GYTheme.borderRadius.button.value,
                minHeight = 48f,
                horizontalPadding = GYTheme.spacing.buttonHorizontal.value,
                verticalPadding = GYTheme.spacing.buttonVertical.value,
                iconSpacing = GYTheme.spacing.buttonIconGap.value,
                interactionSource = interactionSource,
                onClick = onClick
            )
    }

    /**
     * Chooses BaseButton's colour and border set. All three types have plain and icon entry
     * points, but only PRIMARY and SECONDARY have reversed ones in this object.
     */
    enum class ButtonType {
        PRIMARY, SECONDARY, TERTIARY
    }

    /**
     * Primary button
     */
    @Composable
    fun Primary(
        modifier: Modifier = Modifier,
        text: String,
        enabled: Boolean,
        interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
        onClick: () -> Unit
    ) {
            // No icons and fakePressed left false, so the resting lookups use isActive true and
            // isSelected false.
            BaseButton(
                modifier = modifier,
                text = text,
                enabled = enabled,
                type = ButtonType.PRIMARY,
                interactionSource = interactionSource,
                onClick = onClick
            )
    }

    /**
     * Primary button with left icon
     */
    @Composable
    fun PrimaryWithLeftIcon(
        modifier: Modifier = Modifier,
        text: String,
        enabled: Boolean,
        icon: Painter,
        onClick: () -> Unit,
        interactionSource: MutableInteractionSource = remember { MutableInteractionSource() }
    ) {
            // Here onClick is declared before interactionSource, so a trailing lambda cannot
            // supply onClick. It has to be passed by name or position.
            BaseButton(
                modifier = modifier,
                text = text,
                enabled = enabled,
                leftIcon = icon,
                type = ButtonType.PRIMARY,
                interactionSource = interactionSource,
                onClick = onClick
            )
    }

    /**
     * Primary button with right icon
     */
    @Composable
    fun PrimaryWithRightIcon(
        modifier: Modifier = Modifier,
        text: String,
        enabled: Boolean,
        icon: Painter,
        interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
        onClick: () -> Unit
    ) {

            // The icon goes to the right of the label, separated from it by buttonIconGap.
            BaseButton(
                modifier = modifier,
                text = text,
                enabled = enabled,
                rightIcon = icon,
                type = ButtonType.PRIMARY,
                interactionSource = interactionSource,
                onClick = onClick
            )
    }

    /**
     * Primary button with right and left icon
     */
    @Composable
    fun PrimaryWithIcons(
        modifier: Modifier = Modifier,
        text: String,
        enabled: Boolean,
        leftIcon: Painter,
        rightIcon: Painter,
        interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
        onClick: () -> Unit
    ) {
            // The left icon comes before the label and the right one after it, each separated from
            // the label by the same iconSpacing.
            BaseButton(
                modifier = modifier,
                text = text,
                enabled = enabled,
                leftIcon = leftIcon,
                rightIcon = rightIcon,
                type = ButtonType.PRIMARY,
                interactionSource = interactionSource,
                onClick = onClick
            )
    }

    /**
     * Primary reversed button
     */
    @Composable
    fun PrimaryReversed(
        modifier: Modifier = Modifier,
        text: String,
        enabled: Boolean,
        onClick: () -> Unit,
        interactionSource: MutableInteractionSource = remember { MutableInteractionSource() }
    ) {
            // onClick again comes before interactionSource, so callers cannot use trailing-lambda
            // syntax. fakePressed is named, so its place in the call does not matter.
            BaseButton(
                modifier = modifier,
                text = text,
                enabled = enabled,
                type = ButtonType.PRIMARY,
                interactionSource = interactionSource,
                onClick = onClick,
                fakePressed = true
            )
    }

    /**
     * Primary reversed button with left icon
     */
    @Composable
    fun PrimaryReversedWithLeftIcon(
        modifier: Modifier = Modifier,
        text: String,
        enabled: Boolean,
        icon: Painter,
        interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
        onClick: () -> Unit
    ) {
            // Reversed PRIMARY colours with the icon before the label.
            BaseButton(
                modifier = modifier,
                text = text,
                enabled = enabled,
                leftIcon = icon,
                type = ButtonType.PRIMARY,
                interactionSource = interactionSource,
                onClick = onClick,
                fakePressed = true
            )
    }

    /**
     * Primary reversed button with right icon
     */
    @Composable
    fun PrimaryReversedWithRightIcon(
        modifier: Modifier = Modifier,
        text: String,
        enabled: Boolean,
        icon: Painter,
        interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
        onClick: () -> Unit
    ) {
            // Reversed PRIMARY colours with the icon after the label.
            BaseButton(
                modifier = modifier,
                text = text,
                enabled = enabled,
                rightIcon = icon,
                type = ButtonType.PRIMARY,
                interactionSource = interactionSource,
                onClick = onClick,
                fakePressed = true
            )
    }

    /**
     * Primary reversed button with right and left icon
     */
    @Composable
    fun PrimaryReversedWithIcons(
        modifier: Modifier = Modifier,
        text: String,
        enabled: Boolean,
        leftIcon: Painter,
        rightIcon: Painter,
        interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
        onClick: () -> Unit
    ) {
            // Reversed PRIMARY colours with icons on both sides. The border also receives
            // fakePressed true.
            BaseButton(
                modifier = modifier,
                text = text,
                enabled = enabled,
                leftIcon = leftIcon,
                rightIcon = rightIcon,
                type = ButtonType.PRIMARY,
                interactionSource = interactionSource,
                onClick = onClick,
                fakePressed = true
            )
    }

    /**
     * Secondary button
     */
    @Composable
    fun Secondary(
        modifier: Modifier = Modifier,
        text: String,
        enabled: Boolean,
        interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
        onClick: () -> Unit
    ) {
            // SECONDARY colours and border with no icons and fakePressed false.
            BaseButton(
                modifier = modifier,
                text = text,
                enabled = enabled,
                type = ButtonType.SECONDARY,
                interactionSource = interactionSource,
                onClick = onClick
            )
    }

    /**
     * Secondary button with left icon
     */
    @Composable
    fun SecondaryWithLeftIcon(
        modifier: Modifier = Modifier,
        text: String,
        enabled: Boolean,
        icon: Painter,
        interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
        onClick: () -> Unit
    ) {

            // SECONDARY type with the icon placed before the label.
            BaseButton(
                modifier = modifier,
                text = text,
                enabled = enabled,
                leftIcon = icon,
                type = ButtonType.SECONDARY,
                interactionSource = interactionSource,
                onClick = onClick
            )
    }

    /**
     * Secondary button with right icon
     */
    @Composable
    fun SecondaryWithRightIcon(
        modifier: Modifier = Modifier,
        text: String,
        enabled: Boolean,
        icon: Painter,
        interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
        onClick: () -> Unit
    ) {
            // SECONDARY type with the icon placed after the label.
            BaseButton(
                modifier = modifier,
                text = text,
                enabled = enabled,
                rightIcon = icon,
                type = ButtonType.SECONDARY,
                interactionSource = interactionSource,
                onClick = onClick
            )
    }

    /**
     * Secondary button with right and left icon
     */
    @Composable
    fun SecondaryWithIcons(
        modifier: Modifier = Modifier,
        text: String,
        enabled: Boolean,
        rightIcon: Painter,
        leftIcon: Painter,
        interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
        onClick: () -> Unit
    ) {
            // This signature declares rightIcon before leftIcon, unlike the other WithIcons
            // functions. Passing the icons by name keeps them on the intended sides.
            BaseButton(
                modifier = modifier,
                text = text,
                enabled = enabled,
                leftIcon = leftIcon,
                rightIcon = rightIcon,
                type = ButtonType.SECONDARY,
                interactionSource = interactionSource,
                onClick = onClick
            )
    }

    /**
     * Secondary reversed button
     */
    @Composable
    fun SecondaryReversed(
        modifier: Modifier = Modifier,
        text: String,
        enabled: Boolean,
        interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
        onClick: () -> Unit
    ) {
            // Reversed SECONDARY button. fakePressed flips the resting and pressed colour lookups
            // and also reaches buttonBorders.
            BaseButton(
                modifier = modifier,
                text = text,
                enabled = enabled,
                type = ButtonType.SECONDARY,
                interactionSource = interactionSource,
                onClick = onClick,
                fakePressed = true
            )
    }

    /**
     * Secondary reversed button with left icon
     */
    @Composable
    fun SecondaryReversedWithLeftIcon(
        modifier: Modifier = Modifier,
        text: String,
        enabled: Boolean,
        icon: Painter,
        interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
        onClick: () -> Unit
    ) {
            // Reversed SECONDARY colours with the icon before the label.
            BaseButton(
                modifier = modifier,
                text = text,
                enabled = enabled,
                leftIcon = icon,
                type = ButtonType.SECONDARY,
                interactionSource = interactionSource,
                onClick = onClick,
                fakePressed = true
            )
    }

    /**
     * Secondary reversed button with right icon
     */
    @Composable
    fun SecondaryReversedWithRightIcon(
        modifier: Modifier = Modifier,
        text: String,
        enabled: Boolean,
        icon: Painter,
        interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
        onClick: () -> Unit
    ) {
            // Reversed SECONDARY colours with the icon after the label.
            BaseButton(
                modifier = modifier,
                text = text,
                enabled = enabled,
                rightIcon = icon,
                type = ButtonType.SECONDARY,
                interactionSource = interactionSource,
                onClick = onClick,
                fakePressed = true
            )
    }

    /**
     * Secondary reversed button with right and left icon
     */
    @Composable
    fun SecondaryReversedWithIcons(
        modifier: Modifier = Modifier,
        text: String,
        enabled: Boolean,
        leftIcon: Painter,
        rightIcon: Painter,
        interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
        onClick: () -> Unit
    ) {
            // Reversed SECONDARY colours with icons on both sides of the label.
            BaseButton(
                modifier = modifier,
                text = text,
                enabled = enabled,
                leftIcon = leftIcon,
                rightIcon = rightIcon,
                type = ButtonType.SECONDARY,
                interactionSource = interactionSource,
                onClick = onClick,
                fakePressed = true
            )
    }

    /**
     * Tertiary button
     */
    @Composable
    fun Tertiary(
        modifier: Modifier = Modifier,
        text: String,
        enabled: Boolean,
        interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
        onClick: () -> Unit
    ) {
            // TERTIARY colours and border with no icons. This type has no reversed entry point.
            BaseButton(
                modifier = modifier,
                text = text,
                enabled = enabled,
                type = ButtonType.TERTIARY,
                interactionSource = interactionSource,
                onClick = onClick
            )
    }

    /**
     * Tertiary button with left icon
     */
    @Composable
    fun TertiaryWithLeftIcon(
        modifier: Modifier = Modifier,
        text: String,
        enabled: Boolean,
        icon: Painter,
        onClick: () -> Unit,
        interactionSource: MutableInteractionSource = remember { MutableInteractionSource() }
    ) {

            // onClick comes before interactionSource, so it cannot be given as a trailing lambda.
            BaseButton(
                modifier = modifier,
                text = text,
                enabled = enabled,
                leftIcon = icon,
                type = ButtonType.TERTIARY,
                interactionSource = interactionSource,
                onClick = onClick
            )
    }

    /**
     * Tertiary button with right icon
     */
    @Composable
    fun TertiaryWithRightIcon(
        modifier: Modifier = Modifier,
        text: String,
        enabled: Boolean,
        icon: Painter,
        interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
        onClick: () -> Unit
    ) {
            // TERTIARY type with the icon drawn after the label.
            BaseButton(
                modifier = modifier,
                text = text,
                enabled = enabled,
                rightIcon = icon,
                type = ButtonType.TERTIARY,
                interactionSource = interactionSource,
                onClick = onClick
            )
    }

    /**
     * Tertiary button with right and left icon
     */
    @Composable
    fun TertiaryWithIcons(
        modifier: Modifier = Modifier,
        text: String,
        enabled: Boolean,
        leftIcon: Painter,
        rightIcon: Painter,
        interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
        onClick: () -> Unit
    ) {
            // TERTIARY type with icons on both sides, declared here in the usual left-then-right
            // order.
            BaseButton(
                modifier = modifier,
                text = text,
                enabled = enabled,
                leftIcon = leftIcon,
                rightIcon = rightIcon,
                type = ButtonType.TERTIARY,
                interactionSource = interactionSource,
                onClick = onClick
            )
    }
}
