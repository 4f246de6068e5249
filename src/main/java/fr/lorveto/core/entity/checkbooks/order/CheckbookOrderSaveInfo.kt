/*
 * The delivery mode and address chosen and saved for a checkbook order.
 */
package fr.lorveto.core.entity.checkbooks.order

data class CheckbookOrderSaveInfo(
    val deliveryMode: CheckbookDeliveryMode,
    val address: CheckbookOrderAddress
)
