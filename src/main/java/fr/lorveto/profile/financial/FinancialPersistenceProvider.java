/*
 * Obtains a FileStorage by passing an Android Context to
 * FinancialAttachmentProvider.createAttachmentCache; a null storage throws NullPointerException
 * rather than being injected.
 */
package fr.lorveto.profile.financial;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.lorveto.shared.android.network.persistence.FileStorage;

public final class FinancialPersistenceProvider {
    public static FileStorage providePersistence(FinancialAttachmentProvider financialAttachmentProvider, Context context) {
        return Preconditions.checkNotNullFromProvides(financialAttachmentProvider.createAttachmentCache(context));
    }
}
