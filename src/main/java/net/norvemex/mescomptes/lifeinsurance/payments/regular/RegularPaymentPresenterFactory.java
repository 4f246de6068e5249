/*
 * Forwards nine collaborators to RegularPaymentsModule.createPaymentLoader and returns its result.
 * checkNotNullFromProvides turns a null return into a NullPointerException at injection time. No
 * argument is checked or transformed here; nulls are forwarded to the module as given. Callers
 * must pass the arguments in this exact order, since several share interface-like roles and the
 * compiler only catches type mismatches.
 */
package net.norvemex.mescomptes.lifeinsurance.payments.regular;

import android.content.res.Resources;

import dagger.internal.Preconditions;

import fr.lorveto.android.common.formatter.PercentFormatter;
import fr.lorveto.android.common.lifeinsurance.regularpayment.PaymentLoader;
import fr.lorveto.android.common.lifeinsurance.regularpayment.RegularPaymentView;
import fr.lorveto.core.common.ErrorProvider;
import fr.lorveto.core.interactors.lifeinsurance.RegularPaymentInteractor;
import fr.lorveto.shared.android.formatter.CurrencyFormatter;
import fr.lorveto.shared.android.formatter.DateFormatter;
import fr.lorveto.shared.android.formatter.MaskedNumberFormatter;

import java.util.concurrent.Executor;

public final class RegularPaymentPresenterFactory {

  public static PaymentLoader proxyProvidePaymentLoader(
      RegularPaymentsModule instance,
      Executor executor,
      RegularPaymentView view,
      RegularPaymentInteractor interactor,
      ErrorProvider errorProvider,
      CurrencyFormatter currencyFormatter,
      DateFormatter dateFormatter,
      MaskedNumberFormatter maskedNumberFormatter,
      PercentFormatter percentFormatter,
      Resources resources) {
    return Preconditions.checkNotNullFromProvides(
        instance.createPaymentLoader(
            executor,
            view,
            interactor,
            errorProvider,
            currencyFormatter,
            dateFormatter,
            maskedNumberFormatter,
            percentFormatter,
            resources));
  }
}
