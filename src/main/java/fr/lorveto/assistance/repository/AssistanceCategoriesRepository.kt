/*
 * Turns the JSON assistance-categories response into domain objects and wraps them in a result.
 * This class supplies transformResponse and buildCacheKey, and loadCategories delegates to the
 * inherited load with Unit as the parameter. The mapping descends from categories to
 * subcategories, then to each subcategory's selfcare, its links and its optional featured block.
 * Inside links, nested params are mapped recursively. Nullable lists become empty lists, and a
 * null bpf segment flag becomes false.
 */
package fr.lorveto.assistance.repository

import fr.lorveto.assistance.domain.AssistanceCategories
import fr.lorveto.assistance.domain.AssistanceCategory
import fr.lorveto.assistance.domain.AssistanceFeatured
import fr.lorveto.assistance.domain.AssistanceLink
import fr.lorveto.assistance.domain.AssistanceSelfcare
import fr.lorveto.assistance.domain.AssistanceSubCategory
import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.android.network.repository.DataRepository
import fr.lorveto.shared.entity.versioning.ServiceEndpoint
import fr.lorveto.shared.network.exception.BnpNetworkException

class AssistanceCategoriesRepository(
        dataSource: DataSource<Unit, JsonAssistanceCategoriesResponse>,
        cacheManager: CacheManager,
        exceptionLogger: ErrorReporter)
    : DataRepository<Unit, JsonAssistanceCategoriesResponse, AssistanceCategoriesResult>(dataSource, cacheManager, exceptionLogger) {

    /**
     * Only BnpNetworkException is turned into Failure, and its cause is not kept; any other
     * exception thrown by load reaches the caller.
     */
    fun loadCategories(): AssistanceCategoriesResult {
        return try {
            load(Unit)
        } catch (e: BnpNetworkException) {
            AssistanceCategoriesResult.Failure
        }
    }

    private fun toAssistanceCategories(categories: JsonAssistanceCategoriesResponse): AssistanceCategories {
        return AssistanceCategories(categories.categories.map { toCategory(it) })
    }

    /**
     * The part, pro and mineur segment flags are copied as they are, but a null bpf is stored as
     * false. The subcategories keep their JSON order.
     */
    private fun toCategory(category: JsonAssistanceCategory): AssistanceCategory {
        return AssistanceCategory(
                category.title,
                category.icon,
                category.segment.part,
                category.segment.pro,
                category.segment.bpf ?: false,
                category.segment.mineur,
                category.subcategories.map { toSubCategory(it) })
    }

    /**
     * A missing featured block stays null instead of becoming an empty object.
     */
    private fun toFeatured(jsonFeatured: JsonAssistanceFeatured?): AssistanceFeatured? {
        return jsonFeatured?.let {
            AssistanceFeatured(
                    it.title,
                    it.subtitle,
                    it.type)
        }
    }

    /**
     * Recursion follows the nesting of params in the JSON, so a link with params that hold params
     * yields a tree of the same depth. Null params give an empty list at that level.
     */
    private fun toLink(link : JsonAssistanceLink) : AssistanceLink{
        return AssistanceLink(
            title = link.title,
            description = link.description,
            journey = link.journey,
            topTitle = link.topTitle,
            topSubtitle = link.topSubtitle,
            params = link.params?.map{toLink(it)} ?: listOf(),
            value = link.value)
    }

    /**
     * Each nullable list (links, disabledCanals, channelsHO, channelsHNO, alwaysOpen,
     * channelOrder) defaults to an empty list. The remaining optional fields are passed through
     * unchanged, including nulls.
     */
    private fun toSelfcare(selfcare: JsonAssistanceSelfcare): AssistanceSelfcare {
        return AssistanceSelfcare(
                selfcare.title,
                selfcare.subtitle,
                selfcare.links?.map { toLink(it) } ?: listOf(),
                selfcare.disabledCanals ?: listOf(),
                selfcare.channelsHO ?: listOf(),
                selfcare.channelsHNO ?: listOf(),
                selfcare.alwaysOpen ?: listOf(),
                selfcare.channelOrder ?: listOf(),
                toFeatured(selfcare.featured),
                selfcare.phoneAsTrigger,
                selfcare.universalLink,
                selfcare.customContactTitle,
                selfcare.customContactText,
                selfcare.customEmailTextHO,
                selfcare.customEmailTextHNO,
                selfcare.customCallTextHO,
                selfcare.customCallTextHNO
        )
    }

    /**
     * Applies the same segment handling as toCategory, so a null bpf becomes false here too.
     */
    private fun toSubCategory(subCategory: JsonAssistanceSubCategory): AssistanceSubCategory {
        return AssistanceSubCategory (
                subCategory.title,
                subCategory.id,
                subCategory.segment.part,
                subCategory.segment.pro,
                subCategory.segment.bpf ?: false,
                subCategory.segment.mineur,
                toSelfcare(subCategory.selfcare))
    }

    /**
     * This always builds Success. A Failure comes only from the exception path in loadCategories.
     */
    override fun transformResponse(response: JsonAssistanceCategoriesResponse): AssistanceCategoriesResult {
        return AssistanceCategoriesResult.Success(toAssistanceCategories(response))
    }

    /**
     * The parameter is always Unit, so every call uses this single key and shares one cache entry.
     */
    override fun buildCacheKey(param: Unit): String = ServiceEndpoint.URL_ASSISTANCE_SELFCARE.key
}
