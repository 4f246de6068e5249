/*
 * Static setters that fill the four presenter fields of BeneficiaryCodeActivationActivity, each
 * writing its argument into one public field without checks. The two holders carry the activity as
 * the view the presenters answer to. The two presenters receive the screen's requests, such as
 * sending, submitting or activating a code.
 */
package net.norvemex.mescomptes.transfer.beneficiary.activation;

import com.elnovex.executordecorator.ValueHolder;

import fr.lorveto.transfer.beneficiary.activation.infrastructure.ActivationService;
import fr.lorveto.transfer.beneficiary.activation.infrastructure.BeneficiaryCodeActivationView;
import fr.lorveto.transfer.beneficiary.codedemand.infrastructure.CodeDemandGateway;
import fr.lorveto.transfer.beneficiary.codedemand.infrastructure.CodeDemandView;

public final class BeneficiaryCodeActivationInjector {

  /**
   * This holder is set to the activity in onStart and to null in onStop, so it must be injected
   * before onStart runs.
   */
  public static void setCodeDemandPresenterHolder(BeneficiaryCodeActivationActivity activity,
                                                  ValueHolder<CodeDemandView> codeDemandPresenterHolder) {
    activity.codeDemandPresenterHolder = codeDemandPresenterHolder;
  }

  public static void setCodeDemandPresenter(BeneficiaryCodeActivationActivity activity,
                                            CodeDemandGateway codeDemandPresenter) {
    // Receives the new-code requests made from the code-not-received link and from the mail resend
    // dialog.
    activity.codeDemandPresenter = codeDemandPresenter;
  }

  public static void setActivationPresenterHolder(BeneficiaryCodeActivationActivity activity,
                                                  ValueHolder<BeneficiaryCodeActivationView> activationPresenterHolder) {
    activity.activationPresenterHolder = activationPresenterHolder;
  }

  public static void setActivationPresenter(BeneficiaryCodeActivationActivity activity,
                                            ActivationService activationPresenter) {
    // Receives sendActivationCode from startActivation and activate from the validate button.
    activity.activationPresenter = activationPresenter;
  }
}
