/*
 * Declares an open network exception type for order confirmation.
 */
package fr.lorveto.bourse.transactionnel.order.confirm.repository

import fr.lorveto.shared.network.exception.BnpNetworkException

open class OrderConfirmException : BnpNetworkException()
