/*
 * Bundles the account, count, category, delivery mode and delivery address of a checkbook order;
 * unlike CheckbooksOrderValidationInfo, every field is non-null and count is kept as a String.
 */
package fr.lorveto.core.entity.checkbooks.order

data class CheckbooksOrderValidationInfoComplete(
        val account: CheckbookOrderAccount,
        val count: String,
        val category: CheckbooksOrderType,
        val deliveryMode: CheckbookDeliveryModeOption,
        val deliveryAddress: CheckbookOrderAddress
)
