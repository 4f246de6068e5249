package fr.lorveto.core.entity.checkbooks.order

/**
 * A delivery mode offered for a checkbook order: its kind, the server's code and label.
 */
data class CheckbookDeliveryModeOption(
    val type: CheckbookDeliveryMode,
    val code: String,
    val label: String
)
