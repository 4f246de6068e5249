/*
 * Raised when a Smartly reply cannot be mapped to a usable chatbot response.
 */
package fr.lorveto.smartly.repository

import fr.lorveto.shared.network.exception.BnpNetworkException

class InvalidResponseException : BnpNetworkException()
