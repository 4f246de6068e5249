/*
 * Three security levels; a Session starts at NONE and can reassign its level later.
 */
package fr.lorveto.shared.entity.user

enum class SecurityLevel {
    NONE,
    FINGERPRINT,
    PASSWORD
}
