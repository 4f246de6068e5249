/*
 * Produces the holder that modify-family view calls go through, for dependency injection. get
 * takes a MainThreadExecutor from the injected provider and passes it to decorate.
 */
package fr.lorveto.demat.subscription.modifyfamily;

import fr.lorveto.demat.subscription.modifyfamily.infrastructure.ModifyFamilyView;
import fr.lorveto.shared.android.MainThreadExecutor;
import com.elnovex.executordecorator.ValueHolder;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ModifyFamilyExecutorDecoratorFactory implements Factory<ValueHolder<ModifyFamilyView>> {

  public final Provider<MainThreadExecutor> provider;

  public ModifyFamilyExecutorDecoratorFactory(Provider<MainThreadExecutor> provider) {
    this.provider = provider;
  }

  public static ModifyFamilyExecutorDecoratorFactory create(Provider<MainThreadExecutor> provider) {
    return new ModifyFamilyExecutorDecoratorFactory(provider);
  }

  /**
   * The returned holder is what the screen attaches its real view to with setValue.
   */
  public static ValueHolder<ModifyFamilyView> decorate(MainThreadExecutor executor) {
    // Builds the holder with ModifyFamilyComponents.createDecorator; a null result makes
    // checkNotNullFromProvides throw NullPointerException instead of being returned.
    return Preconditions.checkNotNullFromProvides(ModifyFamilyComponents.createDecorator(executor));
  }

  @Override
  public ValueHolder<ModifyFamilyView> get() {
    // Calls the provider and decorate afresh each time; this factory holds no instance itself.
    return decorate(provider.get());
  }
}
