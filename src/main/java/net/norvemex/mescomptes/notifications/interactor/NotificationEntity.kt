package net.norvemex.mescomptes.notifications.interactor

/**
 * Checked state of a whole category, derived from its subcategories.
 */
data class NotificationEntity(
  val label: String,
  val subtitle: String,
  val isChecked: Boolean,
  val isAmountThreshold: Boolean,
  val greenTooltip: String?,
  val subCategories: List<SubCategory>
)

/** The name the presenter, the item interactor and the entities manager read this class under. */
typealias NotificationCategory = NotificationEntity
