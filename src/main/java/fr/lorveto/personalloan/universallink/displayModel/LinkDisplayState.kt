/*
 * Result of URL verification: Initial until a check runs, then Valid or Invalid.
 */
package fr.lorveto.personalloan.universallink.displayModel

sealed interface LinkDisplayState {
    object Initial : LinkDisplayState

    object Valid : LinkDisplayState

    object Invalid : LinkDisplayState
}
