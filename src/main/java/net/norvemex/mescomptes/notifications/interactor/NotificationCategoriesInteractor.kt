/*
 * Fetches the category definitions from the repository and, on success, has the builder combine
 * them with the user's notification items into the category tree. A failed fetch returns null,
 * which a caller can tell apart from an empty list of categories.
 */
package net.norvemex.mescomptes.notifications.interactor

import net.norvemex.mescomptes.notifications.domain.NotificationItem
import net.norvemex.mescomptes.notifications.repository.NewProfileNotificationCategoriesRepository
import net.norvemex.mescomptes.notifications.repository.NewProfileNotificationCategoriesRepository.CategoriesResponse

class NotificationCategoriesInteractor internal constructor(
    private val repository: NewProfileNotificationCategoriesRepository,
    private val builder: NotificationCategoryBuilder
) {

    fun buildCategories(notificationsList: List<NotificationItem>): List<NotificationEntity>? {
        return when (val categoriesResponse = repository.fetchCategories()) {
            is CategoriesResponse.Success -> builder.buildCategories(notificationsList, categoriesResponse)
            CategoriesResponse.Failure -> null
        }
    }
}
