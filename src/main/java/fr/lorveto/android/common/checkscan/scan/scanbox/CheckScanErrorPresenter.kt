/*
 * Maps errors to display models. Any CheckScanException gets one fixed message built from
 * StringResources.check_scan_error, and every other throwable is left to the inherited ErrorMapper
 * mapping.
 */
package fr.lorveto.android.common.checkscan.scan.scanbox

import android.content.Context
import fr.lorveto.android.common.StringResources
import fr.lorveto.core.checkscan.CheckScanException
import fr.lorveto.shared.android.error.ErrorMapper
import fr.lorveto.shared.error.ErrorDisplayModel

class CheckScanErrorPresenter(private val context: Context) : ErrorMapper(context) {

    override fun toDisplayModel(exception: Throwable): ErrorDisplayModel = when (exception) {
        is CheckScanException -> super.buildErrorMessage(-1, 0, StringResources.check_scan_error)
        else -> super.toDisplayModel(exception)
    }

}
