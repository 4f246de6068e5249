/*
 * Lists authentication outcomes and waiting states, where each constant's value repeats its own
 * name.
 */
package fr.lorveto.keypass.rewrite.domain.model

enum class AuthStatus(val value: String) {
    AUTH_DONE_OK("AUTH_DONE_OK"),
    AUTH_DONE_KO("AUTH_DONE_KO"),
    CANCELED("CANCELED"),
    WAIT_IN_PROGRESS("WAIT_IN_PROGRESS"),
    TIMEOUT("TIMEOUT"),
    WAIT_CREATED("WAIT_CREATED")
}
