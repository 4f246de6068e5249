/*
 * Builds the saver for the save-claim step from an executor and a gateway through
 * ClaimSaverFactory.newClaimSaver, and throws a NullPointerException rather than providing a null
 * saver.
 */
package net.norvemex.mescomptes.contact.customerjourneymecontent.step5saveclaim;

import java.util.concurrent.Executor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import fr.lorveto.costumerjourneymecontent.step5saveclaim.infrastructure.ClaimInformationSaver;
import fr.lorveto.costumerjourneymecontent.step5saveclaim.infrastructure.SaveClaimGateway;

public final class Step5InfrastructureFactory {
  public static ClaimInformationSaver provideSaveClaimRepository(Executor executor,
      SaveClaimGateway saveClaimGateway) {
    return Preconditions.checkNotNullFromProvides(ClaimSaverFactory.newClaimSaver(executor, saveClaimGateway));
  }
}
