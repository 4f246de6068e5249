/*
 * Distinct NetworkException subtype, letting callers handle this case separately from other
 * failures.
 */
package fr.lorveto.shared.repository

import fr.lorveto.shared.network.exception.NetworkException

class RepositoryUnavailableException : NetworkException()
