/*
 * Request sent through the data source; caller becomes the Caller header.
 */
package fr.lorveto.demat.deactivation.domain

data class DematDeactivateRequest(
    val caller: String
)
