/*
 * Builds category display models whose string, color and drawable resource ids are looked up by
 * name at runtime, falling back to a subclass-supplied default model when a name has no resource.
 * Subclasses provide the color prefix, the lookup package and the default model, which is chosen
 * by whether a category's parent is 1200. The root list and the parent-to-children tree are both
 * built from Category.CATEGORY_RANGES on first access and cached. getCategoriesByType filters
 * those roots according to the account type and two feature flags. Because the lazy values call
 * getCategory, the abstract members must be usable by the time either list is first read.
 */
package fr.lorveto.android.common.account.operation

import android.content.res.Resources
import fr.lorveto.android.common.account.displaymodel.NewPfmCategoryDisplayModel
import fr.lorveto.budget.android.common.account.infrastructure.operation.AccountOperation
import fr.lorveto.budget.android.common.account.infrastructure.operation.OperationCategoryRepository
import fr.lorveto.shared.entity.operation.Category
import fr.lorveto.shared.featureflipper.FeatureFlag
import fr.lorveto.shared.featureflipper.FeatureFlipper

abstract class AbstractCategoryPresenter(
        protected val resources: Resources,
        private val featureFlipper: FeatureFlipper
) : OperationCategoryRepository {

    /**
     * Prefix of the color resource names
     */
    protected abstract val resourcePrefix: String

    /**
     * Package in which the category resources are looked up
     */
    abstract val packageName: String

    /**
     * Display model whose resources are used when a category has none of its own
     */
    abstract fun createDisplayModel(isCredit: Boolean): NewPfmCategoryDisplayModel

    /**
     * The label comes from the year field, which holds the string resource id, so it falls back to
     * the default model's string when no "new_pfm_<id>" string exists.
     */
    override fun toLabel(category: Category): String {
        val accountOperation = getCategory(category)
        return resources.getString(accountOperation.year)
    }

    /**
     * Example: categoryId 1210 with parent 1200 uses createDisplayModel(true) and looks up
     * "new_pfm_1210", resourcePrefix + "1210" and "ic_new_pfm_1210". For id 3010 with parent 3000,
     * the color key is resourcePrefix + "3000", so children share their parent's color.
     */
    override fun getCategory(category: Category): AccountOperation =
            createDisplayModel(category.parentCategoryId == 1200)
                    .let { defaultCategoryDisplayModel ->
                        NewPfmCategoryDisplayModel(
                                getStringResource("new_pfm_" + category.categoryId, defaultCategoryDisplayModel),
                                getColor(resourcePrefix + getCategoryResourceKey(category), defaultCategoryDisplayModel),
                                getDrawable("ic_new_pfm_" + category.categoryId, defaultCategoryDisplayModel),
                                category
                        )
                    }

    /**
     * A fresh model is built on each getCategory call, so the lookup succeeds only if the argument
     * equals a tree key; any other value gives an empty list.
     */
    override fun getSubCategories(category: AccountOperation): List<AccountOperation> {
        return getCategoryHierarchy()[category] ?: emptyList()
    }

    override fun getCategories(): List<AccountOperation> = rootCategories

    override fun getCategoryHierarchy(): Map<AccountOperation, List<AccountOperation>> = categoryTree

    override fun getCategoriesByType(isExpense: Boolean, isProAccount: Boolean): List<AccountOperation> =
            if (isNewPfmEnabled(isProAccount)) {
                // Professional categories only: expenses outside PRO_CATEGORY_IDS, the others within
                when {
                    // The range 2000..21000 is inclusive, and only root keys are filtered, never
                    // children. For example, 17000 appears only for non-expense calls, while 5000
                    // appears only for expense calls.
                    isExpense -> getCategoryHierarchy().keys.filter { it.category().categoryId.let { id -> id !in PRO_CATEGORY_IDS && id in 2000..21000 } }
                    else -> getCategoryHierarchy().keys.filter { it.category().categoryId.let { id -> id in PRO_CATEGORY_IDS && id in 2000..21000 } }
                }
            } else {
                // Without new PFM, both branches hold the same non-professional roots; the
                // non-expense list also puts 1200 first.
                when {
                    // All categories except 1200 and all professional categories
                    isExpense -> getCategoryHierarchy().keys.filter { it.category().categoryId.let { id -> id != 1200 && id !in 2000..21000 } }
                    else -> defaultCategories
                }
            }

    override fun hasCategories(): Boolean {
        return true
    }

    /** Lazy object creation **/

    private val rootCategories: List<AccountOperation> by lazy {
        // Every range key becomes a root, matching the parents of the category hierarchy.
        Category.CATEGORY_RANGES
                .map { entry -> entry.key }
                .map { getCategory(Category(it)) }
    }

    /**
     * Keys and children are built separately from rootCategories, so the tree's keys match the
     * roots only through equality. If two keys were equal, associateBy would keep the last entry.
     */
    private val categoryTree: Map<AccountOperation, List<AccountOperation>> by lazy {
        Category.CATEGORY_RANGES.entries
                .associateBy({ entry -> entry.key.let { id -> createCategoryById(id) } },
                        { entry -> entry.value.map { id -> createCategoryById(id) } })
    }

    /**
     * Category 1200 followed by every other non-professional category
     */
    protected val defaultCategories
        get() =
            listOf(createCategoryById(1200))
                    .plus(getCategoryHierarchy().keys.filter { it.category().categoryId.let { id -> id != 1200 && id !in 2000..21000 } })

    /**
     * Key of the color resource: the parent category id, or the category's own id when its parent is 1200
     */
    private fun getCategoryResourceKey(category: Category): Int =
            category.parentCategoryId.let { categoryId ->
                when (categoryId) {
                    // Example: a category with id 1210 and parent 1200 keys on 1210, while a
                    // category with parent 3000 keys on 3000.
                    1200 -> category.categoryId
                    else -> categoryId
                }
            }

    /**
     * Nothing is cached here, so every call repeats the three resource-name lookups.
     */
    private fun createCategoryById(id: Int): AccountOperation {
        return getCategory(Category(id))
    }

    private fun getColor(key: String, defaultCategoryDisplayModel: NewPfmCategoryDisplayModel): Int {
        return getResourceId(key, "color", defaultCategoryDisplayModel.day)
    }

    private fun getStringResource(key: String, defaultCategoryDisplayModel: NewPfmCategoryDisplayModel) : Int {
        return getResourceId(key, "string", defaultCategoryDisplayModel.year)
    }

    private fun getDrawable(key: String, defaultCategoryDisplayModel: NewPfmCategoryDisplayModel): Int {
        return getResourceId(key, "drawable", defaultCategoryDisplayModel.month)
    }

    /**
     * getIdentifier returns 0 for an unknown name, and that 0 is replaced by the default id. The
     * short argument is the resource type: "color", "string" or "drawable".
     */
    private fun getResourceId(key: String, short: String, default: Int): Int =
            resources
                    .getIdentifier(key, short, packageName)
                    .let { it.takeIf { id -> id != 0 } ?: default }

    /**
     * All three conditions must hold, so non-professional accounts always take the non-PFM
     * filtering.
     */
    private fun isNewPfmEnabled(isProAccount: Boolean): Boolean  =
        isProAccount &&
                featureFlipper.isEnabled(FeatureFlag.NEW_PFM) &&
                featureFlipper.isEnabled(FeatureFlag.PFM_URL)

    internal companion object {

        /**
         * Professional category ids listed for non-expense operations
         */
        val PRO_CATEGORY_IDS = arrayOf(17000, 18000, 19000, 20000, 21000)

        const val GRID_COLUMNS = 8

    }

}
