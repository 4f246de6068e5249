/*
 * Selects which KeyPass properties file the initializer loads at startup.
 */
package fr.lorveto.shared.keypass

enum class KeyPassEnvironment {
    RELEASE,
    STAGING
}
