package fr.lorveto.authentication.interactor

import fr.lorveto.shared.entity.authentication.passwordgrid.PasswordGrid

/**
 * Result of fetching a password grid: either the grid or the error.
 */
sealed class PasswordGridResult {
    data class Failure(val throwable: Throwable) : PasswordGridResult()
    data class Success(val passwordGrid: PasswordGrid) : PasswordGridResult()
}
