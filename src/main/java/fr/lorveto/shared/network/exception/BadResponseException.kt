/*
 * Network error whose toString points at the service that returned objectName.
 */
package fr.lorveto.shared.network.exception

open class BadResponseException(val objectName: String) : BnpNetworkException() {

    override fun toString(): String {
        return "BnpBadResponseException(Check service which return this object '$objectName')"
    }
}
