/*
 * Keeps an in-memory list of notification categories and edits it as preferences are toggled or
 * threshold amounts are set. Callers must assign notificationEntities and, for the item-level
 * methods, entityIndex before any call. Each update copies the list, rebuilds the touched category
 * with data-class copy and reassigns the property, so lists read earlier stay unchanged. Items are
 * matched by label, and each category's checked flag is derived from its subcategories.
 */
package net.norvemex.mescomptes.notifications.repository

import java.math.BigDecimal
import net.norvemex.mescomptes.notifications.domain.NotificationCategoryItem
import net.norvemex.mescomptes.notifications.interactor.NotificationCategory
import net.norvemex.mescomptes.notifications.interactor.NotificationSubSubCategory

class NotificationEntitiesManager {
    lateinit var notificationEntities: List<NotificationCategory>
    /**
     * Selected category for getAmount, updateItemChecked and updateItemThreshold, and while it
     * stays at -1 these methods throw IndexOutOfBoundsException.
     */
    var entityIndex: Int = -1
    var subcategoryIndex: Int = -1
    var dirty = false

    fun getAmount(notificationCategoryItem: NotificationCategoryItem): BigDecimal? {
        val mutableItems = notificationEntities[entityIndex].subCategories.toMutableList()
        // indexOfFirst yields -1 when no label matches, which throws here, and an item with no
        // sub-sub-categories makes first() throw NoSuchElementException.
        return mutableItems[mutableItems.indexOfFirst { it.label == notificationCategoryItem.label }].subSubCategories.first().thresholdAmount
    }

    fun updateItemChecked(checked: Boolean, notificationCategoryItem: NotificationCategoryItem) {
        val mutableEntities = notificationEntities.toMutableList()
        val mutablePreferences = notificationEntities[entityIndex].subCategories.toMutableList()
        val itemIndex = mutablePreferences.indexOfFirst { it.label == notificationCategoryItem.label }
        // The item and every one of its sub-sub-categories take the same checked value.
        mutablePreferences[itemIndex].let { item ->
            val updatedActivePreferences = item.subSubCategories.map {
                it.copy(isChecked = checked)
            }
            mutablePreferences[itemIndex] = item.copy(
                isChecked = checked,
                subSubCategories = updatedActivePreferences
            )
        }
        // The category stays checked while any subcategory is checked, so unchecking A in a
        // category holding checked A and unchecked B leaves it unchecked.
        mutableEntities[entityIndex] = notificationEntities[entityIndex].copy(
            isChecked = mutablePreferences.isNotEmpty() && mutablePreferences.any { it.isChecked },
            subCategories = mutablePreferences
        )
        notificationEntities = mutableEntities
    }

    fun updateItemThreshold(
        checked: Boolean,
        notificationCategoryItem: NotificationCategoryItem,
        threshold: BigDecimal?
    ) {
        val mutableEntities = notificationEntities.toMutableList()
        val mutablePreferences = notificationEntities[entityIndex].subCategories.toMutableList()
        val itemIndex = mutablePreferences.indexOfFirst { it.label == notificationCategoryItem.label }
        mutablePreferences[itemIndex].let { item ->
            val thresholdPreference = item.subSubCategories.first()
            mutablePreferences[itemIndex] = item.copy(
                isChecked = checked,
                subSubCategories = listOf(
                    NotificationSubSubCategory(
                        preferenceId = thresholdPreference.preferenceId,
                        isChecked = checked,
                        thresholdAmount = threshold,
                        notificationId = thresholdPreference.notificationId
                    )
                )
            )
        }
        mutableEntities[entityIndex] = notificationEntities[entityIndex].copy(
            isChecked = mutablePreferences.isNotEmpty() && mutablePreferences.any { it.isChecked },
            subCategories = mutablePreferences
        )
        notificationEntities = mutableEntities
    }

    /**
     * The entityIndex parameter shadows the field, so this method ignores the selected index.
     */
    fun updatePreferences(checked: Boolean, entityIndex: Int, preferencesIds: List<String>) {
        val mutableEntities = notificationEntities.toMutableList()
        // Only sub-sub-categories whose preferenceId is in preferencesIds change; for example, ids
        // [p1] with checked true sets p1 and leaves p2 as it was.
        mutableEntities[entityIndex].copy(
            isChecked = checked,
            subCategories = mutableEntities[entityIndex].subCategories.map { subCategory ->
                val updatedSubSubCategories: List<NotificationSubSubCategory> =
                    subCategory.subSubCategories.map { subSubCategory ->
                        subSubCategory.copy(
                            isChecked = if (preferencesIds.contains(subSubCategory.preferenceId)) checked else subSubCategory.isChecked
                        )
                    }
                // Each subcategory is recomputed from its sub-sub-categories, while the category
                // itself takes checked directly instead of deriving it.
                val isCategoryChecked =
                    updatedSubSubCategories.isNotEmpty() && updatedSubSubCategories.any { it.isChecked }
                subCategory.copy(
                    isChecked = isCategoryChecked,
                    subSubCategories = updatedSubSubCategories
                )
            }
        ).also {
            mutableEntities[entityIndex] = it
        }
        notificationEntities = mutableEntities
    }
}
