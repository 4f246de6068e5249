/*
 * Assigns the SignatureStarter, passed as signatureRepository, to a CardUpgradeSignatureActivity's
 * controller field without any null check.
 */
package net.norvemex.mescomptes.cardupgrade.signature;

import fr.lorveto.cardupgrade.signature.infrastructure.SignatureStarter;

public final class SignatureInjector {

  public static void injectSignatureRepository(CardUpgradeSignatureActivity instance,
      SignatureStarter signatureRepository) {
    instance.controller = signatureRepository;
  }

}
