/*
 * Common contract for navigation destinations, each of which exposes its route string.
 */
package fr.lorveto.lifeinsurance.infrastructure.synthesis

sealed interface Route {
    val route: String
}
