/*
 * Returns the SMS validation view kept by ValidationViewsHolder, and throws NullPointerException
 * when that view is null.
 */
package fr.lorveto.beneficiaries.add;

import fr.lorveto.beneficiaries.add.sms.infrastructure.SmsView;

public final class SmsInfrastructureFactory {
  public static SmsView provideSmsInfrastructure(ValidationViewsHolder viewsHolder) {
    SmsView result = viewsHolder.getSmsValidationView();
    return dagger.internal.Preconditions.checkNotNullFromProvides(result);
  }
}
