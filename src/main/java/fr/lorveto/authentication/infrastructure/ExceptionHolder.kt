/*
 * Mutable holder for one optional AppException; it is null until something sets it.
 */
package fr.lorveto.authentication.infrastructure

import fr.lorveto.shared.exception.AppException

class ExceptionHolder {
    var exception: AppException? = null
}
