/*
 * Turns a dashboard section into the header row shown above its consent rows.
 */
package fr.lorveto.onetrust.preferencemarketing.dashboard.infrastructure

interface DescriptionItemBuilder {
    fun buildDescription(descriptionSection: DescriptionSection): DashboardItem.TopDescriptionItemViewModel
}
