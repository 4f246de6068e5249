/*
 * Converts a CategoryDonutWidget into a donut chart display model for income or expenses.
 * createDisplayModel first stores in isIncome whether the subtype is INCOME. It then builds the
 * period label, the category segments and the total, and wraps them in a
 * CardLegendDonutDisplayModel along with the budget type, a feature-flag state and a secure-access
 * flag. It returns that model with the resolved title. getTitleRes and buildDonutTotal read
 * isIncome, so they depend on createDisplayModel having set it first.
 */
package net.norvemex.mescomptes.dashboard.presenter;

import android.content.res.Resources;

import java.math.BigDecimal;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import fr.lorveto.aggregation.repository.AuthenticationRepository;
import fr.lorveto.authentication.entity.ActivationResult;
import fr.lorveto.budget.android.common.account.infrastructure.donut.CardLegendDonutDisplayModel;
import fr.lorveto.budget.android.common.account.infrastructure.donut.CategoryGroupDisplayModel;
import fr.lorveto.budget.android.common.account.infrastructure.donut.CategoryGroupTotalDisplayModel;
import fr.lorveto.budget.android.common.account.infrastructure.donut.DonutCategoryGroupDisplayModel;
import fr.lorveto.budget.android.common.account.infrastructure.operation.OperationCategoryRepository;
import fr.lorveto.budget.budget.BudgetType;
import fr.lorveto.core.entity.widget.CategoryDonutWidget;
import fr.lorveto.shared.android.formatter.CurrencyFormatter;
import fr.lorveto.shared.entity.features.FeatureFlag;
import fr.lorveto.shared.entity.features.FeatureFlags;
import fr.lorveto.shared.entity.operation.OperationGroup;

import net.norvemex.mescomptes.R;
import net.norvemex.mescomptes.dashboard.displaymodel.DashboardWidgetDisplayModel;
import net.norvemex.mescomptes.dashboard.displaymodel.DashboardWidgetDisplayModel.DonutWidgetDisplayModel;

import org.threeten.bp.format.DateTimeFormatter;

public class DonutPresenter extends WidgetPresenter<CategoryDonutWidget> {

    /**
     * Null until createDisplayModel runs, so unboxing it earlier in getTitleRes or buildDonutTotal
     * throws a NullPointerException. Because it is a plain field, two builds running at once on
     * one instance would overwrite each other's value.
     */
    public Boolean isIncome;

    public final Resources resources;
    public final CurrencyFormatter formatter;
    public final OperationCategoryRepository operationMapper;

    public final DateTimeFormatter periodFormatter;

    public final AuthenticationRepository authRepository;

    public DonutPresenter(
            Resources resources,
            CurrencyFormatter formatter,
            OperationCategoryRepository operationMapper,
            AuthenticationRepository authRepository
    ) {
        super(CategoryDonutWidget.class);
        this.resources = resources;
        this.formatter = formatter;
        this.operationMapper = operationMapper;
        // A date prints as a two-digit day, a two-digit month and a four-digit year, separated by
        // slashes.
        periodFormatter = DateTimeFormatter.ofPattern("dd/MM/yyyy", Locale.FRANCE);
        this.authRepository = authRepository;
    }

    /**
     * A Success result yields its isActivated value, while a network exception or any other result
     * yields true.
     */
    public final Boolean getSecureAccess() {
        final ActivationResult credentialResult;
        try {
            credentialResult = authRepository.getAuthenticationCredentials();
        } catch (fr.lorveto.shared.network.exception.BnpNetworkException e) {
            return true;
        }
        if (credentialResult instanceof ActivationResult.Success) {
            return ((ActivationResult.Success) credentialResult).isActivated();
        }
        return true;
    }

    /**
     * Builds the display model
     *
     * @param widget the data object
     * @return the display model
     */
    @Override
    public DashboardWidgetDisplayModel createDisplayModel(CategoryDonutWidget widget) {
        int title;

        // Calling equals on the constant keeps a null subtype from throwing; such a widget simply
        // counts as expenses.
        isIncome = CategoryDonutWidget.CategoryDonutSubtype.INCOME.equals(widget.getSubtype());
        title = getTitleRes();

        String dateText = formatPeriod(widget);
        List<CategoryGroupDisplayModel> segments = buildDonutSegments(widget.getOperationGroupList());
        CategoryGroupTotalDisplayModel donutTotal = buildDonutTotal(widget.getCountOperations(), widget.getTotalAmount());

        DonutCategoryGroupDisplayModel donutModel = new DonutCategoryGroupDisplayModel(segments, donutTotal, -1);

        // segments.isEmpty() tells the chart there are no category groups to draw.
        CardLegendDonutDisplayModel chartDisplayModel = new CardLegendDonutDisplayModel(
                widget.getAccountId(),
                dateText,
                title,
                donutModel,
                segments.isEmpty(),
                isIncome ? BudgetType.RECETTES : BudgetType.DEPENSES,
                FeatureFlags.INSTANCE.isEnabled(FeatureFlag.ROP_DEGRADE),
                getSecureAccess()
        );

        // The title id goes into the chart model unchanged, and it is also resolved to a string
        // for the widget.
        return new DonutWidgetDisplayModel(chartDisplayModel, resources.getString(title));
    }

    public final List<CategoryGroupDisplayModel> buildDonutSegments(List<OperationGroup> operationGroups) {
        // Each call creates a new French percent format that keeps up to two decimals: 0.1234
        // becomes 12,34 % and 0.5 becomes 50 %.
        NumberFormat percentageFormat = NumberFormat.getPercentInstance(Locale.FRANCE);
        percentageFormat.setMinimumFractionDigits(0);
        percentageFormat.setMaximumFractionDigits(2);

        List<CategoryGroupDisplayModel> segmentDisplayModel = new ArrayList<>();
        // There is one segment per group, in the order of the incoming list, so an empty list
        // yields no segments.
        for (OperationGroup operationGroup : operationGroups) {
            CategoryGroupDisplayModel operationGroupDisplayModel = new CategoryGroupDisplayModel(
                    operationGroup.getPercentage(),
                    percentageFormat.format(operationGroup.getPercentage()),
                    formatter.formatCurrency(operationGroup.getAmount()),
                    operationGroup.getCount(),
                    operationMapper.getCategory(operationGroup.getCategory()),
                    0,
                    false);

            segmentDisplayModel.add(operationGroupDisplayModel);
        }
        return segmentDisplayModel;
    }

    public final CategoryGroupTotalDisplayModel buildDonutTotal(int countOperations, BigDecimal totalOperations) {
        // The label depends on isIncome: the expense total title unless the widget is income,
        // otherwise the revenue total title.
        return new CategoryGroupTotalDisplayModel(
                formatter.formatCurrency(totalOperations),
                countOperations,
                !isIncome ? R.string.expense_total_title : R.string.revenue_total_title
        );
    }

    public final String formatPeriod(CategoryDonutWidget widget) {
        // Only the start date of the donut period is shown.
        return periodFormatter.format(widget.getDonutPeriod().getFrom());
    }

    public final int getTitleRes() {
        return isIncome ? R.string.widget_income_title : R.string.widget_expense_title;
    }
}
