/*
 * Returns the module's BnpDocumentMapper after checkNotNullFromProvides, which throws if the
 * module returns null.
 */
package fr.lorveto.android.common.demat;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.lorveto.bellaren.network.transformer.BnpDocumentMapper;

public final class DematTransformerFactory {
  public static BnpDocumentMapper proxyProvideTransformer(DematRepositoryModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideTransformer());
  }
}
