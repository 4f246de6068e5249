/*
 * Receives either a check image with its amount label, or an error.
 */
package fr.lorveto.android.common.checkscan.deposit.detail.images

import android.graphics.Bitmap
import fr.lorveto.shared.error.ErrorDisplayModel

interface DepositImageView {
    fun showImage(bitmap: Bitmap, amount: String)
    fun showError(error: ErrorDisplayModel)
}
