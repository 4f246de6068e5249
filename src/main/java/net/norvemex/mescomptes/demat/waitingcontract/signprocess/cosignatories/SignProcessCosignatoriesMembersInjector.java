/*
 * Writes the given CosignatoriesController into the cosignatories activity's controller field
 * directly; a null argument is stored as given.
 */
package net.norvemex.mescomptes.demat.waitingcontract.signprocess.cosignatories;

import fr.lorveto.econsentement.cosignatories.infrastructure.CosignatoriesController;

public final class SignProcessCosignatoriesMembersInjector {
  public static void injectCosignatoriesPresenter(SignProcessCosignatoriesActivity instance,
      CosignatoriesController cosignatoriesPresenter) {
    instance.controller = cosignatoriesPresenter;
  }
}
