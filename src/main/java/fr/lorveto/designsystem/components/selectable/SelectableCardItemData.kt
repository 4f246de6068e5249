/*
 * Describes one selectable card: a required title, an optional illustration id, texts and info
 * link, plus state, enablement and click handler.
 */
package fr.lorveto.designsystem.components.selectable

data class SelectableCardItemData(
    var isSelected: Boolean = false,
    val state: SelectableCardItemState = SelectableCardItemState.DEFAULT,
    val title: String,
    val illustration: Int? = null,
    val pillInformation: String? = null,
    val caption: String? = null,
    val callout: String? = null,
    val supportingText: String? = null,
    val info: SelectableCardItemInfo? = null,
    val isEnabled: Boolean = true,
    val onClick: (() -> Unit)? = null
)
