/*
 * Supplies the home tip section through DataRepository: getHomeTipSection calls the inherited load
 * with Unit, and the base class is built with the given DataSource, CacheManager and
 * ErrorReporter. The transformResponse override maps a JsonHomeTipSection into domain entities
 * through private extensions, one level at a time: the root becomes a TipCategoryEntity, each
 * CurrentAstuce's category becomes a CategoryEntity, and each Astuces becomes a TipEntity. List
 * order is kept at every level.
 */
package fr.lorveto.tipsection.home.infrastructure

import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.android.network.repository.DataRepository
import fr.lorveto.tipsection.home.domain.CategoryEntity
import fr.lorveto.tipsection.home.domain.HeaderEntity
import fr.lorveto.tipsection.home.domain.TipCategoryEntity
import fr.lorveto.tipsection.home.domain.TipEntity
import fr.lorveto.tipsection.home.interactor.HomeTipSectionRepository

class TipSectionRepositoryImpl(
    dataSource: DataSource<Unit, JsonHomeTipSection>,
    cacheManager: CacheManager, exceptionLogger: ErrorReporter) :
    DataRepository<Unit, JsonHomeTipSection, TipCategoryEntity>(dataSource, cacheManager, exceptionLogger), HomeTipSectionRepository {
    /**
     * The parameter is Unit, so every call gets the same constant key.
     */
    override fun buildCacheKey(param: Unit): String? {
        return "tips"
    }

    override fun getHomeTipSection(): TipCategoryEntity {
        return load(Unit)
    }

    override fun transformResponse(response: JsonHomeTipSection): TipCategoryEntity = response.toTipSectionEntity()

    private fun JsonHomeTipSection.toTipSectionEntity(): TipCategoryEntity {
        return TipCategoryEntity(
                headerEntity = HeaderEntity(
                        title = header.headerTitle,
                        subtitle = header.headerSubtitle
                ),
                categoryEntities = currentAstuces.toTipCategories()
        )
    }


    /**
     * Unwraps each CurrentAstuce to its category. An empty input gives an empty list, and the
     * ArrayList is sized up front to the input size.
     */
    private fun List<CurrentAstuce>.toTipCategories(): List<CategoryEntity> {
        val array = ArrayList<CategoryEntity>(size)
        this.forEach {
            array.add(it.category.toTipCategory())
        }
        return array
    }

    /**
     * The two image strings map to imageUrl and headerImageUrl, and the nested tips are converted
     * in turn by toTips.
     */
    private fun  Category.toTipCategory(): CategoryEntity {
        return CategoryEntity(
            id = categoryID,
            title = categoryName,
            subTitle = categorySubtitle,
            imageUrl = categoryImage,
            headerImageUrl = categoryImageHeader,
            tipEntities = listAstuces.toTips()
        )

    }

    /**
     * Field-by-field copy in which pictoAstuce becomes iconUrl. For example, three Astuces in give
     * three TipEntity out, in the same order.
     */
    private fun List<Astuces>.toTips(): List<TipEntity> {
        val array = ArrayList<TipEntity>(size)
        this.forEach {
            array.add(TipEntity(
                id = it.idAstuce,
                iconUrl = it.pictoAstuce,
                title = it.titleAstuce,
                subtitle = it.subtitleAstuce
            )
            )
        }
        return array
    }
}
