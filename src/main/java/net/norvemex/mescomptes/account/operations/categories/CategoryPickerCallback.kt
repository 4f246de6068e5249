/*
 * Contract for receiving the category picker activity instance.
 */
package net.norvemex.mescomptes.account.operations.categories

interface CategoryPickerCallback {
    fun setActivity(activity: OperationCategoryPickerActivity)
}
