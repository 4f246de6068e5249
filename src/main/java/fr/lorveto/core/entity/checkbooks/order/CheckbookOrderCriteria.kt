/*
 * Choices offered for an order: the available checkbook types and the delivery mode options.
 */
package fr.lorveto.core.entity.checkbooks.order

data class CheckbookOrderCriteria(
    val types: List<CheckbooksOrderType>,
    val deliveryModes: List<CheckbookDeliveryModeOption>
)
