/*
 * Turns the activation ValueHolder into the ActivationView callers use, through
 * PhoneActivationModule.unwrapView, and fails at once if that returns null.
 */
package fr.lorveto.android.common.phonenumber.activation;

import com.elnovex.executordecorator.ValueHolder;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ActivationViewFactory {
  public static ActivationView provideActivationView(ValueHolder<ActivationView> viewValueHolder) {
    return Preconditions.checkNotNullFromProvides(PhoneActivationModule.unwrapView(viewValueHolder));
  }
}
