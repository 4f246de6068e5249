/*
 * Carries a category's label, color and icon resource ids together with its Category, and serves
 * them through the AccountOperation interface. The companion builds fixed preset instances once,
 * and the uncategorized accessor hands out the same shared object each time.
 */
package fr.lorveto.android.common.account.displaymodel

import fr.lorveto.android.common.AccountTitleStrings
import fr.lorveto.android.common.ColorRes
import fr.lorveto.android.common.StringResources
import fr.lorveto.budget.android.common.account.infrastructure.operation.AccountOperation
import fr.lorveto.shared.entity.operation.Category

data class NewPfmCategoryDisplayModel(val stringId: Int,
                                      val colorId: Int,
                                      val iconDrawableId: Int,
                                      private val category: Category): AccountOperation{

    /**
     * The AccountOperation accessors return this model's resource ids: getDay yields the color id,
     * getMonth the icon id and getYear the string id.
     */
    override fun getDay(): Int = colorId

    override fun getMonth(): Int = iconDrawableId

    override fun getYear(): Int = stringId

    override fun category(): Category {
        return category
    }

    companion object {

        /**
         * The debit and credit presets share the category color and icon, differ only in label,
         * and both use Category.OTHER.
         */
        private val DEBIT_CATEGORY = NewPfmCategoryDisplayModel(StringResources.debitCategoryLabel, ColorRes.categoryColor,
            AccountTitleStrings.categoryIcon, Category.OTHER)

        private val CREDIT_CATEGORY = NewPfmCategoryDisplayModel(StringResources.creditCategoryLabel, ColorRes.categoryColor,
            AccountTitleStrings.categoryIcon, Category.OTHER)

        /**
         * Pairs Category.UNKNOWN with its own color and icon; every read of uncategorized returns
         * this one instance.
         */
        private val UNCATEGORIZED = NewPfmCategoryDisplayModel(StringResources.creditCategoryLabel, ColorRes.uncategorizedColor,
            AccountTitleStrings.uncategorizedIcon, Category.UNKNOWN)

        val uncategorized: NewPfmCategoryDisplayModel
            get() = UNCATEGORIZED
    }
}
