/*
 * Dagger Factory that yields RibDataModule.fileRepository(). It takes no providers, so each get()
 * simply calls the module again and throws if the result is null.
 */
package fr.lorveto.android.common.rib;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.lorveto.core.repository.file.FileRepository;

public final class RibFileRepositoryFactory implements Factory<FileRepository> {
  private final RibDataModule module;

  public RibFileRepositoryFactory(RibDataModule module) {
    this.module = module;
  }

  @Override
  public FileRepository get() {
    return fileRepository(module);
  }

  public static FileRepository fileRepository(RibDataModule module) {
    return Preconditions.checkNotNullFromProvides(module.fileRepository());
  }
}
