/*
 * Loads notification categories through the cached repository base and maps them into domain
 * NotificationCategory lists. fetchCategories passes Unit and the endpoint name to
 * fetchAndTransform, with transformToEntity as the mapper. It wraps the outcome in the sealed
 * CategoriesResponse, so callers branch on Success or Failure instead of catching network errors.
 */
package net.norvemex.mescomptes.notifications.repository

import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.android.network.repository.CachedRepository
import fr.lorveto.shared.entity.versioning.ServiceEndpoint
import fr.lorveto.shared.network.exception.BnpNetworkException
import net.norvemex.mescomptes.notifications.domain.NotificationCategory
import net.norvemex.mescomptes.notifications.domain.NotificationCategoryItem

class NewProfileNotificationCategoriesRepository(
    dataSource: DataSource<Unit, JsonGetNotificationCategoriesResponse>,
    cacheManager: CacheManager,
    exceptionLogger: ErrorReporter
) : CachedRepository<Unit, JsonGetNotificationCategoriesResponse>(
    dataSource,
    cacheManager,
    exceptionLogger
) {

    fun fetchCategories(): CategoriesResponse =
        try {
            // Unit is the request key because the data source is typed on Unit, and the endpoint
            // name comes from the companion constant.
            fetchAndTransform(
                Unit,
                serviceUrl.name,
                ::transformToEntity
            )
        } catch (e: BnpNetworkException) {
            // Only BnpNetworkException becomes Failure, and any other exception still reaches the
            // caller.
            CategoriesResponse.Failure
        }

    /**
     * notificationIds is always null here, and amountThreshold is true only when the category
     * label contains "Solde", matched case-sensitively.
     */
    private fun transformToEntity(jsonResponse: JsonGetNotificationCategoriesResponse): CategoriesResponse.Success {
        // Categories are sorted ascending by idCategory before mapping, and because sortedWith is
        // stable, equal ids keep the order the server sent.
        return jsonResponse.notificationCategories.sortedWith(compareBy { it.idCategory }).map { categories ->
            NotificationCategory(
                label = categories.libelleCategory,
                subtitle = categories.description,
                items = categories.notificationSubcategories.map { subcategories ->
                    NotificationCategoryItem(
                        label = subcategories.libelle,
                        preferenceIds = subcategories.alertPreferenceIds,
                        notificationIds = null,
                        description = subcategories.description,
                        learnMore = subcategories.linkLearnMore
                    )
                },
                greenTooltip = categories.greenTooltip,
                amountThreshold = categories.libelleCategory.contains("Solde")
            )
        }.let {
            CategoriesResponse.Success(it)
        }
    }

    companion object {
        private val serviceUrl = ServiceEndpoint.URL_GESTION_ALERTE_HERMES_V2
    }

    sealed class CategoriesResponse {
        data class Success(
            val notificationCategories: List<NotificationCategory>
        ) : CategoriesResponse()

        object Failure : CategoriesResponse()
    }
}
