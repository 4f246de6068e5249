/*
 * Gives DropdownListActivity its save facade by assigning the argument straight to saveController.
 */
package net.norvemex.mescomptes.beneficiary.modification.prepare.dropdownlist;

import fr.lorveto.beneficiaries.modification.infrastructure.save.SaveFacade;

public final class DropdownListInjector {
  public static void injectSaveInfrastructure(DropdownListActivity instance,
      SaveFacade controller) {
    instance.saveController = controller;
  }
}
