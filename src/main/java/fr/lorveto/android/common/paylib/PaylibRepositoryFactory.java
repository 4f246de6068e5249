/*
 * Delegates to PaylibDataModule.provideRepository and throws if it returns null.
 */
package fr.lorveto.android.common.paylib;

import android.content.Context;

import com.facebook.crypto.Crypto;
import com.fasterxml.jackson.databind.ObjectMapper;

import fr.lorveto.core.repository.PaylibRepository;

public final class PaylibRepositoryFactory {
    public static PaylibRepository provideRepository(PaylibDataModule instance, Context context, Crypto crypto, ObjectMapper mapper) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideRepository(context, crypto, mapper));
    }
}
