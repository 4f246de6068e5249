/*
 * Builds the design system's text fields: four public composables (Default, Area, Prefix, Suffix)
 * fill in different arguments and delegate to one private MCTextInputImpl. The caller's value
 * seeds a remembered text state, and each edit updates that state before being forwarded to
 * onValueChange. A focus flag set by onFocusChanged, together with enabled, picks the container,
 * border, icon and text colours through pickColor and the border width through getBorderWidth. The
 * field switches to the error palette when the text is longer than maxLength or the caller passed
 * error colours. A second row under the field shows the supporting text and a character counter.
 */
package fr.lorveto.designsystem.components.inputs

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import fr.lorveto.designsystem.foundation.MCTheme

/**
 * Default keeps a single line and allows both icons. Area fixes the height to 100.dp with up to
 * three lines and no icons. Prefix passes a visual transformation and allows only a trailing icon.
 * Suffix passes a plain suffix string. Every other argument reaches MCTextInputImpl unchanged.
 */
internal object TextInputComponents {

    /* ─────────────────────────────── DÉFAUT ─────────────────────────────── */

    @Composable
    fun Default(
        modifier: Modifier = Modifier,
        enabled: Boolean = true,
        label: String,
        value: String? = null,
        supportingText: String? = null,
        maxLength: Int? = null,
        leadingIcon: Painter? = null,
        trailingIcon: Painter? = null,
        colors: TextInputStateColors? = TextInputDefaults.MCDarkTextInputStateColors(),
        onValueChange: (String) -> Unit
    ) = MCTextInputImpl(
        modifier = modifier,
        enabled = enabled,
        label = label,
        value = value,
        supportingText = supportingText,
        maxLength = maxLength,
        leadingIcon = leadingIcon,
        trailingIcon = trailingIcon,
        colors = colors,
        maxLines = 1,
        onValueChange = onValueChange
    )

    /* ─────────────────────────────── ZONE DE TEXTE ─────────────────────────────── */

    @Composable
    fun Area(
        modifier: Modifier = Modifier,
        enabled: Boolean = true,
        label: String,
        value: String? = null,
        supportingText: String? = null,
        maxLength: Int? = null,
        colors: TextInputStateColors? = TextInputDefaults.MCDarkTextInputStateColors(),
        onValueChange: (String) -> Unit
    ) = MCTextInputImpl(
        modifier = modifier
            .height(100.dp), // hauteur de la zone multiligne
        enabled = enabled,
        label = label,
        value = value,
        supportingText = supportingText,
        maxLength = maxLength,
        colors = colors,
        maxLines = 3,
        onValueChange = onValueChange
    )

    /* ─────────────────────────────── PRÉFIXE / SUFFIXE ─────────────────────────────── */

    @Composable
    fun Prefix(
        modifier: Modifier = Modifier,
        enabled: Boolean = true,
        label: String,
        value: String? = null,
        supportingText: String? = null,
        maxLength: Int? = null,
        trailingIcon: Painter? = null,
        colors: TextInputStateColors? = TextInputDefaults.MCDarkTextInputStateColors(),
        prefix: String,
        onValueChange: (String) -> Unit
    ) = MCTextInputImpl(
        modifier = modifier,
        enabled = enabled,
        label = label,
        value = value,
        supportingText = supportingText,
        maxLength = maxLength,
        trailingIcon = trailingIcon,
        colors = colors,
        inputTransformation = TextInputTransformation.Prefix(prefix),
        maxLines = 1,
        onValueChange = onValueChange
    )

    /**
     * Unlike Prefix, the suffix is not a visual transformation of the edited text. It is a
     * separate Text placed after the TextField in the same Row, so it never becomes part of
     * inputText.
     */
    @Composable
    fun Suffix(
        modifier: Modifier = Modifier,
        enabled: Boolean = true,
        label: String,
        value: String? = null,
        supportingText: String? = null,
        maxLength: Int? = null,
        trailingIcon: Painter? = null,
        colors: TextInputStateColors? = TextInputDefaults.MCDarkTextInputStateColors(),
        suffix: String,
        onValueChange: (String) -> Unit
    ) = MCTextInputImpl(
        modifier = modifier,
        enabled = enabled,
        label = label,
        value = value,
        supportingText = supportingText,
        maxLength = maxLength,
        trailingIcon = trailingIcon,
        colors = colors,
        suffix = suffix,
        maxLines = 1,
        onValueChange = onValueChange
    )

