/*
 * Declares a NetworkException subtype for documents that adds no fields.
 */
package fr.lorveto.edoc.infrastructure.http

import fr.lorveto.shared.network.exception.NetworkException

class DocumentHttpException : NetworkException()
