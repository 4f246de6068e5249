/*
 * Supplies operation categories for display from one of two fixed enum sets, BpfCategory or the
 * display Category, chosen by whether the profile segment passed at construction reports isBpf.
 * The category list is built lazily and sorted by categoryId, and the hierarchy is flat, with
 * every category mapped to an empty subcategory list. getCategory turns a numeric categoryId into
 * the matching entry of the active set through pickDisplayModel, and toLabel resolves that entry's
 * year value as a string resource.
 */
package net.norvemex.mescomptes.account.operations

import android.content.res.Resources
import fr.lorveto.budget.android.common.account.infrastructure.operation.AccountOperation
import fr.lorveto.budget.android.common.account.infrastructure.operation.OperationCategoryRepository
import fr.lorveto.shared.entity.operation.Category
import fr.lorveto.shared.entity.user.ProfileType
import net.norvemex.mescomptes.account.displaymodel.BpfCategory
import net.norvemex.mescomptes.account.displaymodel.Category as DisplayCategory

class OperationCategoryMapper(private val resources: Resources, private val segment: ProfileType) : OperationCategoryRepository {
    companion object {
        /**
         * Orders ascending by categoryId using the sign of the difference: ids 3 and 7 give -4, so
         * the category with id 3 sorts first.
         */
        private val categoryComparator: Comparator<AccountOperation>
                = Comparator { first: AccountOperation, second: AccountOperation -> first.category().categoryId - second.category().categoryId }

        /**
         * Exposes the same comparator instance on every read, and sortedCategories sorts with it.
         */
        val comparator: Comparator<AccountOperation> get() = categoryComparator
    }

    /**
     * Built on first access only; since segment is fixed at construction, the chosen enum set
     * never changes for this instance.
     */
    private val sortedCategories: List<AccountOperation> by lazy {
        val list = if (segment.isBpf()) BpfCategory.values().toList() else DisplayCategory.values().toList()
        list.sortedWith(comparator)
    }

    /**
     * Each category maps to an empty list, so the hierarchy has no subcategories, matching
     * hasCategories returning false and getSubCategories returning an empty list.
     */
    private val categoryMap: Map<AccountOperation, List<AccountOperation>> by lazy {
        sortedCategories.associate{ it to listOf() }
    }

    override fun getCategories(): List<AccountOperation> {
        return sortedCategories
    }

    override fun getCategoryHierarchy(): Map<AccountOperation, List<AccountOperation>> {
        return categoryMap
    }

    /**
     * Reports false even though getCategories returns a non-empty list, so callers relying on this
     * flag treat the hierarchy as absent.
     */
    override fun hasCategories(): Boolean = false

    override fun getSubCategories(category: AccountOperation): List<AccountOperation> {
        return listOf()
    }

