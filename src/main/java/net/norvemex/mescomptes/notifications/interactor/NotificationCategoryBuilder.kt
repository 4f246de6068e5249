/*
 * Turns fetched category definitions into a three-level tree of category, sub-category and leaf by
 * matching each definition's preference ids against the user's notification items. Checked state
 * is worked out from the bottom up: a leaf copies its item's active flag, and each parent is
 * checked when any of its children is. The order of categories, sub-categories and preference ids
 * follows the response.
 */
package net.norvemex.mescomptes.notifications.interactor

import net.norvemex.mescomptes.notifications.domain.NotificationCategoryItem
import net.norvemex.mescomptes.notifications.domain.NotificationItem
import net.norvemex.mescomptes.notifications.repository.NewProfileNotificationCategoriesRepository.CategoriesResponse

internal class NotificationCategoryBuilder {

    fun buildCategories(
        notificationItems: List<NotificationItem>,
        categoryResponse: CategoriesResponse.Success
    ): List<NotificationEntity> = categoryResponse.notificationCategories.map { category ->
        val subCategories = buildSubCategories(notificationItems, category.items)
        NotificationEntity(
            label = category.label,
            subtitle = category.subtitle,
            isChecked = subCategories.any { it.isChecked },
            isAmountThreshold = category.amountThreshold,
            greenTooltip = category.greenTooltip,
            subCategories = subCategories
        )
    }

    private fun buildSubCategories(
        notificationItems: List<NotificationItem>,
        categoryItems: List<NotificationCategoryItem>
    ): List<SubCategory> = categoryItems.map { categoryElement ->
        val subSubCategories = buildSubSubCategories(notificationItems, categoryElement.preferenceIds)
        SubCategory(
            subSubCategories.any { it.isChecked },
            categoryElement.label,
            categoryElement.description,
            subSubCategories,
            categoryElement.learnMore
        )
    }

    /**
     * Each preference id takes the first item with an equal preferenceId, so later duplicates are
     * ignored. An id with no matching item is dropped by mapNotNull, which can leave a
     * sub-category with no leaves and therefore unchecked.
     */
    private fun buildSubSubCategories(
        notificationItems: List<NotificationItem>,
        preferenceIds: List<String>
    ): List<SubSubCategory> = preferenceIds.mapNotNull { preferenceId ->
        notificationItems
            .firstOrNull { it.preferenceId == preferenceId }
            ?.let {
                SubSubCategory(
                    preferenceId = it.preferenceId,
                    isChecked = it.isActive,
                    thresholdAmount = it.thresholdAmount,
                    notificationId = it.notificationId
                )
            }
    }
}
