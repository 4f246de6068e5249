/*
 * Dagger factory that builds an OperationDisplayMapper from seven providers. get resolves every
 * provider at call time and passes the results to newInstance, which calls the mapper constructor
 * with the arguments in the order declared here. create and the constructor only store the
 * providers. Nothing is cached, so each get call constructs a new mapper, though the dependencies
 * it receives may be shared, depending on how each provider is scoped.
 */
package net.norvemex.mescomptes.account.operations;

import android.content.res.Resources;

import javax.inject.Provider;

import dagger.internal.Factory;

import fr.lorveto.android.common.account.operation.OperationLabelPresenter;
import fr.lorveto.budget.android.common.account.infrastructure.operation.OperationCategoryRepository;
import fr.lorveto.comptes.interactors.AccountsInteractor2;
import fr.lorveto.shared.android.formatter.CurrencyFormatter;
import fr.lorveto.shared.android.formatter.DateFormatter;
import fr.lorveto.shared.featureflipper.FeatureFlipper;

public final class OperationsFactory implements Factory<OperationDisplayMapper> {
  public final Provider<DateFormatter> formatter;

  public final Provider<CurrencyFormatter> dateFormatter;

  public final Provider<OperationCategoryRepository> operationMapper;

  public final Provider<OperationLabelPresenter> accountOperations;

  public final Provider<AccountsInteractor2> interactor;

  public final Provider<FeatureFlipper> featureFlipper;

  public final Provider<Resources> resources;

  public OperationsFactory(Provider<DateFormatter> formatter,
      Provider<CurrencyFormatter> dateFormatter,
      Provider<OperationCategoryRepository> operationMapper,
      Provider<OperationLabelPresenter> accountOperations,
      Provider<AccountsInteractor2> interactor,
      Provider<FeatureFlipper> featureFlipper,
      Provider<Resources> resources) {
    this.formatter = formatter;
    this.dateFormatter = dateFormatter;
    this.operationMapper = operationMapper;
    this.accountOperations = accountOperations;
    this.interactor = interactor;
    this.featureFlipper = featureFlipper;
    this.resources = resources;
  }

  @Override
  public OperationDisplayMapper get() {
    // Positions follow the constructor's parameter types: DateFormatter, CurrencyFormatter,
    // OperationCategoryRepository, OperationLabelPresenter, AccountsInteractor2, FeatureFlipper,
    // Resources. Reordering any argument here or in newInstance breaks the match.
    return newInstance(formatter.get(), dateFormatter.get(), operationMapper.get(), accountOperations.get(), interactor.get(), featureFlipper.get(), resources.get());
  }

  public static OperationsFactory create(Provider<DateFormatter> formatter,
      Provider<CurrencyFormatter> dateFormatter,
      Provider<OperationCategoryRepository> operationMapper,
      Provider<OperationLabelPresenter> accountOperations,
      Provider<AccountsInteractor2> interactor,
      Provider<FeatureFlipper> featureFlipper,
      Provider<Resources> resources) {
    return new OperationsFactory(formatter, dateFormatter, operationMapper, accountOperations, interactor, featureFlipper, resources);
  }

  /**
   * Static, so code that already holds the dependencies can build the mapper without any
   * providers.
   */
  public static OperationDisplayMapper newInstance(DateFormatter formatter,
      CurrencyFormatter dateFormatter,
      OperationCategoryRepository operationMapper,
      OperationLabelPresenter accountOperations,
      AccountsInteractor2 interactor,
      FeatureFlipper featureFlipper,
      Resources resources) {
    return new OperationDisplayMapper(formatter, dateFormatter, operationMapper, accountOperations, interactor, featureFlipper, resources);
  }
}
