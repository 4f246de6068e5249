/*
 * Builds a fresh ContestationErrorHandler for the given Context on each call.
 */
package fr.lorveto.smartcontestation.common.error

import android.content.Context

internal class ContestationErrorHandlerFactory {

    fun createErrorHandler(context: Context) : ContestationErrorHandler {
        return ContestationErrorHandler(context)
    }
}
