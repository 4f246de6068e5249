/*
 * Declares seven default profile constants; their ordinals follow the declaration order.
 */
package fr.lorveto.shared.entity.user

enum class DefaultProfile {
    DEFAULT_MAN,
    DEFAULT_WOMAN,
    DEFAULT_UNDERAGE,
    DEFAULT_FREELANCE,
    PLACEHOLDER_3,
    PLACEHOLDER_4,
    PLACEHOLDER_5
}
