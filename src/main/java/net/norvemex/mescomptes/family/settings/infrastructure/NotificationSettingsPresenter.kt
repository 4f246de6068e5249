/*
 * Turns a category's notification preferences into view rows and pushes them to the view.
 * updateCategory maps the category label to resource ids by fixed label matches. It splits the
 * preferences into simple rows and the two balance-threshold entries, and merges those two into
 * one row placed last. Single-row updates go through submitItem, and the toggle variants also call
 * refresh. A threshold label found without its partner raises IllegalStateException, which
 * updateCategory turns into view.showError.
 */
package net.norvemex.mescomptes.family.settings.infrastructure

import net.norvemex.mescomptes.notifications.NotificationResIds
import net.norvemex.mescomptes.notifications.domain.NotificationCategoryItem
import net.norvemex.mescomptes.notifications.domain.NotificationCategoryThresholdItem
import net.norvemex.mescomptes.notifications.interactor.NotificationSubCategory

class NotificationSettingsPresenter(private val view: NotificationSettingsView) {

    companion object {
    }

    /**
     * Every resource id is resolved from the raw label, so a label outside the known strings falls
     * back to the default label, color and background ids.
     */
    fun updateCategory(categoryLabel: String, preferences: List<NotificationSubCategory>) {
        try {
            view.showCategory(
                categoryName = categoryLabel,
                categoryNameRes = getCategoryLabelRes(categoryLabel),
                categoryBackgroundRes = getCategoryBackgroundRes(categoryLabel),
                categoryColorRes = getCategoryColorRes(categoryLabel),
                isExceptional = categoryLabel == "En cas d'événements inhabituels",
                items = buildItems(preferences)
            )
        } catch (e: IllegalStateException) {
            // Reached when buildThresholdItems finds one threshold label without the other;
            // showCategory is never called, because its arguments are evaluated first.
            view.showError()
        }
    }

    private fun buildItems(items: List<NotificationSubCategory>): List<NotificationSubFamilyItem> {
        // The first list keeps the non-threshold preferences. For example, three preferences where
        // two carry the above and below labels give one simple row plus one merged threshold row.
        val (others, thresholds) = items.partition {
            it.label != "Solde dépassant un seuil au dessus de"
                    && it.label != "Solde dépassant un seuil en dessous de"
        }

        val itemsToDisplay = others
            .map {
                // Each simple row takes the preference ids of all sub-sub-categories but only the
                // non-null notification ids, so the two lists may differ in length.
                NotificationSubFamilyItem.SimpleItem(
                    NotificationCategoryItem(
                        it.label,
                        it.subSubCategories.map { it.preferenceId },
                        it.subSubCategories.mapNotNull { it.notificationId },
                        it.description,
                        it.linkLearnMore
                    ), it.isChecked
                )
            }
            .plus(buildThresholdItems(thresholds))

        return itemsToDisplay
    }

    // The above and below balance thresholds are merged into a single item.
    private fun buildThresholdItems(items: List<NotificationSubCategory>): List<NotificationSubFamilyItem> {
        if (items.isEmpty()) {
            return emptyList()
        }

        // With lastOrNull, a label that appears twice resolves to its later entry. A list holding
        // only one of the two labels throws here or just below.
        val above = items.lastOrNull {
            it.label == "Solde dépassant un seuil au dessus de"
        } ?: throw IllegalStateException(
            "unable to find threshold above amount"
        )

        val below = items.lastOrNull {
            it.label == "Solde dépassant un seuil en dessous de"
        } ?: throw IllegalStateException(
            "unable to find threshold below amount"
        )

        val label = NotificationResIds.thresholdLabel
        // Despite its name, this item is built from below and wrapped into below1, so the below
        // data ends up in the belowThreshold slot.
        val aboveThreshold = NotificationCategoryItem(
            below.label,
            below.subSubCategories.map { it.preferenceId },
            below.subSubCategories.mapNotNull { it.notificationId },
            below.description,
            below.linkLearnMore
        )
        // The amount comes from the first sub-sub-category only and is null when there is none.
        val below1 = NotificationCategoryThresholdItem(
            aboveThreshold,
            below.subSubCategories.firstOrNull()?.thresholdAmount
        )
        val aboveThreshold1 = NotificationCategoryItem(
            above.label,
            above.subSubCategories.map { it.preferenceId },
            above.subSubCategories.mapNotNull { it.notificationId },
            above.description,
            above.linkLearnMore
        )
        val above1 = NotificationCategoryThresholdItem(
            aboveThreshold1,
            above.subSubCategories.firstOrNull()?.thresholdAmount
        )

        // The merged row is on when either side is checked: above checked and below unchecked
        // gives true.
        val status = above.isChecked || below.isChecked

        return listOf(NotificationSubFamilyItem.ThresholdItem(label, above1, below1, status))
    }

    /**
     * "Entrées d'argent" has a label resource in getCategoryLabelRes but no match here or in
     * getCategoryBackgroundRes, so it gets the default color and background.
     */
    fun getCategoryColorRes(categoryLabel: String): Int {
        return when (categoryLabel) {
            "Dépenses" -> NotificationResIds.expensesColor
            "Solde" -> NotificationResIds.balanceColor
            "En cas d'événements inhabituels" -> NotificationResIds.unusualEventsColor
            else -> NotificationResIds.defaultColor
        }
    }

    fun getCategoryBackgroundRes(categoryLabel: String): Int {
        return when (categoryLabel) {
            "Dépenses" -> NotificationResIds.expensesBackground
            "Solde" -> NotificationResIds.balanceBackground
            "En cas d'événements inhabituels" -> NotificationResIds.unusualEventsBackground
            else -> NotificationResIds.defaultBackground
        }
    }

    fun getCategoryLabelRes(label: String): Int {
        return when (label) {
            "Entrées d'argent" -> NotificationResIds.incomeLabel
            "Dépenses" -> NotificationResIds.expensesLabel
            "Solde" -> NotificationResIds.balanceLabel
            "En cas d'événements inhabituels" -> NotificationResIds.unusualEventsLabel
            else -> NotificationResIds.defaultLabel
        }
    }

    fun updateSubFamily(subFamily: NotificationCategoryItem, newStatus: Boolean) {
        view.submitItem(NotificationSubFamilyItem.SimpleItem(subFamily, newStatus))
    }

    /**
     * Submits the same row as updateSubFamily, then calls refresh.
     */
    fun toggleSubFamily(subFamily: NotificationCategoryItem, statusToRevertTo: Boolean) {
        view.submitItem(NotificationSubFamilyItem.SimpleItem(subFamily, statusToRevertTo))
        view.refresh()
    }


    /**
     * Rebuilds the merged threshold row under the fixed thresholdLabel, applying one status to
     * both thresholds; no refresh follows, unlike toggleThresholds.
     */
    fun updateThresholds(
        aboveThreshold: NotificationCategoryThresholdItem,
        belowThreshold: NotificationCategoryThresholdItem,
        newStatus: Boolean
    ) {
        view.submitItem(
            NotificationSubFamilyItem.ThresholdItem(
                NotificationResIds.thresholdLabel,
                aboveThreshold,
                belowThreshold,
                newStatus
            )
        )

    }

    fun toggleThresholds(
        aboveThreshold: NotificationCategoryThresholdItem,
        belowThreshold: NotificationCategoryThresholdItem,
        statusToRevertTo: Boolean
    ) {
        view.submitItem(
            NotificationSubFamilyItem.ThresholdItem(
                NotificationResIds.thresholdLabel,
                aboveThreshold,
                belowThreshold,
                statusToRevertTo
            )
        )

        view.refresh()
    }
}
