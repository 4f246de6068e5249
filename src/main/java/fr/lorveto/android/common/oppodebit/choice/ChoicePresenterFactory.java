/*
 * Dagger factory for ChoiceView: get asks the holder provider for a ValueHolder and returns what
 * ChoiceModule.unwrap extracts from it.
 */
package fr.lorveto.android.common.oppodebit.choice;

public final class ChoicePresenterFactory implements dagger.internal.Factory<ChoiceView> {

  @Override
  public ChoiceView get() {
    return provideView(module, decorator.get());
  }

  private final ChoiceModule module;

  private final javax.inject.Provider<com.elnovex.executordecorator.ValueHolder<ChoiceView>> decorator;

  public ChoicePresenterFactory(ChoiceModule module, javax.inject.Provider<com.elnovex.executordecorator.ValueHolder<ChoiceView>> decorator) {
    this.module = module;
    this.decorator = decorator;
  }

  /**
   * A null from unwrap makes checkNotNullFromProvides throw. With a ChoiceThreadDispatcher, the
   * result is the dispatcher, so view calls go through its executor.
   */
  public static ChoiceView provideView(ChoiceModule instance, com.elnovex.executordecorator.ValueHolder<ChoiceView> decorator) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(
        instance.unwrap(decorator));
  }
}
