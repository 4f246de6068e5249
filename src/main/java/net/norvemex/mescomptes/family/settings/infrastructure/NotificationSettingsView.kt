/*
 * Receives the presenter's output: a whole category with its rows, single-row replacements through
 * submitItem, a refresh, and an error state.
 */
package net.norvemex.mescomptes.family.settings.infrastructure

interface NotificationSettingsView {
    fun showCategory(
        categoryNameRes: Int,
        items: List<NotificationSubFamilyItem>,
        categoryColorRes: Int,
        categoryName: String,
        categoryBackgroundRes: Int,
        isExceptional: Boolean
    )

    fun refresh()

    fun showError()

    fun submitItem(item: NotificationSubFamilyItem)
}
