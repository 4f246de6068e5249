/*
 * Factory that supplies a FileRepository by passing a Context from its provider to
 * CommonModule.provideLocalRepository. get resolves the context on each call and delegates to the
 * static provideCoreRepository, which rejects a null result.
 */
package fr.lorveto.android.common;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import fr.lorveto.core.repository.FileRepository;
import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CoreRepositoryFactory implements Factory<FileRepository> {
  public final CommonModule module;

  public final Provider<Context> contextProvider;

  public CoreRepositoryFactory(CommonModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public FileRepository get() {
    // Nothing is cached here; each call returns whatever the module gives for a freshly provided
    // context.
    return provideCoreRepository(module, contextProvider.get());
  }

  public static CoreRepositoryFactory create(CommonModule module,
      Provider<Context> contextProvider) {
    return new CoreRepositoryFactory(module, contextProvider);
  }

  public static FileRepository provideCoreRepository(CommonModule instance, Context context) {
    return Preconditions.checkNotNullFromProvides(instance.provideLocalRepository(context));
  }
}
