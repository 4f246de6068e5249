/*
 * Supplies a ConfirmationLogoutView by reading it from the stored ConfirmationLogoutViewWrapper on
 * every get call, and a null view raises NullPointerException. create only calls the constructor,
 * and no view is cached, so each get reflects the wrapper's current view.
 */
package fr.lorveto.multiprofile.confirmationlogout;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ConfirmationLogoutServiceFactory implements Factory<ConfirmationLogoutView> {
  /**
   * Kept for the factory's lifetime and read anew on each get call.
   */
  public final ConfirmationLogoutViewWrapper confirmationLogoutViewWrapper;

  public ConfirmationLogoutServiceFactory(ConfirmationLogoutViewWrapper confirmationLogoutViewWrapper) {
    this.confirmationLogoutViewWrapper = confirmationLogoutViewWrapper;
  }

  @Override
  public ConfirmationLogoutView get() {
    return provideConfirmationLogoutService(confirmationLogoutViewWrapper);
  }

  public static ConfirmationLogoutServiceFactory create(ConfirmationLogoutViewWrapper confirmationLogoutViewWrapper) {
    return new ConfirmationLogoutServiceFactory(confirmationLogoutViewWrapper);
  }

    public static ConfirmationLogoutView provideConfirmationLogoutService(ConfirmationLogoutViewWrapper confirmationLogoutViewWrapper) {
        // The wrapper's view goes through Preconditions.checkNotNullFromProvides before it is returned.
        return Preconditions.checkNotNullFromProvides(confirmationLogoutViewWrapper.getView());
    }
}
