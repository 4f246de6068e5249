/*
 * Exception that createEdoc throws when no document group has the requested owners.
 */
package fr.lorveto.edoc.infrastructure.http

import fr.lorveto.shared.network.exception.NetworkException

class DocumentNotFoundException : NetworkException()
