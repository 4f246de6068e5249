/*
 * Exception for cancel-order initialisation that adds nothing to BnpNetworkException.
 */
package fr.lorveto.bourse.transactionnel.order.cancel.init.repository

import fr.lorveto.shared.network.exception.BnpNetworkException

class InitCancelOrderException : BnpNetworkException()
