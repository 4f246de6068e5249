/*
 * Network exception that carries only an optional message and is open to subclasses.
 */
package fr.lorveto.bellaren.network.repository.bnp

import fr.lorveto.shared.network.exception.NetworkException

open class RepositoryException(message: String?) : NetworkException(message)
