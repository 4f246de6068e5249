/*
 * Takes the DematView out of the shared holder through DocumentsModule.unwrapDecorator and throws
 * if the module returns null.
 */
package net.norvemex.mescomptes.demat;

import dagger.internal.Preconditions;

import fr.lorveto.android.common.demat.DematView;

public final class DematServiceFactory {
  public static DematView provideService(DocumentsModule module, com.elnovex.executordecorator.ValueHolder<DematView> decorator) {
    return Preconditions.checkNotNullFromProvides(module.unwrapDecorator(decorator));
  }
}
