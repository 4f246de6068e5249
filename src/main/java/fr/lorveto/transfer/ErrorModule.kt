/*
 * Supplies the transfer error handler, built over the given Android context.
 */
package fr.lorveto.transfer

import android.content.Context

/**
 * Module for error handling
 */
class ErrorModule {

    fun provideTransferErrorHandler(context: Context): TransferErrorHandler = TransferErrorHandler(context)

}
