/*
 * Statically builds a TransferErrorHandler from a Context through ErrorModule; a null from the
 * module raises NullPointerException.
 */
package fr.lorveto.transfer;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TransferProviderFactory {
    public static TransferErrorHandler create(ErrorModule errorModule, Context context) {
        return Preconditions.checkNotNullFromProvides(errorModule.provideTransferErrorHandler(context));
    }
}
