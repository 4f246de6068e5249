/*
 * Draws a vertical list of selectable option rows and keeps their selection in the item objects
 * themselves. OptionItems walks the data list and gives each row its own interaction source. It
 * resolves that row's colors and opacities through getOptionItemResources from type, state,
 * primary flag, selection, enabled, pressed and hover, then hands everything to the private
 * OptionItem. OptionItem draws a clickable Card with a selector (checkbox, radio button, switch or
 * check icon) on the side given by the alignment, followed by label, description and supporting
 * text. A click sets isSelected on the OptionItemData objects in place and then passes the item's
 * resulting isSelected to its own onClick.
 */
package fr.lorveto.designsystem.components.optionitem

import androidx.compose.foundation.Image
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsHoveredAsState
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.disabled
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.selected
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import fr.lorveto.designsystem.R
import fr.lorveto.designsystem.common.NoRippleInteractionSource
import fr.lorveto.designsystem.components.checkboxes.CheckBoxesComponent
import fr.lorveto.designsystem.components.radiobutton.RadioButtonsComponent
import fr.lorveto.designsystem.components.supportingtext.SupportingTextComponent
import fr.lorveto.designsystem.components.switchs.SwitchComponent
import fr.lorveto.designsystem.foundation.GYTheme

/**
 * Composable function for display options appear a list
 *
 * @param modifier The [Modifier] to be applied to the list.
 * @param optionItemList The option items list.
 * @param selectorType The option items type (StatesItem return state).
 * @param selectorPosition The option items position list (left or right).
 */
@Composable
internal fun OptionItems(
    modifier: Modifier,
    optionItemList: List<OptionItemData>,
    selectorType: OptionItemType,
    isPrimary : Boolean,
    selectorPosition: OptionItemAlignment
) {
    Column(modifier = modifier) {
        optionItemList.forEach { item ->
            val interactionSource = remember { MutableInteractionSource() }
            // Both are read as Compose State, so pressing or hovering a row recomposes it and
            // recalculates its resources.
            val isPressed by interactionSource.collectIsPressedAsState()
            val isHover by interactionSource.collectIsHoveredAsState()
            val state = item.state
            val isSelected = item.isSelected
            val isEnabled = item.isEnabled
            // The resources are computed per row on each composition, so the colors follow
            // whatever item.isSelected holds at that moment.
            val optionItemResources = getOptionItemResources(selectorType, state, isPrimary, isSelected, isEnabled, isPressed, isHover)
            OptionItem(
                modifier = Modifier,
                data = item,
                interactionSource = interactionSource,
                alignment = selectorPosition,
                resources = optionItemResources,
                type = selectorType,
                isPrimary = isPrimary,
                onClick = {
                    if (item.isEnabled) {
                        // Switch and checkbox rows toggle on their own: a checked checkbox becomes
                        // unchecked and no other item changes.
                        if (selectorType == OptionItemType.SWITCH || selectorType == OptionItemType.CHECKBOX) {
                            item.isSelected = !item.isSelected
                        } else if (
                            optionItemList.any { !it.isEnabled && it.isSelected }.not()
                        ) {
                            // Reached only for other types and only when no disabled item is
                            // selected; if a disabled item is selected, a click changes nothing
                            // here, but the callback below still fires.
                            optionItemList.forEach {
                                if (it.isEnabled) {
                                    // Disabled items keep their value. The match uses == (equals
                                    // of OptionItemData). Example with three enabled radio rows,
                                    // clicking the second gives false, true, false; clicking an
                                    // already selected row leaves it selected.
                                    it.isSelected = it == item
                                }
                            }
                        }
                        // Called after the mutation with the item's resulting value, so a radio
                        // row that was clicked again reports true.
                        item.onClick?.invoke(item.isSelected)
                    }
                }
            )
        }
    }
}

