package fr.lorveto.shared.entity.authentication.passwordgrid

/**
 * Configuration of a code grid
 */
data class PasswordGridConfiguration(val gridType: PasswordGridType, val isAccessibility: Boolean)
