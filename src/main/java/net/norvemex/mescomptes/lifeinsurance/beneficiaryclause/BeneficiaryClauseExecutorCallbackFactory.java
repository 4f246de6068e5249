/*
 * Dagger factory that builds the ValueHolder of the view from a MainThreadExecutor. get() pulls
 * the executor from contextProvider and hands it to provideCallback. provideCallback calls
 * BeneficiaryClauseProviders.provideViewDecorator and throws if that returns null. The component
 * wraps create()'s result in DoubleCheck, so the holder is made once per component.
 */
package net.norvemex.mescomptes.lifeinsurance.beneficiaryclause;

import com.elnovex.executordecorator.ValueHolder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.lorveto.shared.android.MainThreadExecutor;

public final class BeneficiaryClauseExecutorCallbackFactory
    implements Factory<ValueHolder<BeneficiaryClauseView>>
{
  @Override
  public ValueHolder<BeneficiaryClauseView> get()
  {
    return provideCallback(contextProvider.get());
  }

  public final javax.inject.Provider<MainThreadExecutor> contextProvider;

  public BeneficiaryClauseExecutorCallbackFactory(
      javax.inject.Provider<MainThreadExecutor> contextProvider)
  {
    this.contextProvider = contextProvider;
  }

  public static BeneficiaryClauseExecutorCallbackFactory create(
      javax.inject.Provider<MainThreadExecutor> contextProvider)
  {
    return new BeneficiaryClauseExecutorCallbackFactory(contextProvider);
  }

  /**
   * Delegates to the module's provider method.
   */
  public static ValueHolder<BeneficiaryClauseView> provideCallback(MainThreadExecutor executor)
  {
    return Preconditions.checkNotNullFromProvides(BeneficiaryClauseProviders.provideViewDecorator(executor));
  }
}
