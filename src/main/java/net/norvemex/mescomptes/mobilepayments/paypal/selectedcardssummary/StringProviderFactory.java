/*
 * Reads the confirmation URL from ConfirmationUrls and throws NullPointerException through
 * Dagger's provides check if that URL is null.
 */
package net.norvemex.mescomptes.mobilepayments.paypal.selectedcardssummary;

import dagger.internal.Preconditions;

public final class StringProviderFactory {
  public static String provideValue(ConfirmationUrls confirmationUrls) {
    return Preconditions.checkNotNullFromProvides(confirmationUrls.getConfirmationUrl());
  }
}
