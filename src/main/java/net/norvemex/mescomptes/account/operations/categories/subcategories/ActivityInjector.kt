/*
 * Declares a single hook that supplies a sub-category picker activity's dependencies.
 */
package net.norvemex.mescomptes.account.operations.categories.subcategories

interface ActivityInjector {
    fun inject(activity: OperationSubCategoryPickerActivity)
}
