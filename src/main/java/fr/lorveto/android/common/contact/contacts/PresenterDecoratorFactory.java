/*
 * Dagger factory for the ContactsView value holder. Each get pulls a MainThreadExecutor from its
 * provider and passes it to ContactsDecorators.provideContactsViewDecorator, rejecting a null
 * result.
 */
package fr.lorveto.android.common.contact.contacts;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import fr.lorveto.shared.android.MainThreadExecutor;

import javax.inject.Provider;

public final class PresenterDecoratorFactory implements Factory<com.elnovex.executordecorator.ValueHolder<ContactsView>> {
  public final Provider<MainThreadExecutor> dependencyProvider;

  public PresenterDecoratorFactory(Provider<MainThreadExecutor> dependencyProvider) {
    this.dependencyProvider = dependencyProvider;
  }

  @Override
  public com.elnovex.executordecorator.ValueHolder<ContactsView> get() {
    // The executor is fetched anew on each get, so its sharing follows the provider's scope.
    return provideDecorator(dependencyProvider.get());
  }

  public static com.elnovex.executordecorator.ValueHolder<ContactsView> provideDecorator(MainThreadExecutor dependency) {
    // checkNotNullFromProvides turns a null from the provides method into an exception.
    return Preconditions.checkNotNullFromProvides(ContactsDecorators.provideContactsViewDecorator(dependency));
  }

  public static PresenterDecoratorFactory create(
      Provider<MainThreadExecutor> dependencyProvider) {
    return new PresenterDecoratorFactory(dependencyProvider);
  }
}
