/*
 * Provides the GDPR ServiceEndpoint by reading getGdprServiceKey from GdprServiceKeyProvider.
 * checkNotNullFromProvides throws NullPointerException if that key is null.
 */
package fr.lorveto.cashback.core.gdpr;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.lorveto.shared.entity.versioning.ServiceEndpoint;

public final class GdprVersioningFactory {
    public static ServiceEndpoint provideVersioning(GdprServiceKeyProvider gdprServiceKeyProvider) {
        return Preconditions.checkNotNullFromProvides(gdprServiceKeyProvider.getGdprServiceKey());
    }
}
