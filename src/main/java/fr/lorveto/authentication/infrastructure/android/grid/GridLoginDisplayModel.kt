/*
 * Display model for the login grid; besides the common fields it carries the grid id, type,
 * execution and template needed to send the login request.
 */
package fr.lorveto.authentication.infrastructure.android.grid

import android.graphics.Bitmap
import fr.lorveto.authentication.infrastructure.http.grid.GridDataForRequest
import fr.lorveto.shared.entity.authentication.passwordgrid.PasswordGrid
import java.util.ArrayDeque

data class GridLoginDisplayModel(
    override val passwordValues: ArrayDeque<Int>,
    override val passwordGrid: PasswordGrid,
    override val bitmap: Bitmap,
    val gridDataForRequest: GridDataForRequest
) : GridDisplayModel()
