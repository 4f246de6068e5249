/*
 * Display model for the password verification grid: only the common fields, since no login request
 * data is needed.
 */
package fr.lorveto.authentication.infrastructure.android.grid

import android.graphics.Bitmap
import fr.lorveto.shared.entity.authentication.passwordgrid.PasswordGrid
import java.util.ArrayDeque

data class GridVerifyPasswordDisplayModel(
    override val passwordValues: ArrayDeque<Int>,
    override val passwordGrid: PasswordGrid,
    override val bitmap: Bitmap
) : GridDisplayModel()
