/*
 * Exposes the mail confirmation view held by ValidationViewsHolder, and throws
 * NullPointerException if the holder returns null.
 */
package fr.lorveto.beneficiaries.add;

import fr.lorveto.beneficiaries.add.mail.infrastructure.MailConfirmationView;

public final class MailInfrastructureFactory {
  public static MailConfirmationView provideMailInfrastructure(
      ValidationViewsHolder viewsHolder) {
    MailConfirmationView result = viewsHolder.getMailValidationView();
    return dagger.internal.Preconditions.checkNotNullFromProvides(result);
  }
}
