/*
 * Dagger-style factory that yields an Initializable chosen by CommonModule.selectByBuild from a
 * string and two candidate initializers. get pulls one value from each of the three providers on
 * every call and passes them to the static provideComposite, which callers can also invoke
 * directly with ready values.
 */
package fr.lorveto.android.common;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CompositeInitializerFactory implements Factory<Initializable> {
  public final CommonModule module;

  public final Provider<String> stringProvider;

  public final Provider<Initializable> firstProvider;

  public final Provider<Initializable> secondProvider;

  public CompositeInitializerFactory(CommonModule module, Provider<String> stringProvider,
      Provider<Initializable> firstProvider, Provider<Initializable> secondProvider) {
    this.module = module;
    this.stringProvider = stringProvider;
    this.firstProvider = firstProvider;
    this.secondProvider = secondProvider;
  }

  @Override
  public Initializable get() {
    // Every call resolves all three providers before any selection happens, so both candidate
    // initializers are obtained each time.
    return provideComposite(module, stringProvider.get(), firstProvider.get(), secondProvider.get());
  }

  public static CompositeInitializerFactory create(CommonModule module,
      Provider<String> stringProvider, Provider<Initializable> firstProvider,
      Provider<Initializable> secondProvider) {
    return new CompositeInitializerFactory(module, stringProvider, firstProvider, secondProvider);
  }

  public static Initializable provideComposite(CommonModule instance, String domainName,
      Initializable firstStaticInitializable, Initializable secondStaticInitializable) {
    // checkNotNullFromProvides throws if the module method returns null, so a null never reaches
    // the object graph from here.
    return Preconditions.checkNotNullFromProvides(instance.selectByBuild(domainName, firstStaticInitializable, secondStaticInitializable));
  }
}
