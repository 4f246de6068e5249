/*
 * Holds the data of one entry in the option item list, and every field has a default.
 */
package fr.lorveto.designsystem.components.optionitem

data class OptionItemData(
	val label: String? = null,
	val state: OptionItemState = OptionItemState.DEFAULT,
	val isEnabled: Boolean = true,
	val description: String? = null,
	val supportingText: String? = null,
	val onClick: ((Boolean) -> Unit)? = null,
	var isSelected: Boolean = false
)
