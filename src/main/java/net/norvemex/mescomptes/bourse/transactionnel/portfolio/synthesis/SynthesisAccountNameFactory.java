/*
 * Builds the AccountNameView for the synthesis screen by asking
 * SynthesisModule.provideAccountNameView to wrap a ValueHolder of AccountNameView. This is the
 * same holder type that SynthesisExecutorDecoratorFactory provides.
 */
package net.norvemex.mescomptes.bourse.transactionnel.portfolio.synthesis;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import fr.lorveto.android.common.account.name.AccountNameView;

public final class SynthesisAccountNameFactory implements Factory<AccountNameView> {
  @Override
  public AccountNameView get() {
    return provideAccountName(null, null);
  }

  public static AccountNameView provideAccountName(SynthesisModule instance,
      com.elnovex.executordecorator.ValueHolder<AccountNameView> viewHolder) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null, so
    // callers never receive a null view.
    return Preconditions.checkNotNullFromProvides(instance.provideAccountNameView(viewHolder));
  }
}
