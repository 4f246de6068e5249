/*
 * The four outcomes of checking whether strong authentication is needed, including an error state.
 */
package fr.lorveto.authentication.entity

enum class StrongAuthenticationStatus {
    NO_NEED_FOR_STRONG_AUTHENTICATION,
    NEED_FOR_STRONG_AUTHENTICATION,
    NO_STRONG_AUTHENTICATION_OPTION_AVAILABLE,
    ERROR_STATUS
}
