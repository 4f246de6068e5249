/*
 * Service exception type that adds nothing of its own to ServiceException.
 */
package fr.lorveto.checkopposition.infrastructure

import fr.lorveto.shared.network.exception.ServiceException

class CheckOppoException : ServiceException()
