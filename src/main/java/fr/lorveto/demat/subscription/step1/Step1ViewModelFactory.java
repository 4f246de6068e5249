/*
 * Turns a ValueHolder of the Step 1 view into a plain Step1View through Step1Providers.unwrapView,
 * and throws NullPointerException if the result is null.
 */
package fr.lorveto.demat.subscription.step1;

import com.elnovex.executordecorator.ValueHolder;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import fr.lorveto.demat.subscription.step1.infrastructure.Step1View;

public final class Step1ViewModelFactory {
  public static Step1View proxyProvideViewModel(ValueHolder<Step1View> decoratedView) {
    // The result is passed through Preconditions.checkNotNullFromProvides before it is returned.
    return Preconditions.checkNotNullFromProvides(Step1Providers.unwrapView(decoratedView));
  }
}
