/*
 * Common shape of the grid screens' display models: entered password values, the grid and its
 * decoded bitmap.
 */
package fr.lorveto.authentication.infrastructure.android.grid

import android.graphics.Bitmap
import fr.lorveto.shared.entity.authentication.passwordgrid.PasswordGrid
import java.util.ArrayDeque

sealed class GridDisplayModel {
    abstract val passwordValues: ArrayDeque<Int>
    abstract val passwordGrid: PasswordGrid
    abstract val bitmap: Bitmap
}
