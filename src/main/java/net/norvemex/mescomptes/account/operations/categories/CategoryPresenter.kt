/*
 * Relays interactor outcomes to the view: the category list with its PFM flag, closing once a save
 * is done, and the PFM dialog for pro accounts.
 */
package net.norvemex.mescomptes.account.operations.categories

import fr.lorveto.budget.android.common.account.infrastructure.operation.AccountOperation

class CategoryPresenter(private val view: CategoryView) {
    fun showCategories(categories: List<AccountOperation>, isPfmEnabled: Boolean) {
        view.showCategories(categories, isPfmEnabled)
    }

    fun onCategorySaved() {
        view.close()
    }

    fun onPfmRequired() {
        view.showPfmDialog()
    }
}
