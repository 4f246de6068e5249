/*
 * Network exception raised when an overdraft information response has empty page content.
 */
package fr.lorveto.comptes.overdraft.repository

import fr.lorveto.shared.network.exception.NetworkException

class EmptyOverdraftResponseException : NetworkException()
