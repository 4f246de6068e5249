/*
 * Saves an operation's category remotely, then patches the cached past operations so they show the
 * new category without a reload. The request body is filled from the configuration, with its
 * category fields shaped by the NEW_PFM feature flag, and is passed to the inherited load. No
 * response data is kept: no cache key is built and the transform returns Unit.
 */
package fr.lorveto.comptes.category.repository

import fr.lorveto.comptes.category.entity.CategorySaveConfiguration
import fr.lorveto.rop.entity.PastRop
import fr.lorveto.rop.repository.InstantPositionRepository
import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.android.network.repository.ResponseRepository
import fr.lorveto.shared.featureflipper.FeatureFlag
import fr.lorveto.shared.featureflipper.FeatureFlipper
import fr.lorveto.shared.network.exception.ServiceException
import org.threeten.bp.format.DateTimeFormatter

class SaveCategoryRepository(
    dataSource: DataSource<BnppSaveCategorieRequestBody, SaveCategorieResponse>,
    cacheManager: CacheManager,
    private val featureFlipper: FeatureFlipper,
    exceptionLogger: ErrorReporter
) : ResponseRepository<BnppSaveCategorieRequestBody, SaveCategorieResponse, Unit>(
    dataSource, cacheManager, exceptionLogger
), CategoryRepository {
    /**
     * Formats the date as a two-digit day, a two-digit month and a four-digit year, with no
     * separators.
     */
    private val dateFormatter = DateTimeFormatter.ofPattern("ddMMyyyy")

    @Throws(ServiceException::class)
    override fun saveCategory(configuration: CategorySaveConfiguration) {
        val body = BnppSaveCategorieRequestBody().apply {
            this.ibanCrypte = configuration.accountId
            this.idOperation = configuration.operation.id
            dateOperation = dateFormatter.format(configuration.operation.date)
            libelleOperation = configuration.operation.name

            // With the flag on, the parent category id fills the category list and the category id
            // becomes the sub-category. With it off, the category id alone fills the list and the
            // sub-category is set to null.
            if (featureFlipper.isEnabled(FeatureFlag.NEW_PFM)) {
                this.idCategorie = listOf(configuration.category.parentCategoryId.toString())
                this.idSousCategorie = configuration.category.categoryId.toString()
            } else {
                this.idCategorie = listOf(configuration.category.categoryId.toString())
                this.idSousCategorie = null
            }
        }
        // The cache is patched only after load returns, so any exception thrown here skips the
        // update below.
        load(body)

        // Update the cached operation with the newly saved category
        cacheManager.transformByPrefix(InstantPositionRepository.InstantPositionKeys.legacyKey(configuration.accountId)) { pastRop: PastRop ->
            val transformedOperations = pastRop.pastOperations.map { operation ->
                if (operation.id == configuration.operation.id) {
                    // Every operation whose id matches gets the new category. If none matches, the
                    // list is rebuilt unchanged.
                    operation.copy(
                        category = configuration.category
                    )
                } else {
                    operation
                }
            }

            // Only pastOperations is replaced; the other fields of the cached value are carried
            // over by copy.
            pastRop.copy(
                pastOperations = transformedOperations
            )
        }
    }

    /**
     * No cache key is derived for a save request.
     */
    override fun buildCacheKey(param: BnppSaveCategorieRequestBody): String? = null

    @Throws(ServiceException::class)
    override fun transformResponse(response: SaveCategorieResponse) { }
}
