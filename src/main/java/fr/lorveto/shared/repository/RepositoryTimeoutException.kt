/*
 * Distinct NetworkException subtype, so callers can catch this case apart from other failures.
 */
package fr.lorveto.shared.repository

import fr.lorveto.shared.network.exception.NetworkException

class RepositoryTimeoutException : NetworkException()
