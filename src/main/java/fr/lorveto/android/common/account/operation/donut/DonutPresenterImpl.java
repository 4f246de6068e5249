package fr.lorveto.android.common.account.operation.donut;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import fr.lorveto.android.common.StringResources;
import fr.lorveto.android.common.account.operation.OperationItemsMapper;
import fr.lorveto.budget.android.common.account.infrastructure.donut.CategoryGroupDisplayModel;
import fr.lorveto.budget.android.common.account.infrastructure.donut.CategoryGroupTotalDisplayModel;
import fr.lorveto.budget.android.common.account.infrastructure.donut.DonutCategoryGroupDisplayModel;
import fr.lorveto.budget.android.common.account.infrastructure.operation.AccountOperation;
import fr.lorveto.budget.android.common.account.infrastructure.operation.OperationCategoryRepository;
import fr.lorveto.budget.budget.BudgetType;
import fr.lorveto.comptes.android.common.OnlineReviewMarker;
import fr.lorveto.core.common.ErrorProvider;
import fr.lorveto.rop.interactors.PeriodOperationReports;
import fr.lorveto.rop.interactors.RopInteractorException;
import fr.lorveto.shared.entity.features.FeatureFlag;
import fr.lorveto.shared.entity.features.FeatureFlags;
import fr.lorveto.shared.entity.operation.Category;
import fr.lorveto.shared.entity.operation.DonutPeriod;
import fr.lorveto.shared.entity.operation.Operation;
import fr.lorveto.shared.entity.operation.OperationGroup;
import fr.lorveto.shared.android.formatter.CurrencyFormatter;
import fr.lorveto.shared.android.formatter.DateFormatter;
import fr.lorveto.shared.featureflipper.FeatureDisabledException;
import fr.lorveto.shared.network.exception.BnpNetworkException;

public class DonutPresenterImpl implements DonutPresenter {

  public String accountId;
  /**
   * Kept across loadDonut calls; only when it is still null is the current month period fetched.
   */
  public DonutPeriod period;
  public BudgetType operationType;
  /**
   * Filtered category or null; loadDonut resets it, so after a reload any category filters instead
   * of toggling off.
   */
  public AccountOperation selectedCategory;
  public final CurrencyFormatter amountFormatter;
  public final OperationCategoryRepository categoryMapper;
  public final ErrorProvider appContext;
  public final DonutView view;
  public final PeriodOperationReports interactor;
  public OperationItemsMapper operationsMapper;
  public NumberFormat percentFormat;
  public final DateFormatter dateFormatter;

  public DonutPresenterImpl(
      DonutView view,
      OperationCategoryRepository categoryMapper,
      CurrencyFormatter amountFormatter,
      ErrorProvider appContext,
      PeriodOperationReports operationsInteractor,
      OperationItemsMapper operationItemsMapper,
      DateFormatter dateFormatter) {
    this.view = view;
    this.categoryMapper = categoryMapper;
    this.amountFormatter = amountFormatter;
    this.appContext = appContext;
    this.interactor = operationsInteractor;
    this.operationsMapper = operationItemsMapper;
    this.dateFormatter = dateFormatter;
  }

  @Override
  public void loadDonut(String accountId, BudgetType budgetType) {
    this.accountId = accountId;
    this.operationType = budgetType;
    this.selectedCategory = null;
    try {
      // The flag check throws into the FeatureDisabledException handler below, so the view gets an
      // info message and nothing is fetched.
      if (FeatureFlags.INSTANCE.isEnabled(FeatureFlag.ROP_DEGRADE)) {
        throw new FeatureDisabledException();
      }

      if (this.period == null) {
        this.period = interactor.currentMonthPeriod(accountId);
      }

      updateHeader();
      List<OperationGroup> operationGroups =
          interactor.summarizeByCategory(accountId, isIncome(), this.period);
      List<CategoryGroupDisplayModel> donutItems = toDonutItems(operationGroups);
      CategoryGroupTotalDisplayModel donutSummary = buildDonutSummary(operationGroups, null);
      // Index -1 means no slice is selected; the donut model is not put into displayItems, which
      // hold only the category rows.
      DonutCategoryGroupDisplayModel donutDisplayModel =
          new DonutCategoryGroupDisplayModel(donutItems, donutSummary, -1);

      List<OnlineReviewMarker> displayItems = new ArrayList<>();
      displayItems.addAll(donutItems);

      view.showDonut(donutDisplayModel, displayItems, false);
    } catch (RopInteractorException e) {
      view.showErrorMessage(
          operationType == BudgetType.DEPENSES
              ? StringResources.donut_expenses_unavailable
              : StringResources.donut_incomes_unavailable);
    } catch (FeatureDisabledException e) {
      view.showInfoMessage(StringResources.feature_unavailable);
    } catch (BnpNetworkException e) {
      view.showError(appContext.toError(e));
    }
  }

