/*
 * Dagger factory for the BeneficiaryClauseView. get() asks the injected provider for a ValueHolder
 * of the view and passes it to createCallback. createCallback calls
 * BeneficiaryClauseProviders.provideView and throws if that returns null.
 */
package net.norvemex.mescomptes.lifeinsurance.beneficiaryclause;

import com.elnovex.executordecorator.ValueHolder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BeneficiaryClauseCallbackFactory implements Factory<BeneficiaryClauseView>
{
  @Override
  public BeneficiaryClauseView get()
  {
    return createCallback(callbackProvider.get());
  }

  /**
   * Source of the view holder; it is queried again on each get() call.
   */
  private final javax.inject.Provider<ValueHolder<BeneficiaryClauseView>> callbackProvider;

  public BeneficiaryClauseCallbackFactory(
      javax.inject.Provider<ValueHolder<BeneficiaryClauseView>> callbackProvider)
  {
    this.callbackProvider = callbackProvider;
  }

  /**
   * Delegates to the module's provider method.
   */
  public static BeneficiaryClauseView createCallback(
      ValueHolder<BeneficiaryClauseView> viewDecorator)
  {
    return Preconditions.checkNotNullFromProvides(BeneficiaryClauseProviders.provideView(viewDecorator));
  }
}
