/*
 * Register modes; the request carries each mode's id string, not the enum name.
 */
package fr.lorveto.transfer.confirmation.permanent.repository.registeraa

enum class RegisterMode(val id: String) {
    CREATE("creation"), UPDATE("modification"), DELETE("suppression")
}
