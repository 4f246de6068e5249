/*
 * Holds the color palette for a text input as immutable values, one color per element of the field
 * and per interaction state. A sealed base declares 25 abstract color properties, and three data
 * subclasses named for normal, error and valid states each supply every one of them through their
 * own constructor. A caller builds or picks one subclass instance and reads colors off it through
 * the base type. Because the base is sealed, a when over the three subclasses can be exhaustive
 * without an else branch.
 */
package fr.lorveto.designsystem.components.inputs

import androidx.compose.ui.graphics.Color

/**
 * The base constructor receives the same 25 colors that each subclass passes up by name, while
 * reads of the properties resolve to the overriding vals of whichever subclass was built.
 */
sealed class TextInputStateColors(
    defaultContainer: Color,
    disabledContainer: Color,
    activeContainer: Color,
    activeBorder: Color,
    placeholder: Color,
    focusedLabel: Color,
    unfocusedLabel: Color,
    disabledLabel: Color,
    text: Color,
    disabledText: Color,
    defaultSupportingText: Color,
    activeSupportingText: Color,
    disabledSupportingText: Color,
    defaultCounterText: Color,
    activeCounterText: Color,
    disabledCounterText: Color,
    disabledStartIcon: Color?,
    activeStartIcon: Color?,
    defaultStartIcon: Color?,
    disabledEndIcon: Color,
    activeEndIcon: Color,
    defaultEndIcon: Color,
    disabledPrefixSuffixText: Color,
    activePrefixSuffixText: Color,
    defaultPrefixSuffixText: Color,
) {
    /**
     * Most elements come in a default, disabled and active variant, so code reading this palette
     * picks one of three properties by the field's current state instead of computing a color; for
     * example the container reads defaultContainer, disabledContainer or activeContainer.
     */
    abstract val defaultContainer: Color
    abstract val disabledContainer: Color
    abstract val activeContainer: Color
    /**
     * activeBorder is the only border color declared, with no default or disabled counterpart.
     */
    abstract val activeBorder: Color
    /**
     * placeholder has a single color with no per-state variant.
     */
    abstract val placeholder: Color
    /**
     * Labels are split into focused and unfocused rather than default and active, plus a disabled
     * variant.
     */
    abstract val focusedLabel: Color
    abstract val unfocusedLabel: Color
    abstract val disabledLabel: Color
    /**
     * Input text has only two colors, one for the enabled field and one for the disabled field.
     */
    abstract val text: Color
    abstract val disabledText: Color
    /**
     * Supporting text has its own color in each of the three states, independent of the label and
     * text colors.
     */
    abstract val defaultSupportingText: Color
    abstract val activeSupportingText: Color
    abstract val disabledSupportingText: Color
    /**
     * The three start icon colors are the only nullable properties, so any reader must handle null
     * for them, while the other 22 properties are always non-null.
     */
    abstract val defaultStartIcon: Color?
    abstract val activeStartIcon: Color?
    abstract val disabledStartIcon: Color?
    abstract val defaultCounterText: Color
    abstract val activeCounterText: Color
    abstract val disabledCounterText: Color
    /**
     * End icon colors, unlike start icon colors, are non-null in all three states.
     */
    abstract val defaultEndIcon: Color
    abstract val activeEndIcon: Color
    abstract val disabledEndIcon: Color
    /**
     * Prefix and suffix text share one color per state.
     */
    abstract val defaultPrefixSuffixText: Color
    abstract val activePrefixSuffixText: Color
    abstract val disabledPrefixSuffixText: Color

    /**
     * As a data class, its equals, hashCode, toString and copy cover all 25 constructor
     * properties, so two instances with the same colors compare equal and copy(activeBorder = x)
     * yields a palette that keeps the other 24 colors. The constructor order differs from the
     * abstract declarations (start icons run disabled, active, default; counters come before
     * icons), so positional calls must follow this list; named arguments avoid swapping colors.
     */
    data class TextInputStateNormalColors(
        override val defaultContainer: Color,
        override val disabledContainer: Color,
        override val activeContainer: Color,
        override val activeBorder: Color,
        override val placeholder: Color,
        override val focusedLabel: Color,
        override val unfocusedLabel: Color,
        override val disabledLabel: Color,
        override val text: Color,
        override val disabledText: Color,
        override val defaultSupportingText: Color,
        override val activeSupportingText: Color,
        override val disabledSupportingText: Color,
        override val defaultCounterText: Color,
        override val activeCounterText: Color,
        override val disabledCounterText: Color,
        override val disabledStartIcon: Color?,
        override val activeStartIcon: Color?,
        override val defaultStartIcon: Color?,
        override val disabledEndIcon: Color,
        override val activeEndIcon: Color,
        override val defaultEndIcon: Color,
        override val disabledPrefixSuffixText: Color,
        override val activePrefixSuffixText: Color,
        override val defaultPrefixSuffixText: Color,
    ) : TextInputStateColors(
        defaultContainer = defaultContainer,
        disabledContainer = disabledContainer,
        activeContainer = activeContainer,
        activeBorder = activeBorder,
        placeholder = placeholder,
        focusedLabel = focusedLabel,
        unfocusedLabel = unfocusedLabel,
        disabledLabel = disabledLabel,
        text = text,
        disabledText = disabledText,
        defaultSupportingText = defaultSupportingText,
        activeSupportingText = activeSupportingText,
        disabledSupportingText = disabledSupportingText,
        defaultCounterText = defaultCounterText,
        activeCounterText = activeCounterText,
        disabledCounterText = disabledCounterText,
        disabledStartIcon = disabledStartIcon,
        activeStartIcon = activeStartIcon,
        defaultStartIcon = defaultStartIcon,
        disabledEndIcon = disabledEndIcon,
        activeEndIcon = activeEndIcon,
        defaultEndIcon = defaultEndIcon,
        disabledPrefixSuffixText = disabledPrefixSuffixText,
        activePrefixSuffixText = activePrefixSuffixText,
        defaultPrefixSuffixText = defaultPrefixSuffixText,
    )

    /**
     * Same 25 properties in the same order as TextInputStateNormalColors; only the type differs,
     * which lets code branch on the error case by type while reading colors the same way. An error
     * instance never equals a normal one even with identical colors, because the generated equals
     * also checks the class.
     */
    data class TextInputStateErrorColors(
        override val defaultContainer: Color,
        override val disabledContainer: Color,
        override val activeContainer: Color,
        override val activeBorder: Color,
        override val placeholder: Color,
        override val focusedLabel: Color,
        override val unfocusedLabel: Color,
        override val disabledLabel: Color,
        override val text: Color,
        override val disabledText: Color,
        override val defaultSupportingText: Color,
        override val activeSupportingText: Color,
        override val disabledSupportingText: Color,
        override val defaultCounterText: Color,
        override val activeCounterText: Color,
        override val disabledCounterText: Color,
        override val disabledStartIcon: Color?,
        override val activeStartIcon: Color?,
        override val defaultStartIcon: Color?,
        override val disabledEndIcon: Color,
        override val activeEndIcon: Color,
        override val defaultEndIcon: Color,
        override val disabledPrefixSuffixText: Color,
        override val activePrefixSuffixText: Color,
        override val defaultPrefixSuffixText: Color,
    ) : TextInputStateColors(
        defaultContainer = defaultContainer,
        disabledContainer = disabledContainer,
        activeContainer = activeContainer,
        activeBorder = activeBorder,
        placeholder = placeholder,
        focusedLabel = focusedLabel,
        unfocusedLabel = unfocusedLabel,
        disabledLabel = disabledLabel,
        text = text,
        disabledText = disabledText,
        defaultSupportingText = defaultSupportingText,
        activeSupportingText = activeSupportingText,
        disabledSupportingText = disabledSupportingText,
        defaultCounterText = defaultCounterText,
        activeCounterText = activeCounterText,
        disabledCounterText = disabledCounterText,
        disabledStartIcon = disabledStartIcon,
        activeStartIcon = activeStartIcon,
        defaultStartIcon = defaultStartIcon,
        disabledEndIcon = disabledEndIcon,
        activeEndIcon = activeEndIcon,
        defaultEndIcon = defaultEndIcon,
        disabledPrefixSuffixText = disabledPrefixSuffixText,
        activePrefixSuffixText = activePrefixSuffixText,
        defaultPrefixSuffixText = defaultPrefixSuffixText,
    )

    /**
     * Same shape as the other two subclasses, for the valid case. Adding a fourth subclass to this
     * sealed hierarchy would make every exhaustive when expression over these three fail to
     * compile until it handles the new case.
     */
    data class TextInputStateValidColors(
        override val defaultContainer: Color,
        override val disabledContainer: Color,
        override val activeContainer: Color,
        override val activeBorder: Color,
        override val placeholder: Color,
        override val focusedLabel: Color,
        override val unfocusedLabel: Color,
        override val disabledLabel: Color,
        override val text: Color,
        override val disabledText: Color,
        override val defaultSupportingText: Color,
        override val activeSupportingText: Color,
        override val disabledSupportingText: Color,
        override val defaultCounterText: Color,
        override val activeCounterText: Color,
        override val disabledCounterText: Color,
        override val disabledStartIcon: Color?,
        override val activeStartIcon: Color?,
        override val defaultStartIcon: Color?,
        override val disabledEndIcon: Color,
        override val activeEndIcon: Color,
        override val defaultEndIcon: Color,
        override val disabledPrefixSuffixText: Color,
        override val activePrefixSuffixText: Color,
        override val defaultPrefixSuffixText: Color,
    ) : TextInputStateColors(
        defaultContainer = defaultContainer,
        disabledContainer = disabledContainer,
        activeContainer = activeContainer,
        activeBorder = activeBorder,
        placeholder = placeholder,
        focusedLabel = focusedLabel,
        unfocusedLabel = unfocusedLabel,
        disabledLabel = disabledLabel,
        text = text,
        disabledText = disabledText,
        defaultSupportingText = defaultSupportingText,
        activeSupportingText = activeSupportingText,
        disabledSupportingText = disabledSupportingText,
        defaultCounterText = defaultCounterText,
        activeCounterText = activeCounterText,
        disabledCounterText = disabledCounterText,
        disabledStartIcon = disabledStartIcon,
        activeStartIcon = activeStartIcon,
        defaultStartIcon = defaultStartIcon,
        disabledEndIcon = disabledEndIcon,
        activeEndIcon = activeEndIcon,
        defaultEndIcon = defaultEndIcon,
        disabledPrefixSuffixText = disabledPrefixSuffixText,
        activePrefixSuffixText = activePrefixSuffixText,
        defaultPrefixSuffixText = defaultPrefixSuffixText,
    )
}
