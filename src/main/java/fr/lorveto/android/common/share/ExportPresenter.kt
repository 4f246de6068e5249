package fr.lorveto.android.common.share

import android.graphics.Bitmap

/**
 * Writes a rendered bitmap to a file under the given name and hands it to the share view.
 */
interface ExportPresenter {

    fun export(bitmap: Bitmap, fileName: String)
}
