/*
 * Identifies one grid: the login URL that supplies the host, and the grid id.
 */
package fr.lorveto.authentication.rpim.repository.grid

data class GridRequest(

    val loginUrl: String,

    val gridId: String
)
