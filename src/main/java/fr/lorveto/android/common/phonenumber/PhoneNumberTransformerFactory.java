/*
 * Supplies the PhoneNumberStatusMapper from the static
 * PhoneNumberStatusModule.createStatusTransformer; it takes no inputs and throws if that call
 * returns null.
 */
package fr.lorveto.android.common.phonenumber;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import fr.lorveto.bellaren.network.transformer.PhoneNumberStatusMapper;

public final class PhoneNumberTransformerFactory {
  public static PhoneNumberStatusMapper createStatusMapper() {
    return Preconditions.checkNotNullFromProvides(PhoneNumberStatusModule.createStatusTransformer());
  }
}
