/*
 * Exposes sixteen composable variants, one for each mix of four OptionItemType values, primary or
 * reverse styling, and left or right selector position. Every variant takes a modifier and a list
 * of OptionItemData and passes both unchanged to the shared OptionItems composable. It also fixes
 * the three other arguments. The object keeps no state of its own, and no call order is needed.
 */
package fr.lorveto.designsystem.components.optionitem

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * The object is a stateless namespace. A new OptionItemType value can only be reached through it
 * once four matching functions are added here, one for each style and side.
 */
object OptionItemComponent {

	/**
	 * modifier defaults to the plain Modifier, so only optionItemList is required. The same
	 * default applies to every variant below.
	 */
	@Composable
	fun PrimaryCheckBoxRight(
		modifier: Modifier = Modifier,
		optionItemList: List<OptionItemData>
	) {
		// Primary variants pass isPrimary = true and Reverse variants pass false; type and
		// alignment are otherwise identical between each Primary and Reverse pair.
		OptionItems(modifier, optionItemList, OptionItemType.CHECKBOX, isPrimary = true, selectorPosition = OptionItemAlignment.RIGHT)
	}

	@Composable
	fun PrimaryCheckBoxLeft(
		modifier: Modifier = Modifier,
		optionItemList: List<OptionItemData>
	) {
		// This differs from PrimaryCheckBoxRight only in selectorPosition, which is LEFT.
		OptionItems(modifier, optionItemList, OptionItemType.CHECKBOX, isPrimary = true, selectorPosition = OptionItemAlignment.LEFT)
	}

	@Composable
	fun ReverseCheckBoxRight(
		modifier: Modifier = Modifier,
		optionItemList: List<OptionItemData>
	) {
		// This keeps the CHECKBOX type and RIGHT position but sets isPrimary to false.
		OptionItems(modifier, optionItemList, OptionItemType.CHECKBOX, isPrimary = false, selectorPosition = OptionItemAlignment.RIGHT)
	}

	@Composable
	fun ReverseCheckBoxLeft(
		modifier: Modifier = Modifier,
		optionItemList: List<OptionItemData>
	) {
		OptionItems(modifier, optionItemList, OptionItemType.CHECKBOX, isPrimary = false, selectorPosition = OptionItemAlignment.LEFT)
	}

	@Composable
	fun PrimaryRadioButtonRight(
		modifier: Modifier = Modifier,
		optionItemList: List<OptionItemData>
	) {
		// The RADIOBUTTON group repeats the checkbox pattern, and only the type argument changes.
		OptionItems(modifier, optionItemList, OptionItemType.RADIOBUTTON, isPrimary = true, selectorPosition = OptionItemAlignment.RIGHT)
	}

	@Composable
	fun PrimaryRadioButtonLeft(
		modifier: Modifier = Modifier,
		optionItemList: List<OptionItemData>
	) {
		OptionItems(modifier, optionItemList, OptionItemType.RADIOBUTTON, isPrimary = true, selectorPosition = OptionItemAlignment.LEFT)
	}

	@Composable
	fun ReverseRadioButtonRight(
		modifier: Modifier = Modifier,
		optionItemList: List<OptionItemData>
	) {
		OptionItems(modifier, optionItemList, OptionItemType.RADIOBUTTON, isPrimary = false, selectorPosition = OptionItemAlignment.RIGHT)
	}

	@Composable
	fun ReverseRadioButtonLeft(
		modifier: Modifier = Modifier,
		optionItemList: List<OptionItemData>
	) {
		OptionItems(modifier, optionItemList, OptionItemType.RADIOBUTTON, isPrimary = false, selectorPosition = OptionItemAlignment.LEFT)
	}

	@Composable
	fun PrimarySwitchRight(
		modifier: Modifier = Modifier,
		optionItemList: List<OptionItemData>
	) {
		// The SWITCH group uses the same primary and reverse, left and right pairing.
		OptionItems(modifier, optionItemList, OptionItemType.SWITCH, isPrimary = true, selectorPosition = OptionItemAlignment.RIGHT)
	}

	@Composable
	fun PrimarySwitchLeft(
		modifier: Modifier = Modifier,
		optionItemList: List<OptionItemData>
	) {
		OptionItems(modifier, optionItemList, OptionItemType.SWITCH, isPrimary = true, selectorPosition = OptionItemAlignment.LEFT)
	}

	@Composable
	fun ReverseSwitchRight(
		modifier: Modifier = Modifier,
		optionItemList: List<OptionItemData>
	) {
		OptionItems(modifier, optionItemList, OptionItemType.SWITCH, isPrimary = false, selectorPosition = OptionItemAlignment.RIGHT)
	}

	@Composable
	fun ReverseSwitchLeft(
		modifier: Modifier = Modifier,
		optionItemList: List<OptionItemData>
	) {
		OptionItems(modifier, optionItemList, OptionItemType.SWITCH, isPrimary = false, selectorPosition = OptionItemAlignment.LEFT)
	}

	@Composable
	fun PrimaryActivationRight(
		modifier: Modifier = Modifier,
		optionItemList: List<OptionItemData>
	) {
		// The ACTIVATION group is the last set of four and follows the same pairing.
		OptionItems(modifier, optionItemList, OptionItemType.ACTIVATION, isPrimary = true, selectorPosition = OptionItemAlignment.RIGHT)
	}

	@Composable
	fun PrimaryActivationLeft(
		modifier: Modifier = Modifier,
		optionItemList: List<OptionItemData>
	) {
		OptionItems(modifier, optionItemList, OptionItemType.ACTIVATION, isPrimary = true, selectorPosition = OptionItemAlignment.LEFT)
	}

	@Composable
	fun ReverseActivationRight(
		modifier: Modifier = Modifier,
		optionItemList: List<OptionItemData>
	) {
		OptionItems(modifier, optionItemList, OptionItemType.ACTIVATION, isPrimary = false, selectorPosition = OptionItemAlignment.RIGHT)
	}

	@Composable
	fun ReverseActivationLeft(
		modifier: Modifier = Modifier,
		optionItemList: List<OptionItemData>
	) {
		// This last variant combines ACTIVATION, isPrimary false and LEFT alignment.
		OptionItems(modifier, optionItemList, OptionItemType.ACTIVATION, isPrimary = false, selectorPosition = OptionItemAlignment.LEFT)
	}
}