    /**
     * Ids 1 to 24 and 51 to 59 each map to a named entry; any other id, such as 0 or 30, falls
     * into the else branch and yields UNDEFINED_NEGATIVE, the same result as id 13.
     */
    override fun getCategory(category: Category): AccountOperation {
        return when(category.categoryId) {
            1 -> pickDisplayModel(BpfCategory.FOOD, DisplayCategory.FOOD)
            2 -> pickDisplayModel(BpfCategory.MISCELLANEOUS, DisplayCategory.MISCELLANEOUS)
            3 -> pickDisplayModel(BpfCategory.CHILDREN, DisplayCategory.CHILDREN)
            4 -> pickDisplayModel(BpfCategory.SAVINGS, DisplayCategory.SAVINGS)
            5 -> pickDisplayModel(BpfCategory.CLOTHING, DisplayCategory.CLOTHING)
            6 -> pickDisplayModel(BpfCategory.TAXES, DisplayCategory.TAXES)
            7 -> pickDisplayModel(BpfCategory.HOUSING, DisplayCategory.HOUSING)
            8 -> pickDisplayModel(BpfCategory.LEISURE, DisplayCategory.LEISURE)
            9 -> pickDisplayModel(BpfCategory.TRANSPORTATION, DisplayCategory.TRANSPORTATION)
            10 -> pickDisplayModel(BpfCategory.HEALTH, DisplayCategory.HEALTH)
            11 -> pickDisplayModel(BpfCategory.VACATION, DisplayCategory.VACATION)
            12 -> pickDisplayModel(BpfCategory.BANKING_OPERATIONS, DisplayCategory.BANKING_OPERATIONS)
            13 -> pickDisplayModel(BpfCategory.UNDEFINED_NEGATIVE, DisplayCategory.UNDEFINED_NEGATIVE)
            14 -> pickDisplayModel(BpfCategory.MULTIMEDIA, DisplayCategory.MULTIMEDIA)
            15 -> pickDisplayModel(BpfCategory.CONSTRUCTION_WORK, DisplayCategory.CONSTRUCTION_WORK)
            16 -> pickDisplayModel(BpfCategory.CAR, DisplayCategory.CAR)
            17 -> pickDisplayModel(BpfCategory.ANIMAL, DisplayCategory.ANIMAL)
            18 -> pickDisplayModel(BpfCategory.WELL_BEING, DisplayCategory.WELL_BEING)
            19 -> pickDisplayModel(BpfCategory.CONSUMPTION, DisplayCategory.CONSUMPTION)
            20 -> pickDisplayModel(BpfCategory.ENERGY, DisplayCategory.ENERGY)
            21 -> pickDisplayModel(BpfCategory.BUSINESS_EXPENSES, DisplayCategory.BUSINESS_EXPENSES)
            22 -> pickDisplayModel(BpfCategory.WITHDRAWAL, DisplayCategory.WITHDRAWAL)
            23 -> pickDisplayModel(BpfCategory.PARTY, DisplayCategory.PARTY)
            24 -> pickDisplayModel(BpfCategory.GIFT, DisplayCategory.GIFT)
            51 -> pickDisplayModel(BpfCategory.SOCIAL_BENEFIT, DisplayCategory.SOCIAL_BENEFIT)
            52 -> pickDisplayModel(BpfCategory.WAGE, DisplayCategory.WAGE)
            53 -> pickDisplayModel(BpfCategory.ANNUITY, DisplayCategory.ANNUITY)
            54 -> pickDisplayModel(BpfCategory.PENSION, DisplayCategory.PENSION)
            55 -> pickDisplayModel(BpfCategory.FINANCIAL_INTERESTS, DisplayCategory.FINANCIAL_INTERESTS)
            56 -> pickDisplayModel(BpfCategory.RENT, DisplayCategory.RENT)
            57 -> pickDisplayModel(BpfCategory.DIVIDEND, DisplayCategory.DIVIDEND)
            58 -> pickDisplayModel(BpfCategory.UNDEFINED_POSITIVE, DisplayCategory.UNDEFINED_POSITIVE)
            59 -> pickDisplayModel(BpfCategory.REFUND, DisplayCategory.REFUND)
            else -> pickDisplayModel(BpfCategory.UNDEFINED_NEGATIVE, DisplayCategory.UNDEFINED_NEGATIVE)
        }
    }

    /**
     * When the segment is not BPF the regular display category is returned, otherwise the BPF one.
     */
    fun pickDisplayModel(bpfDisplayModel: BpfCategory, displayModel: DisplayCategory): AccountOperation {
        return if (!segment.isBpf()) displayModel else bpfDisplayModel
    }

    /**
     * Passes the mapped category's year value to getString, so that value must be a string
     * resource id or the lookup throws Resources.NotFoundException.
     */
    override fun toLabel(category: Category): String {
        return resources.getString(getCategory(category).year);
    }

    /**
     * Ignores both flags and returns the full sorted list from getCategories.
     */
    override fun getCategoriesByType(isExpense: Boolean, isProAccount: Boolean): List<AccountOperation> {
        return getCategories()
    }
}