  @Override
  public void filterByCategory(final AccountOperation category) {

    // Filtering needs the account stored by loadDonut; without it an error built from an
    // IllegalStateException is shown and nothing is fetched.
    if (accountId == null) {
      view.showError(
          appContext.toError(
              new IllegalStateException("donut was never loaded before filtering")));
      return;
    }
    // A null category or the one already selected reloads the unfiltered donut, which also clears
    // selectedCategory, so filtering twice on the same category turns the filter off.
    if (category == null || (selectedCategory != null && selectedCategory.equals(category))) {
      loadDonut(accountId, operationType);
      return;
    }
    // Set before fetching, so a network failure below leaves this category selected.
    selectedCategory = category;
    try {

      Map<org.threeten.bp.LocalDate, List<Operation>> operations =
          interactor.groupByDate(accountId, isIncome(), category.category(), period);
      // The chosen category's operations, grouped by date, become the list rows; the mapper is
      // told there are no more operations to load and no status.
      List<OnlineReviewMarker> items =
          operationsMapper.buildItems(
              operations,
              false,
              OperationItemsMapper.MoreOperationState.NO_MORE_OPERATION,
              accountId,
              OperationItemsMapper.OperationStatus.NONE);

      // Two summaries: the full one draws every slice, the filtered one supplies the single row
      // passed with the selection.
      List<OperationGroup> operationGroups =
          interactor.summarizeByCategory(accountId, isIncome(), this.period);
      List<OperationGroup> filteredOperationGroups =
          interactor.filterSummariesByCategory(
              accountId, isIncome(), category.category(), this.period);
      CategoryGroupTotalDisplayModel donutSummary =
          buildDonutSummary(operationGroups, category.category());
      List<CategoryGroupDisplayModel> donutItems = toDonutItems(operationGroups);
      // For slices [food, transport, rent] and transport chosen this gives 1; it stays -1 if no
      // slice matches.
      int selectedItemIndex = -1;
      for (int i = 0; i < donutItems.size(); i++) {
        CategoryGroupDisplayModel donutItem = donutItems.get(i);
        if (donutItem.getCategory().equals(category)) {
          selectedItemIndex = i;
          break;
        }
      }
      DonutCategoryGroupDisplayModel donutDisplayModel =
          new DonutCategoryGroupDisplayModel(donutItems, donutSummary, selectedItemIndex);

      List<OnlineReviewMarker> displayItems = new ArrayList<>();
      displayItems.addAll(items);

      List<CategoryGroupDisplayModel> filteredDonutItems =
          toDonutItems(filteredOperationGroups);

      updateHeader();
      // The view changes only when the filtered summary has an entry; otherwise just the header is
      // refreshed.
      if(filteredDonutItems.size() > 0) {
        CategoryGroupDisplayModel filteredItem = filteredDonutItems.get(0);
        view.showFilteredDonut(donutDisplayModel, filteredItem, displayItems);
      }
    } catch (BnpNetworkException e) {
      view.showError(appContext.toError(e));
    }
  }

  @Override
  public void nextPeriod() {
    // Both navigation methods derive the new period from the current one, so loadDonut must have
    // set it; the reload then clears any filter.
    this.period = interactor.nextMonthPeriod(this.period);
    loadDonut(accountId, operationType);
  }

  @Override
  public void previousPeriod() {
    this.period = interactor.previousMonthPeriod(this.period);
    loadDonut(accountId, operationType);
  }

  public final void updateHeader() throws BnpNetworkException {
    // The interactor decides both flags from the period and the account; the label is the period
    // start as month and year text, with only its first character upper-cased.
    boolean canGoNext = interactor.isPeriodEndBeforeNextDate(this.period, accountId);
    boolean canGoPrevious = interactor.isPeriodEndAfterDate(this.period, accountId);
    String periodText =
        org.apache.commons.lang3.StringUtils.capitalize(
            dateFormatter.formatFullYearMonthText(this.period.getFrom()));

    view.showHeader(canGoNext, canGoPrevious, periodText);
  }

  /**
   * Built once, French locale, zero to two fraction digits; the percent instance multiplies by
   * 100, so 0.256 gives 25,6 and 0.5 gives 50, each with a percent sign.
   */
  public final NumberFormat getPercentFormat() {
    if (this.percentFormat == null) {
      this.percentFormat = NumberFormat.getPercentInstance(Locale.FRANCE);
      percentFormat.setMinimumFractionDigits(0);
      percentFormat.setMaximumFractionDigits(2);
    }
    return percentFormat;
  }

  /**
   * Maps each group, in order, to one row with raw and formatted percentage, formatted amount,
   * count, mapped category, then 0 and false; an empty list gives an empty list.
   */
  public final List<CategoryGroupDisplayModel> toDonutItems(final List<OperationGroup> operationGroups) {
    List<CategoryGroupDisplayModel> donutItems = new ArrayList<>();
    for (OperationGroup groupOp : operationGroups) {
      donutItems.add(
          new CategoryGroupDisplayModel(
              groupOp.getPercentage(),
              getPercentFormat().format(groupOp.getPercentage()),
              amountFormatter.formatCurrency(groupOp.getAmount()),
              groupOp.getCount(),
              categoryMapper.getCategory(groupOp.getCategory()),
              0,
              false));
    }
    return donutItems;
  }

  /**
   * Total and count come from the interactor for the filter: loadDonut passes null,
   * filterByCategory the chosen category. DEPENSES gets the expenses label, anything else the
   * incomes label.
   */
  public final CategoryGroupTotalDisplayModel buildDonutSummary(
      final List<OperationGroup> operationGroups, Category categoryFilter) {

    return new CategoryGroupTotalDisplayModel(
        amountFormatter.formatCurrency(
            interactor.sumAmountByCategory(operationGroups, categoryFilter)),
        interactor.countByCategory(operationGroups, categoryFilter),
        operationType == BudgetType.DEPENSES
            ? StringResources.donut_expenses_total_label
            : StringResources.donut_incomes_total_label);
  }

  /**
   * Only RECETTES counts as income; any other value, including null before the first load, gives
   * false.
   */
  public final boolean isIncome() {
    return this.operationType == BudgetType.RECETTES;
  }
}
