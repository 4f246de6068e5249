/*
 * Turns a CategoryWidget into a list-style summary of income or expenses by category.
 * createDisplayModel takes the title, the empty-state layout and the 'others' label from the
 * subtype. It builds one item per operation group through buildCategories, appends an 'others'
 * item when the widget has a remaining amount, and then chooses the illustration layout. Every
 * item comes from createCategoryItem, which formats the absolute amount and computes its share of
 * the total. The 'others' item reuses that method through a hand-made AccountOperation that
 * carries a colour resource and a label resource.
 */
package net.norvemex.mescomptes.dashboard.presenter;

import android.content.res.Resources;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import fr.lorveto.budget.android.common.account.infrastructure.operation.AccountOperation;
import fr.lorveto.budget.android.common.account.infrastructure.operation.OperationCategoryRepository;
import fr.lorveto.core.entity.widget.CategoryWidget;
import fr.lorveto.shared.android.formatter.CurrencyFormatter;
import fr.lorveto.shared.entity.features.FeatureFlag;
import fr.lorveto.shared.entity.features.FeatureFlags;
import fr.lorveto.shared.entity.operation.Category;
import fr.lorveto.shared.entity.operation.OperationGroup;
import fr.lorveto.shared.session.SessionStore;

import net.norvemex.mescomptes.R;
import net.norvemex.mescomptes.account.operations.OperationCategoryMapper;
import net.norvemex.mescomptes.dashboard.displaymodel.DashboardWidgetDisplayModel;

import org.threeten.bp.format.DateTimeFormatter;

public class ExpenseSummaryPresenter extends WidgetPresenter<CategoryWidget> {

    public final Resources resources;
    public final CurrencyFormatter formatter;
    public final SessionStore sessionManager;

    public ExpenseSummaryPresenter(Resources resources, CurrencyFormatter formatter, SessionStore sessionManager) {
        super(CategoryWidget.class);
        this.resources = resources;
        this.formatter = formatter;
        this.sessionManager = sessionManager;
    }

    /**
     * Creation d'un item de groupe d'opérations (avion, métro, etc...)
     *
     * @param amount          montant de la catégorie (ex 978.54)
     * @param totalAmount     montant total des categories
     * @param operationGroups nom du groupe d'operations (ex Avion)
     * @return object affichable a la vue
     */
    public final DashboardWidgetDisplayModel.CategoryWidgetDisplayModel.OperationGroupCategoryDisplayModel createCategoryItem(
        final BigDecimal totalAmount,
        final BigDecimal amount,
        final AccountOperation operationGroups
    ) {
        // The absolute value is shown, so negative amounts print without a minus sign.
        final String formattedAmount = this.formatter.formatCurrency(amount.abs());

        // This is the share of the total as a float, with the sign kept: 978.54 out of 1957.08
        // gives 0.5, and -250 out of -1000 gives 0.25. Because this is float division, a zero
        // total gives Infinity or NaN rather than an exception.
        final float ratio = amount.floatValue() / totalAmount.floatValue();

        // The description fills the dashboard_category_description format with the string whose
        // resource id getYear returns on the operation; for the others item, that id is the label
        // passed to createOthersItem.
        return new DashboardWidgetDisplayModel.CategoryWidgetDisplayModel.OperationGroupCategoryDisplayModel(operationGroups,
                                                                                               String.format(
                                                                                                   this.resources.getString(
                                                                                                       R.string.dashboard_category_description),
                                                                                                   this.resources.getString(
                                                                                                       operationGroups.getYear())
                                                                                               ),
                                                                                               formattedAmount,
                                                                                               ratio

        );
    }

    /**
     * Construction de la liste d'elements d'affichage des groupes d'opération
     *
     * @param operationGroups la liste de groupes d'opérations
     * @param totalAmount le montant total
     * @return la liste
     */
    public final List<DashboardWidgetDisplayModel.CategoryWidgetDisplayModel.OperationGroupCategoryDisplayModel> buildCategories(
        final List<OperationGroup> operationGroups,
        final BigDecimal totalAmount
    ) {
        final List<DashboardWidgetDisplayModel.CategoryWidgetDisplayModel.OperationGroupCategoryDisplayModel> operationGroupCategoryDisplayModelList = new ArrayList<>();

        // The category mapper is rebuilt on every call from the current profile segment, so
        // category labels follow the session's segment.
        try {
            final OperationCategoryRepository operationMapper = new OperationCategoryMapper(this.resources,
                                                                                            this.sessionManager.getProfile()
                                                                                                               .getSegment());
            for (final OperationGroup operationGroup : operationGroups) {
                // recuperation de la version aggrégée
                final AccountOperation operationCategory = operationMapper.getCategory(operationGroup.getCategory());

                operationGroupCategoryDisplayModelList.add(createCategoryItem(totalAmount,
                                                                              operationGroup.getAmount(),
                                                                              operationCategory
                ));
            }
        } catch (final SessionStore.SessionException sessionException) {
        }

        // If a SessionException is thrown, the catch keeps the list as built so far, which may be
        // empty, and that list is returned without an error.
        return operationGroupCategoryDisplayModelList;
    }

