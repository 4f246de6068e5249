/*
 * Lists four civility values as a plain enum with no attached data.
 */
package fr.lorveto.shared.entity.user

enum class Civility {
    MISTER,
    LADY,
    MISS,
    OTHER
}
