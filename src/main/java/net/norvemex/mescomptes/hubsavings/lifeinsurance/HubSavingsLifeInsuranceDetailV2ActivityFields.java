/*
 * Static setters that let the component write four dependencies into fields of
 * HubSavingsLifeInsuranceDetailV2Activity, so those fields must be visible from this package.
 * injectActivity calls them in a fixed order: synthesis, history, risk modal, then helper, after
 * all base members are set.
 */
package net.norvemex.mescomptes.hubsavings.lifeinsurance;

import fr.lorveto.lifeinsurance.infrastructure.history.HistoryOperationsContractViewModel;
import fr.lorveto.lifeinsurance.infrastructure.synthesis.LifeInsuranceSynthesisViewModel;
import fr.lorveto.lifeinsurance.infrastructure.synthesis.RiskClientFinancialProfileModalViewModel;
import fr.lorveto.shared.android.helper.ProfileResolver;

public final class HubSavingsLifeInsuranceDetailV2ActivityFields {
  /**
   * Writes the history view model into historicalOperationsContractViewModel; the setter says
   * presenter, but the value is a view model.
   */
  public static void setHistoryPresenter(HubSavingsLifeInsuranceDetailV2Activity instance,
      HistoryOperationsContractViewModel historicalOperationsContractViewModel) {
    instance.historicalOperationsContractViewModel = historicalOperationsContractViewModel;
  }

  /**
   * Writes the synthesis view model into lifeInsuranceSynthesisViewModel; like the setter above,
   * it is named for a presenter.
   */
  public static void setSynthesisPresenter(HubSavingsLifeInsuranceDetailV2Activity instance,
      LifeInsuranceSynthesisViewModel lifeInsuranceSynthesisViewModel) {
    instance.lifeInsuranceSynthesisViewModel = lifeInsuranceSynthesisViewModel;
  }

  /**
   * Stores the ProfileResolver, which injectActivity takes from the main component's getHelper, in
   * profileClientHelper.
   */
  public static void setHelper(HubSavingsLifeInsuranceDetailV2Activity instance,
      ProfileResolver profileClientHelper) {
    instance.profileClientHelper = profileClientHelper;
  }

  /**
   * Despite its name, stores the risk client financial profile modal view model in
   * riskClientFinancialProfileModalViewModel, not a use case.
   */
  public static void setSynthesisUseCase(HubSavingsLifeInsuranceDetailV2Activity instance,
      RiskClientFinancialProfileModalViewModel riskClientFinancialProfileModalViewModel) {
    instance.riskClientFinancialProfileModalViewModel = riskClientFinancialProfileModalViewModel;
  }
}