    /* ─────────────────────────────── IMPLÉMENTATION COMMUNE ─────────────────────────────── */
    /**
     * Implémentation unifiée commune à toutes les variantes de champ de saisie.
     */
    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    private fun MCTextInputImpl(
        modifier: Modifier = Modifier,
        enabled: Boolean = true,
        label: String? = null,
        value: String? = null,
        supportingText: String? = null,
        maxLength: Int? = null,
        leadingIcon: Painter? = null,
        trailingIcon: Painter? = null,
        colors: TextInputStateColors? = TextInputDefaults.MCDarkTextInputStateColors(),
        inputTransformation: TextInputTransformation.Colorable? = null,
        suffix: String? = null,
        maxLines: Int,
        onValueChange: (String) -> Unit
    ) {
        // Gestion du focus et du texte saisi
        var isFocused by remember { mutableStateOf(false) }
        // The field keeps its own text between compositions; a new `value` from the caller
        // replaces it.
        var inputText by remember(value) { mutableStateOf(value ?: "") }
        // Si maxLength est défini et que la longueur du texte est supérieure à maxLength,
        // ou si les couleurs fournies sont des couleurs d'erreur, on affiche la couleur d'erreur
        val isError = (maxLength != null && inputText.length > maxLength) || colors is TextInputStateColors.TextInputStateErrorColors
        // Example: with maxLength = 10 and 11 typed characters, isError is true and the caller's
        // palette is dropped until the text is 10 characters or fewer again.
        val defaultColor = if (isError) {
            // In error mode the whole palette is replaced, not only the border or the counter.
            TextInputDefaults.MCInputTextErrorState()
        } else {
            // colors may be null only while isError is true; otherwise this non-null assertion
            // throws.
            colors!!
        }

        // Only the top corners are rounded. The same shape is given to the background, the border
        // and the TextField so their outlines match.
        val shape = RoundedCornerShape(
            topStart  = MCTheme.radius.defaultRadius,
            topEnd    = MCTheme.radius.defaultRadius,
            bottomEnd = MCTheme.radius.noRadius,
            bottomStart = MCTheme.radius.noRadius
        )

        // Disabled takes priority over focus: a disabled field always gets disabledValue whatever
        // isFocused holds. isFocused is Compose state, so a focus change recomposes and every
        // colour chosen here is picked again.
        fun pickColor(disabledValue: Color, activeValue: Color, defaultValue: Color): Color {
            // enabled is captured from MCTextInputImpl's parameters, so every caller of pickColor
            // follows the same precedence.
            return if (!enabled) {
                // The disabled colour wins even if the focus flag is still true.
                disabledValue
            } else {
                // When enabled, the focus flag alone selects between the active and default
                // colours.
                if (isFocused) activeValue else defaultValue
            }
        }

        // Fonction locale pour borderWidth
        @Composable
        fun getBorderWidth(): Dp {
            // Uses the same precedence as pickColor: disabled first, then focus.
            return if (!enabled) {
                // The disabled theme width is used whenever enabled is false.
                MCTheme.borderWidths.disabled.dp
            } else if (isFocused) {
                // Only this focused width is drawn in a visible colour, because the border colour
                // is transparent whenever the field is unfocused.
                MCTheme.borderWidths.medium.dp
            } else {
                // The small width is still laid out when unfocused, but it is drawn transparent.
                MCTheme.borderWidths.small.dp
            }
        }


        // The caller's modifier is applied to the whole Column. For Area, the 100.dp height
        // therefore covers both the field and the helper row below it.
        Column(
            modifier = modifier
        ) {
            // This Row paints the container colour and the border itself. All TextField container
            // and indicator colours are set to transparent so this painting shows through.
            Row(
                modifier = Modifier
                    .background(
                        color = pickColor(defaultColor.disabledContainer, defaultColor.activeContainer, defaultColor.defaultContainer),
                        shape = shape
                    )
                    .border(
                        border = BorderStroke(
                            width = getBorderWidth(),
                            color = if (isFocused) defaultColor.activeBorder else Color.Transparent
                        ),
                        shape = shape,
                    )
            ) {
                // inputText is updated before the caller is notified, so the typed text shows even
                // if the caller never sends back a new value. maxLength is not enforced here:
                // longer text is accepted and only flagged as an error.
                TextField(
                    value = inputText,
                    onValueChange = { newText ->
                        inputText = newText
                        onValueChange(newText)
                    },
                    modifier = Modifier
                        .weight(1f)
                        .onFocusChanged { isFocused = it.isFocused },
                    enabled = enabled,
                    visualTransformation = if (inputTransformation != null) {
                        // The transformation object is given its colour during composition, before
                        // it is handed to the TextField, so the prefix colour follows the enabled
                        // and focus state.
                        inputTransformation.updateColor(
                            pickColor(defaultColor.disabledPrefixSuffixText, defaultColor.activePrefixSuffixText, defaultColor.defaultPrefixSuffixText)
                        )
                        // The same Colorable instance is passed as the VisualTransformation, so
                        // that type must implement VisualTransformation.
                        inputTransformation
                    } else {
                        // Without a transformation, the text is displayed exactly as typed.
                        VisualTransformation.None
                    },
                    label = label?.let {
                        { Text(it) }
                    },
                    leadingIcon = leadingIcon?.takeIf {
                        // The leading icon is shown only when the painter and all three start-icon
                        // colours are non-null. If any one is null, the icon is dropped without
                        // error, which also means the assertions below never see a null.
                        listOf(it, defaultColor.disabledStartIcon, defaultColor.activeStartIcon, defaultColor.defaultStartIcon).none { x -> x == null }
                    }?.let {
                        {
                            // The tint follows the same enabled-then-focus rule as the container
                            // colour.
                            Icon(
                                painter = it,
                                contentDescription = null,
                                tint = pickColor(
                                    defaultColor.disabledStartIcon!!,
                                    defaultColor.activeStartIcon!!,
                                    defaultColor.defaultStartIcon!!
                                )
                            )
                        }
                    },
                    trailingIcon = trailingIcon?.let {
                        {
                            // The trailing icon has no null check on its colours; the end-icon
                            // colours are used directly as they are.
                            Icon(
                                painter = it,
                                contentDescription = null,
                                tint = pickColor(defaultColor.disabledEndIcon, defaultColor.activeEndIcon, defaultColor.defaultEndIcon)
                            )
                        }
                    },
                    isError = isError,
                    colors = TextFieldDefaults.colors(
                        focusedContainerColor = Color.Transparent,
                        unfocusedContainerColor = Color.Transparent,
                        disabledContainerColor = Color.Transparent,
                        errorContainerColor = Color.Transparent,
                        focusedPlaceholderColor = defaultColor.placeholder,
                        unfocusedPlaceholderColor = defaultColor.placeholder,
                        focusedLabelColor = defaultColor.focusedLabel,
                        unfocusedLabelColor = defaultColor.unfocusedLabel,
                        disabledLabelColor = defaultColor.disabledLabel,
                        focusedTextColor = defaultColor.text,
                        unfocusedTextColor = defaultColor.text,
                        disabledTextColor = defaultColor.disabledText,
                        unfocusedSupportingTextColor = defaultColor.defaultSupportingText,
                        focusedIndicatorColor = Color.Transparent,
                        errorIndicatorColor = Color.Transparent,
                        disabledIndicatorColor = Color.Transparent,
                        unfocusedIndicatorColor = Color.Transparent
                    ),
                    maxLines = maxLines,
                    shape = shape,
                )
                // The suffix is aligned to the bottom edge of the Row, with 16.dp padding at the
                // end and 10.dp at the bottom, and it uses the same colours as a prefix.
                suffix?.let {
                    // This Text sits outside the TextField, so it neither receives focus nor
                    // counts toward the length.
                    Text(
                        text = it,
                        modifier = Modifier
                            .align(Alignment.Bottom)
                            .padding(end = 16.dp, bottom = 10.dp),
                        color = pickColor(defaultColor.disabledPrefixSuffixText, defaultColor.activePrefixSuffixText, defaultColor.defaultPrefixSuffixText)
                    )
                }
            }
            // The helper row spans the full width and takes its side and top padding from the
            // theme spacings.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        start = MCTheme.spacings.horizontalPadding.dp,
                        top = MCTheme.spacings.topPadding.dp,
                        end = MCTheme.spacings.horizontalPadding.dp,
                    )
            ) {
                // Supporting text is cut to one line with an ellipsis. The 4.dp end padding
                // separates it from the counter.
                supportingText?.let {
                    // With weight 1f on both texts, the supporting text and the counter each get
                    // half the row when both are present.
                    Text(
                        modifier = Modifier.weight(1f).padding(end = 4.dp),
                        text = it,
                        color = pickColor(defaultColor.disabledSupportingText, defaultColor.activeSupportingText, defaultColor.defaultSupportingText),
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = MCTheme.typography.helpText
                    )
                }

                // Example: the text "hello" with maxLength = 4 shows "5/4", and isError has
                // already switched the field to the error palette.
                maxLength?.let {
                    // When there is no supporting text, the counter's weight gives it the whole
                    // row, and TextAlign.End keeps it on the right.
                    Text(
                        modifier = Modifier
                            .semantics {
                                // Screen readers hear this sentence in place of the raw "5/4"
                                // form, with both numbers taken from the same values as the
                                // visible counter.
                                contentDescription = "${inputText.length} caractères sur $it"
                            }
                            .weight(1f),
                        text = "${inputText.length}/$it",
                        color = pickColor(defaultColor.disabledCounterText, defaultColor.activeCounterText, defaultColor.defaultCounterText),
                        textAlign = TextAlign.End,
                        style = MCTheme.typography.helpText2
                    )
                }
            }
        }
    }
}
