/*
 * Provides the SaveClaimView by unwrapping a ValueHolder through ClaimSaverFactory.unwrapView, and
 * throws a NullPointerException if that yields null.
 */
package net.norvemex.mescomptes.contact.customerjourneymecontent.step5saveclaim;

import com.elnovex.executordecorator.ValueHolder;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SaveClaimFactory {
  public static SaveClaimView provideSaveClaim(ValueHolder<SaveClaimView> valueHolder) {
    return Preconditions.checkNotNullFromProvides(ClaimSaverFactory.unwrapView(valueHolder));
  }
}
