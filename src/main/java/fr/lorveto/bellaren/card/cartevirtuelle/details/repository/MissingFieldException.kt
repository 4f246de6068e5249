/*
 * Single shared BnpNetworkException thrown when a response lacks a field that its code requires.
 */
package fr.lorveto.bellaren.card.cartevirtuelle.details.repository

import fr.lorveto.shared.network.exception.BnpNetworkException

object MissingFieldException : BnpNetworkException()
