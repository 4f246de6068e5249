/*
 * Static entry point that builds a PresenterFactory by passing its fourteen arguments unchanged,
 * in the same order, to the factory's constructor. It holds no state and keeps no reference to
 * what it creates.
 */
package net.norvemex.mescomptes.dashboard.presenter;

import android.content.res.Resources;

import fr.lorveto.aggregation.repository.AuthenticationRepository;
import fr.lorveto.budget.android.common.account.infrastructure.operation.OperationCategoryRepository;
import fr.lorveto.comptes.interactors.AccountsInteractor;
import fr.lorveto.core.interactors.advice.AdviceInteractor;
import fr.lorveto.core.interactors.hubsavings.division.DivisionAccountsInteractor;
import fr.lorveto.shared.android.formatter.CurrencyFormatter;
import fr.lorveto.shared.android.managers.DeviceInfoManager;
import fr.lorveto.shared.featureflipper.FeatureFlipper;
import fr.lorveto.shared.session.SessionStore;

import net.norvemex.mescomptes.accountlist.cards.CardListMapper;
import net.norvemex.mescomptes.main.ThemeResolver;

public final class PresenterFactoryCreator {
  /**
   * Each call returns a new factory, so two calls never share a factory instance, though they do
   * share any dependencies passed to both.
   */
  public static PresenterFactory create(
      CurrencyFormatter formatter, 
      org.threeten.bp.Clock clock, 
      ThemeResolver themePicker, 
      Resources resources, 
      DeviceInfoManager appManager, 
      SessionStore sessionManager, 
      CardListMapper accountCardMapper, 
      AccountWidgetPresenter accountPresenter, 
      AdviceInteractor adviceInteractor, 
      OperationCategoryRepository operationMapper, 
      FeatureFlipper featureFlipper, 
      DivisionAccountsInteractor hubSavingsDivision, 
      AccountsInteractor comptesInteractor, 
      AuthenticationRepository repository) {
    // Nothing is checked or defaulted here, so null arguments are passed to the factory as they
    // are.
    return new PresenterFactory(formatter, clock, themePicker, resources, appManager, sessionManager, accountCardMapper, accountPresenter, adviceInteractor, operationMapper, featureFlipper, hubSavingsDivision, comptesInteractor, repository);
  }
}
