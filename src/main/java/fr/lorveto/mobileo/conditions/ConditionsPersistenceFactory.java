package fr.lorveto.mobileo.conditions;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.lorveto.shared.android.network.persistence.FileStorage;

/**
 * Provides the FileStorage for conditions documents, built from the Android Context.
 */
public final class ConditionsPersistenceFactory {
    public static FileStorage providePersistence(ConditionsModule conditionsModule, Context context) {
        // The module builds the writer from the given context, and the result goes through
        // Preconditions.checkNotNullFromProvides.
        return Preconditions.checkNotNullFromProvides(conditionsModule.provideAttachmentWriter(context));
    }
}
