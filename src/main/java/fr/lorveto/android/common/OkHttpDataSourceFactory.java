/*
 * Factory that exposes an AppVersionProvider as a StringProvider through CommonModule.bindManager.
 * get resolves the AppVersionProvider on each call and passes it to the static
 * provideOkHttpDataSource, which rejects a null result from the module.
 */
package fr.lorveto.android.common;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import fr.lorveto.android.common.managers.AppVersionProvider;
import fr.lorveto.bellaren.network.repository.bnp.datasource.okhttp.StringProvider;
import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class OkHttpDataSourceFactory implements Factory<StringProvider> {
  public final CommonModule module;

  public final Provider<AppVersionProvider> managerProvider;

  public OkHttpDataSourceFactory(CommonModule module,
      Provider<AppVersionProvider> managerProvider) {
    this.module = module;
    this.managerProvider = managerProvider;
  }

  @Override
  public StringProvider get() {
    return provideOkHttpDataSource(module, managerProvider.get());
  }

  public static OkHttpDataSourceFactory create(CommonModule module,
      Provider<AppVersionProvider> managerProvider) {
    return new OkHttpDataSourceFactory(module, managerProvider);
  }

  public static StringProvider provideOkHttpDataSource(CommonModule instance,
      AppVersionProvider manager) {
    // bindManager receives the AppVersionProvider and returns it typed as StringProvider; whether
    // it returns the same object is up to the module.
    return Preconditions.checkNotNullFromProvides(instance.bindManager(manager));
  }
}
