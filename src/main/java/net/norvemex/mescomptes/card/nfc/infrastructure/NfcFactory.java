/*
 * Returns the holder's view, throwing a NullPointerException if the holder gives null.
 */
package net.norvemex.mescomptes.card.nfc.infrastructure;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NfcFactory {
  public static CardNfcView provideNfc(CardNfcViewHolder holder) {
    return Preconditions.checkNotNullFromProvides(holder.getView());
  }
}
