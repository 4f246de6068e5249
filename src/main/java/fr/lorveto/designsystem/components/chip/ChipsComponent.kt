/*
 * Draws a horizontally scrolling row of chips from a list of ChipItemData. The four public presets
 * each fix a direction and a selection mode and hand the list to the private Chips. For each item,
 * Chips keeps an interaction source and chooses a ChipResources set from the pressed state, the
 * focused state, or the enabled and selected flags. It then passes that set to Base, which draws
 * the chip. A click runs the item's own onClick, then rewrites the items' isSelected values, so
 * selection lives in the items and not in this object.
 */
package fr.lorveto.designsystem.components.chip

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsFocusedAsState
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ripple
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.stateDescription
import androidx.compose.ui.unit.dp
import fr.lorveto.designsystem.R
import fr.lorveto.designsystem.foundation.DesignSystemTheme

/**
 * This object provides different configurations of Chip composables
 * and provides Base as the main composable component.
 */
object ChipsComponent {

	// region : Presets

	@Composable
	fun uniqueDefault(
		modifier: Modifier,
		items: List<ChipItemData>,
	) = Chips(
		modifier = modifier,
		direction = ChipDirection.DEFAULT,
		selectionMode = ChipSelectionMode.UNIQUE,
		chips = items
	)

	/**
	 * Same single-selection behaviour as uniqueDefault, with REVERSE passed to the resource
	 * lookups.
	 */
	@Composable
	fun uniqueReverse(
		modifier: Modifier,
		items: List<ChipItemData>,
	) = Chips(
		modifier = modifier,
		direction = ChipDirection.REVERSE,
		selectionMode = ChipSelectionMode.UNIQUE,
		chips = items
	)

	/**
	 * Each click toggles only the clicked item; the others keep their state.
	 */
	@Composable
	fun multipleDefault(
		modifier: Modifier,
		items: List<ChipItemData>,
	) = Chips(
		modifier = modifier,
		direction = ChipDirection.DEFAULT,
		selectionMode = ChipSelectionMode.MULTIPLE,
		chips = items
	)

	/**
	 * Multiple selection, with REVERSE passed to the resource lookups.
	 */
	@Composable
	fun multipleReverse(
		modifier: Modifier,
		items: List<ChipItemData>,
	) = Chips(
		modifier = modifier,
		direction = ChipDirection.REVERSE,
		selectionMode = ChipSelectionMode.MULTIPLE,
		chips = items
	)

	/**
	 * Shared body of all presets: draws every item and applies the selection rule given by
	 * selectionMode.
	 */
	@Composable
	private fun Chips(
		modifier: Modifier,
		direction: ChipDirection,
		selectionMode: ChipSelectionMode,
		chips: List<ChipItemData>,
	) {

		// Scrolls sideways instead of wrapping when the chips are wider than the row; spacing goes
		// only between chips.
		Row(
			modifier = modifier.horizontalScroll(rememberScrollState()),
			horizontalArrangement = Arrangement.spacedBy(
				DesignSystemTheme.spacing.space050.dp
			),
		) {
			for (chip in chips) {
				// One source per chip, also given to Base's clickable, so the pressed and focused
				// flags below follow this chip's own interactions.
				val interactionSource = remember { MutableInteractionSource() }
				val isPressed by interactionSource.collectIsPressedAsState()
				val isFocused by interactionSource.collectIsFocusedAsState()

				// Pressed wins over focused, and focused uses the hovered set. For example, a chip
				// that is both pressed and focused gets the pressed resources. The enabled flag is
				// only consulted in the last branch.
				val chipResources =
					when {
						isPressed -> getPressedChipResources(direction, chip.isSelected.value)
						isFocused -> getHoveredChipResources(direction, chip.isSelected.value)
						else -> getChipResources(direction, chip.enabled, chip.isSelected.value)
					}

				// In the click handler, the item's onClick runs before isSelected is updated, so
				// it still sees the previous selection.
				Base(
					text = chip.titleResId,
					enabled = chip.enabled,
					selected = chip.isSelected.value,
					leftIcon = chip.leftIcon,
					rightIcon = chip.rightIcon,
					resources = chipResources,
					interactionSource = interactionSource,
					onClick = {
						chip.onClick()
						when (selectionMode) {
							// Every item is rewritten, true only where it equals the clicked chip
							// by ==. Clicking the selected chip again leaves it selected.
							ChipSelectionMode.UNIQUE -> {
								chips.forEach { item ->
									item.isSelected.value = item == chip
								}
							}
							ChipSelectionMode.MULTIPLE -> {
								// Flips only this chip, so any number of chips can be selected,
								// including none.
								chip.isSelected.value = !chip.isSelected.value
							}
						}
					}
				)
			}
		}
	}
	// endregion : Presets

