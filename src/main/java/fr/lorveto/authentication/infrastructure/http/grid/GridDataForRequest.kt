/*
 * Groups a grid's id, type, execution string and security template response into one data class
 * value, with Kotlin-generated equality and copy.
 */
package fr.lorveto.authentication.infrastructure.http.grid

import fr.lorveto.shared.android.network.response.authentication.JsonCASSecurityResponse
import fr.lorveto.shared.entity.authentication.passwordgrid.PasswordGridType

data class GridDataForRequest(
    val gridId: String,
    val gridType: PasswordGridType,
    val execution: String,
    val templateLCLF: JsonCASSecurityResponse
)
