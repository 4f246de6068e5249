/*
 * Declares an argument-free BnpNetworkException subclass with no members of its own.
 */
package fr.lorveto.bellaren.network.repository

import fr.lorveto.shared.network.exception.BnpNetworkException

class ContractCheckBoxException : BnpNetworkException()
