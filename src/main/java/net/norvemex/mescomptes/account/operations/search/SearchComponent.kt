package net.norvemex.mescomptes.account.operations.search

/**
 * The operation search screen's component (AccountComponent2.createSearchComponent).
 */
interface SearchComponent {
    fun inject(activity: SearchCategoryOperationsActivity)
}
