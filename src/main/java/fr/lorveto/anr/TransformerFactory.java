/*
 * Supplies a PhoneNumberStatusMapper from the static
 * PhoneNumberRepositoryProvider.providePhoneNumberStatusTransformer. It has no dependencies, so
 * each get() just repeats that call and checks that the result is non-null.
 */
package fr.lorveto.anr;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.lorveto.bellaren.network.transformer.PhoneNumberStatusMapper;

public final class TransformerFactory implements Factory<PhoneNumberStatusMapper> {
    public TransformerFactory() {
    }

    public static PhoneNumberStatusMapper provide() {
        return Preconditions.checkNotNullFromProvides(PhoneNumberRepositoryProvider.providePhoneNumberStatusTransformer());
    }

    @Override
    public PhoneNumberStatusMapper get() {
        return provide();
    }
}