	// region : Base

	/**
	 * Composable chip responsible for rendering Chip.
	 *
	 * @param text
	 * The string resource ID of the text displayed in chip.
	 *
	 * @param leftIcon
	 * The Int representing local asset drawable resource ID for the displayed icon
	 * at the left side of text.
	 *
	 * @param rightIcon
	 * The Int representing local asset drawable resource ID for the displayed icon
	 * at the right side of text.
	 *
	 * @param enabled
	 * The boolean representing and managing the enable state,
	 * enabled by default.
	 *
	 * @param interactionSource
	 * The MutableInteractionSource representing the stream of Interactions for this chip.
	 */
	@Composable
	private fun Base(
		@StringRes text: Int,
		enabled: Boolean = true,
		selected: Boolean = false,
		@DrawableRes leftIcon: Int? = null,
		@DrawableRes rightIcon: Int? = null,
		resources: ChipResources,
		interactionSource: MutableInteractionSource,
		onClick: () -> Unit,
	) {
		// The same pill shape is used for the background, the border and the clip, so all three
		// outlines match.
		val shape = RoundedCornerShape(DesignSystemTheme.borderRadiusAlias.b1000.dp)

		// When the chip is not selected, the state description is an empty string.
		val selectedDescription = if (selected) stringResource(id = R.string.chip_selected) else ""

		// The clip is applied before clickable, so the ripple stays inside the pill. The padding
		// comes after clickable, so the padded area also takes clicks.
		Row(
			modifier = Modifier
				.defaultMinSize(minHeight = DesignSystemTheme.spacing.space500.dp)
				// Visual
				.background(
					color = resources.backgroundColor,
					shape = shape
				)
				.border(
					width = DesignSystemTheme.borderWidthAlias.b100.dp,
					color = resources.borderColor,
					shape = shape
				)
				.clip(shape)
				.clickable(
					interactionSource = interactionSource,
					indication = ripple(),
					enabled = enabled,
					onClick = onClick
				)
				// Paddings
				.padding(
					horizontal = DesignSystemTheme.spacingAlias.inc100.dp,
					vertical = DesignSystemTheme.spacingAlias.inc000.dp
				)
				.semantics(mergeDescendants = true) {
					// The children are merged into one node, so the text and this state are
					// announced together as a single button.
					stateDescription = selectedDescription
					role = Role.Button
				},
			verticalAlignment = Alignment.CenterVertically,
		) {
			// The left icon is a fixed 16dp, while the right icon uses the space200 token.
			leftIcon?.let { icon ->
				Icon(
					modifier = Modifier
						// Dimension
						.height(16.dp)
						.width(16.dp),
					painter = painterResource(
						id = icon
					),
					tint = resources.leftIconColor,
					contentDescription = null,
				)
				// The let returns non-null, so the elvis branch runs only without a left icon. For
				// example, with only a right icon the order is spacer, text, spacer, icon, which
				// keeps the text centred.
				Spacer(modifier = Modifier.width(DesignSystemTheme.spacingAlias.spc100.dp))
			} ?: rightIcon?.let {
				// Balances the spacer placed before the right icon
				Spacer(modifier = Modifier.width(DesignSystemTheme.spacingAlias.spc100.dp))
			}

			// Only the text carries meaning for accessibility, since both icons have a null
			// contentDescription.
			Text(
				modifier = Modifier,
				text = stringResource(id = text),
				color = resources.labelColor,
				style = resources.labelFontStyle
			)

			// Mirrors the left side: with only a left icon the order is icon, spacer, text,
			// spacer.
			rightIcon?.let { icon ->
				Spacer(modifier = Modifier.width(DesignSystemTheme.spacingAlias.spc100.dp))
				Icon(
					modifier = Modifier
						// Dimension
						.height(DesignSystemTheme.spacing.space200.dp)
						.width(DesignSystemTheme.spacing.space200.dp),
					painter = painterResource(
						id = icon
					),
					tint = resources.rightIconColor,
					contentDescription = null,
				)
			} ?: leftIcon?.let {
				// Balances the spacer placed after the left icon
				Spacer(modifier = Modifier.width(DesignSystemTheme.spacingAlias.spc100.dp))
			}
		}
	}

	// endregion : Base

}
