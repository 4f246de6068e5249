/*
 * Supplies AddInternationalBeneficiaryInformationActivity with seven collaborators through one
 * static method per field, each writing its argument directly into a field of the activity. The
 * methods are independent of each other and of call order. Calling one twice keeps only the last
 * value, and nothing here checks for null.
 */
package net.norvemex.mescomptes.beneficiary.international.information;

import fr.lorveto.appreview.ReviewPrompt;
import fr.lorveto.beneficiaries.configuration.infrastructure.BeneficiaryValidationFacade;
import fr.lorveto.beneficiaries.international.information.common.infrastruture.InformationGateway;
import fr.lorveto.beneficiaries.international.information.init.infrastructure.InitInteractorProxy;
import fr.lorveto.beneficiaries.international.information.loadselectedlistvalue.infrastucture.LoadSelectedListController;
import fr.lorveto.beneficiaries.international.information.save.infrastructure.SaveInformationPresenter;
import fr.lorveto.beneficiaries.international.information.validation.infrastructure.ValidationController2;

public final class AddInternationalBeneficiaryInformationInjector {
  public static void injectInitInfrastructure(
      AddInternationalBeneficiaryInformationActivity instance, InitInteractorProxy infrastructure) {
    // The init proxy lands in initController, not in a field named after the proxy type.
    instance.initController = infrastructure;
  }

  public static void injectSaveInfrastructure(
      AddInternationalBeneficiaryInformationActivity instance,
      SaveInformationPresenter infrastructure) {
    instance.saveController = infrastructure;
  }

  public static void injectLoadSelectedListValueInfrastructure(
      AddInternationalBeneficiaryInformationActivity instance,
      LoadSelectedListController infrastructure) {
    instance.loadController = infrastructure;
  }

  public static void injectValidationInfrastructure(
      AddInternationalBeneficiaryInformationActivity instance,
      ValidationController2 infrastructure) {
    instance.validationController = infrastructure;
  }

  public static void injectCommonInfrastructure(
      AddInternationalBeneficiaryInformationActivity instance, InformationGateway infrastructure) {
    // The information gateway is stored in authenticationModeValidationController, so code reading
    // that field receives this gateway.
    instance.authenticationModeValidationController = infrastructure;
  }

  public static void injectConfiguration(AddInternationalBeneficiaryInformationActivity instance,
      BeneficiaryValidationFacade controller) {
    // The validation facade goes to the plain controller field, which is separate from the
    // validationController field set above.
    instance.controller = controller;
  }

  public static void injectAppReview(AddInternationalBeneficiaryInformationActivity instance,
      ReviewPrompt infrastructure) {
    instance.appReviewWrapper = infrastructure;
  }
}
