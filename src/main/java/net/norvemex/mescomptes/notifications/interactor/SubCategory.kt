package net.norvemex.mescomptes.notifications.interactor

data class SubCategory(
    val isChecked: Boolean,
    val label: String,
    val description: String?,
    val subSubCategories: List<SubSubCategory>,
    val linkLearnMore: String?
)

/** The name the family settings presenter reads this class under. */
typealias NotificationSubCategory = SubCategory
