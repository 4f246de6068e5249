/*
 * Obtains a FileStorage from the InquiryModule's createCache$mescomptes using an Android Context;
 * a null result throws NullPointerException.
 */
package fr.valtalia.gedeo.detailed;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.lorveto.shared.android.network.persistence.FileStorage;

public final class DetailedPersistenceFactory {
  public static FileStorage providePersistence(InquiryModule module, Context context) {
    return Preconditions.checkNotNullFromProvides(module.createCache$mescomptes(context));
  }
}