/**
 * Renders a single row from data already resolved by OptionItems; the click handler it gets must
 * enforce isEnabled, since the Card still invokes it for disabled rows.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun OptionItem(
    modifier: Modifier,
    data: OptionItemData,
    interactionSource: MutableInteractionSource,
    alignment: OptionItemAlignment,
    resources: OptionItemResources,
    type: OptionItemType,
    isPrimary: Boolean,
    onClick: () -> Unit = {}
) {
    // Corner radius comes from the theme's base06 border-radius token, taken as dp.
    val cardShape = RoundedCornerShape(GYTheme.borderRadiusAlias.base06.dp)

    // alpha applies cardOpacity to the whole card, content included, and defaultMinSize keeps the
    // row at least 48dp tall. The container color keeps cardColor's RGB but replaces its alpha
    // with stateLayerOpacity, falling back to the theme's default background when cardColor is
    // null. Disabled rows get a NoRippleInteractionSource, so they show no ripple and never update
    // the row's pressed or hover state.
    Card(
        onClick = onClick,
        modifier = modifier
            .alpha(resources.cardOpacity)
            .defaultMinSize(minHeight = 48.dp)
            .fillMaxWidth(),
        shape = cardShape,
        colors =
            CardDefaults.cardColors(
                containerColor =
                    resources.cardColor?.copy(
                                alpha = resources.stateLayerOpacity
                            )
                            ?: GYTheme.colorAliases
                    .backgroundColorDefault
            ),
        interactionSource = if (data.isEnabled) interactionSource else NoRippleInteractionSource()
    ) {
        // The Row below lays out children in the current direction, so Rtl puts the selector at
        // the right end; this replaces the app's own direction, so LEFT keeps the selector on the
        // left even in a right-to-left locale.
        CompositionLocalProvider(
            LocalLayoutDirection provides
                if (alignment == OptionItemAlignment.LEFT) {
                    LayoutDirection.Ltr
                } else {
                    LayoutDirection.Rtl
                }
        ) {
            // mergeDescendants makes accessibility services treat the whole row as one control
            // carrying the selected flag and role.
            Row(
                modifier =
                    Modifier.fillMaxWidth()
                        .padding(
                            horizontal = GYTheme.spacingAlias.base06.dp,
                            vertical = GYTheme.spacingAlias.itemPaddingVertical.dp
                        )
                        .semantics(mergeDescendants = true) {
                            // Disabled is only set for disabled items; enabled ones get no marker.
                            if (!data.isEnabled) {
                                disabled()
                            }
                            this.selected = data.isSelected
                            this.role =
                                when (type) {
                                    // CHECKBOX and ACTIVATION both fall into the else branch and
                                    // are announced as checkboxes.
                                    OptionItemType.RADIOBUTTON -> Role.RadioButton
                                    OptionItemType.SWITCH -> Role.Switch
                                    else -> Role.Checkbox
                                }
                        },
                // Several text lines are aligned to the top, a single one is centered
                verticalAlignment =
                    if (listOfNotNull(data.label, data.description, data.supportingText).size > 1) Alignment.Top
                    else Alignment.CenterVertically
            ) {
                // Resets direction to Ltr so the selector widgets and the spacer are not mirrored
                // by the Rtl set above.
                CompositionLocalProvider(
                    LocalLayoutDirection provides LayoutDirection.Ltr
                ) {
                    when (type) {
                        OptionItemType.CHECKBOX ->
                            if (isPrimary) {
                                // isPrimary picks the Default or Reverse family and the state
                                // picks the plain or error variant; any state other than DEFAULT
                                // and ERROR draws no checkbox, but the spacer below is still
                                // added.
                                when (data.state) {
                                    OptionItemState.DEFAULT ->
                                        CheckBoxesComponent
                                            .Default(
                                                modifier = Modifier.size(24.dp),
                                                checked = data.isSelected,
                                                enabled = data.isEnabled
                                            )
                                    OptionItemState.ERROR ->
                                        CheckBoxesComponent
                                            .DefaultError(
                                                modifier = Modifier.size(24.dp),
                                                checked = data.isSelected,
                                                enabled = data.isEnabled
                                            )
                                    else -> { }
                                }
                            } else {
                                when (data.state) {
                                    OptionItemState.DEFAULT ->
                                        CheckBoxesComponent.Reverse(
                                            modifier = Modifier.size(24.dp),
                                            checked = data.isSelected,
                                            enabled = data.isEnabled
                                        )
                                    OptionItemState.ERROR ->
                                        CheckBoxesComponent.ReverseError(
                                            modifier = Modifier.size(24.dp),
                                            checked = data.isSelected,
                                            enabled = data.isEnabled
                                        )
                                    else -> { }
                                }
                            }
                        // Radio buttons ignore the item state and only vary with isPrimary.
                        OptionItemType.RADIOBUTTON ->
                            if (isPrimary) {
                                RadioButtonsComponent.Default(
                                    modifier = Modifier.size(24.dp),
                                    selected = data.isSelected,
                                    enabled = data.isEnabled
                                )
                            } else {
                                RadioButtonsComponent.Reverse(
                                    modifier = Modifier.size(24.dp),
                                    selected = data.isSelected,
                                    enabled = data.isEnabled
                                )
                            }
                        // Switches are sized by a 32dp height rather than the 24dp square used by
                        // the other selectors.
                        OptionItemType.SWITCH ->
                            if (isPrimary) {
                                SwitchComponent.Default(
                                    modifier = Modifier.height(32.dp),
                                    checked = data.isSelected,
                                    enabled = data.isEnabled)
                            } else {
                                SwitchComponent.Reverse(
                                    modifier = Modifier.height(32.dp),
                                    checked = data.isSelected,
                                    enabled = data.isEnabled
                                )
                            }
                        // The check icon is drawn only for selected items; in the non-primary case
                        // it is tinted fully transparent, so it takes up space but cannot be seen.
                        OptionItemType.ACTIVATION ->
                            if (data.isSelected) {
                                if (isPrimary) {
                                    Image(
                                        modifier =  Modifier.height(24.dp),
                                        painter = painterResource(R.drawable.icon_check),
                                        contentDescription = null
                                    )
                                } else {
                                    Image(
                                        modifier =  Modifier.height(24.dp),
                                        painter = painterResource(R.drawable.icon_check),
                                        contentDescription = null,
                                        colorFilter = ColorFilter.tint(Color.Transparent)
                                    )
                                }
                            }
                        else -> { }
                    }
                    // Only the Spacer depends on this unbraced if: an unselected ACTIVATION row
                    // has no icon and no gap, so its text starts at the padding edge.
                    if (type != OptionItemType.ACTIVATION || data.isSelected)
                        Spacer(modifier = Modifier.width(GYTheme.spacingAlias.selectorGap.dp))
                }
                // The text column fills the remaining width; TextAlign.Left keeps the text
                // left-aligned even when the row is mirrored for a RIGHT selector.
                Column(
                    modifier = Modifier.fillMaxWidth()
                ) {
                    // A non-null label is drawn even if it is empty.
                    data.label?.let {
                        Text(
                            text = it,
                            color = resources.labelColor,
                            style = GYTheme.typographyAlias.button08,
                            textAlign = TextAlign.Left,
                            modifier = Modifier.fillMaxWidth()
                        )
                    }
                    // The gap above the description appears only when a label exists.
                    data.description?.let {
                        if (data.label != null) {
                            Spacer(modifier = Modifier.height(GYTheme.spacingAlias.base09.dp))
                        }
                        Text(
                            text = it,
                            color = resources.descriptionColor,
                            style = GYTheme.typographyAlias.body02,
                            textAlign = TextAlign.Left,
                            modifier = Modifier.fillMaxWidth()
                        )
                    }
                    // With no label or an empty label, a gap is added only if the description is
                    // non-empty. For example, label "" with description null gives no gap,
                    // although an empty label Text was drawn above; label null with description
                    // "x" gives one gap.
                    data.supportingText?.let {
                        if (data.label.isNullOrEmpty()) {
                            if (data.description.isNullOrEmpty().not()) {
                                Spacer(modifier = Modifier.height(GYTheme.spacingAlias.base09.dp))
                            }
                        } else {
                            Spacer(modifier = Modifier.height(GYTheme.spacingAlias.base09.dp))
                        }
                        // Forced to Ltr so the supporting text's icon and text keep their normal
                        // order inside a mirrored row.
                        CompositionLocalProvider(
                            LocalLayoutDirection provides LayoutDirection.Ltr
                        ) {
                            // Only DEFAULT and ERROR render supporting text; for other states the
                            // spacer above may already be added, but no text follows it.
                            when(data.state){
                                OptionItemState.DEFAULT->
                                    SupportingTextComponent.DefaultWithIcon(
                                        modifier = Modifier.fillMaxWidth(),
                                        text = it)
                                OptionItemState.ERROR->
                                    SupportingTextComponent.ErrorWithIcon(
                                        modifier = Modifier.fillMaxWidth(),
                                        text = it)
                                else -> { }
                            }
                        }
                    }
                }
            }
        }
    }
}
