package net.norvemex.mescomptes.account.operations.multipleCategorization

/**
 * The multiple categorization screen's component (AccountComponent2.createMultipleCategorizationComponent).
 */
interface MultipleCategorizationComponent {
    fun inject(activity: MultipleCategoriesActivity)
}