    /**
     * Builds the display model
     *
     * @param widget the data object
     * @return the display model
     */
    @Override
    public DashboardWidgetDisplayModel createDisplayModel(final CategoryWidget widget) {
        // In the French locale, MMMM gives the full month name in lower case, and capitalize later
        // upper-cases only its first letter.
        final DateTimeFormatter dateFormatter = DateTimeFormatter.ofPattern("MMMM yyyy", Locale.FRANCE);

        final String title;
        final int othersLabel;

        // Calling equals on the constant means a null subtype is treated as income.
        final boolean expenseTheme = CategoryWidget.CategoryWidgetSubtype.EXPENSE.equals(widget.getSubtype());
        final Integer nothingLayout;
        if (expenseTheme) {
            title = this.resources.getString(R.string.widget_expense_title);
            nothingLayout = R.layout.widget_expense_nothing;
            othersLabel = R.string.widget_expense_others;
        } else {
            title = this.resources.getString(R.string.widget_income_title);
            nothingLayout = R.layout.widget_income_nothing;
            othersLabel = R.string.widget_income_others;
        }

        // buildCategories returns a mutable ArrayList, so the others item can be appended below.
        final List<DashboardWidgetDisplayModel.CategoryWidgetDisplayModel.OperationGroupCategoryDisplayModel> operationGroupCategoryDisplayModelList = buildCategories(
            widget.getOperationGroupList(),
            widget.getTotalAmount()
        );

        // The others item appears only when a remaining amount is present, and it always comes
        // after the category items.
        if (widget.getRemainingAmount() != null) {
            operationGroupCategoryDisplayModelList.add(createOthersItem(
                widget.getTotalAmount(),
                widget.getRemainingAmount(),
                othersLabel
            ));
        }
        // The displayed total is the absolute total amount. The illustration is chosen in this
        // order: the disabled layout whenever ROP_DEGRADE is on; otherwise the theme's nothing
        // layout if the widget has no operation groups; otherwise widget_expense_nothing for both
        // themes. Emptiness is tested on the widget's own group list, not on the built items, so
        // an others item does not count.
        return new DashboardWidgetDisplayModel.CategoryWidgetDisplayModel(
                widget.getAccountId(),
                widget.getSubtype(),
                title,
                org.apache.commons.lang3.StringUtils.capitalize(dateFormatter.format(widget.getToday())),
                this.formatter.formatCurrency(widget.getTotalAmount().abs()),
                operationGroupCategoryDisplayModelList,
                /*
                Il faut également s'assurer que les widgets rendent le layout correspondant lorsqu'il n'y a pas de
                données (R.layout.widget_XXXXX_nothing), notamment au chargement (la liste est alors vide).
                 */
                FeatureFlags.INSTANCE.isEnabled(FeatureFlag.ROP_DEGRADE) ? R.layout.widget_expense_disabled :
                        widget.getOperationGroupList().isEmpty() ? nothingLayout : R.layout.widget_expense_nothing // illustrationId
        );
    }

    /**
     * Creation d'un item de groupe d'autres (solde total - montant des groupe d'opérations)
     *
     * @param totalAmount      montant total des categories
     * @param relatedOtherAmount montant restant
     * @return object affichable a la vue
     */
    public final DashboardWidgetDisplayModel.CategoryWidgetDisplayModel.OperationGroupCategoryDisplayModel createOthersItem(
        final BigDecimal totalAmount,
        final BigDecimal relatedOtherAmount,
        final int titleRes
    ) {

        // Reusing createCategoryItem gives the others row the same formatting and ratio as the
        // other rows; for example, 200 remaining out of a 1000 total gives 0.2.
        return createCategoryItem(
                totalAmount,
                relatedOtherAmount,
                new AccountOperation() {
                    @Override
                    public int getDay() {
                        // Here getDay carries the colour resource for the others category.
                        return R.color.category_others;
                    }

                    @Override
                    public int getMonth() {
                        return 0;
                    }

                    @Override
                    public int getYear() {
                        // Here getYear carries the label resource, which createCategoryItem
                        // resolves for the description.
                        return titleRes;
                    }

                    @Override
                    public Category category() {
                        // The category is the shared OTHER category from Category's companion.
                        return Category.Companion.getOTHER();
                    }
                }
        );
    }

}
