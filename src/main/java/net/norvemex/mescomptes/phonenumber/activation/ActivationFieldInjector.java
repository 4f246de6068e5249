/*
 * Static setters for a PhoneActivationFragment: one stores the ActivationPresenter in presenter,
 * and the other stores the ValueHolder of ActivationView in viewDecorator.
 */
package net.norvemex.mescomptes.phonenumber.activation;

import fr.lorveto.android.common.phonenumber.activation.ActivationPresenter;
import fr.lorveto.android.common.phonenumber.activation.ActivationView;

/**
 * Sets the injected fields of {@link PhoneActivationFragment}.
 */
public final class ActivationFieldInjector {
  public static void injectPhoneNumberInteractor(final PhoneActivationFragment instance,
      final ActivationPresenter phoneNumberInteractor) {
    instance.presenter = phoneNumberInteractor;
  }

  /**
   * ActivationComponent passes its cached holder here, so this field holds the same object the
   * presenter's view is built from.
   */
  public static void injectExecutor(final PhoneActivationFragment instance,
      final com.elnovex.executordecorator.ValueHolder<ActivationView> viewValueHolder) {
    instance.viewDecorator = viewValueHolder;
  }
}
