/*
 * Mutable holder for a nullable reference and a nullable label, both starting as null.
 */
package fr.lorveto.aggregationrepository.infrastructure.http.donneesetautorisations

class ConnectionDetails {
    var reference: String? = null
    var label: String? = null
}
