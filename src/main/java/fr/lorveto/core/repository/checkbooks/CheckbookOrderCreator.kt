/*
 * Submits a CheckbookOrderConfiguration and returns CheckbooksOrderValidationInfo, declaring
 * CheckbookException rather than the broader BnpNetworkException that the history and order
 * getters declare.
 */
package fr.lorveto.core.repository.checkbooks

import fr.lorveto.core.entity.checkbooks.order.CheckbookOrderConfiguration
import fr.lorveto.core.entity.checkbooks.order.CheckbooksOrderValidationInfo

interface CheckbookOrderCreator {
    @Throws(CheckbookException::class)
    fun createOrder(configuration: CheckbookOrderConfiguration): CheckbooksOrderValidationInfo
}
