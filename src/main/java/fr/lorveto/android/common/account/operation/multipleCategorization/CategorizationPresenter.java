/*
 * Drives the multiple-categorization screen. It loads an account's operations grouped by date,
 * tracks which operations the user has selected, applies a chosen category and turns the results
 * into view calls. selectedIds is the shared state: onToggle adds or removes ids, and markSelected
 * checks list items against it. Subclasses decide how operations become list items and what title
 * a selection count gets. A NetworkException is caught in each handler and shown through
 * errorMapper.
 */
package fr.lorveto.android.common.account.operation.multipleCategorization;

import android.content.res.Resources;

import fr.lorveto.android.common.StringResources;
import fr.lorveto.android.common.account.displaymodel.OperationDisplayModel;
import fr.lorveto.android.common.account.operation.OperationItemsMapper;
import fr.lorveto.comptes.android.common.OnlineReviewMarker;
import fr.lorveto.comptes.category.interactors.ModifyCategoryInteractor;
import fr.lorveto.core.common.ErrorProvider;
import fr.lorveto.rop.interactors.RopInteractor;
import fr.lorveto.shared.entity.operation.Category;
import fr.lorveto.shared.entity.operation.Operation;
import fr.lorveto.shared.featureflipper.FeatureFlipper;
import fr.lorveto.shared.network.exception.NetworkException;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public abstract class CategorizationPresenter implements CategorizationListener {

    public final RopInteractor interactor;
    /**
     * Ids of the picked operations in pick order; onToggle adds an id only when it is absent, so
     * each appears at most once.
     */
    public final List<String> selectedIds = new ArrayList<>();
    public final ErrorProvider errorMapper;
    public final MultipleCategorizationView view;
    public final ModifyCategoryInteractor categoryInteractor;
    public FeatureFlipper featureFlipper;
    /**
     * Prepended to a category id to form a string resource name; for example, id 12 gives
     * new_pfm_12.
     */
    public final String resourcePrefix = "new_pfm_";
    public Resources resources;

    public CategorizationPresenter(RopInteractor interactor, ErrorProvider errorMapper, MultipleCategorizationView view,
                                   ModifyCategoryInteractor categoryInteractor, FeatureFlipper featureFlipper, Resources resources) {

        this.interactor = interactor;
        this.errorMapper = errorMapper;
        this.view = view;
        this.categoryInteractor = categoryInteractor;
        this.featureFlipper = featureFlipper;
        this.resources = resources;
    }

    @Override
    public void onLoad(String accountId) {

        // The loader is shown first and hidden in finally, so it goes away on success, on an empty
        // result and on a NetworkException alike; other exceptions still propagate after the hide.
        view.showLoader();
        try {
            Map<org.threeten.bp.LocalDate, List<Operation>> operationMap = interactor.groupOperationsByDate(accountId);
            // With no operations, the view gets a title built from the noOperationTitle string and
            // the current period's day count instead of an empty list.
            if (operationMap.isEmpty()) {
                String reportPeriod = resources.getString(StringResources.noOperationTitle, interactor.getCurrentPeriodDays());
                view.showTitle(reportPeriod);
            } else {
                view.showAccounts(buildOperationItems(operationMap, accountId, OperationItemsMapper.OperationStatus.NONE));
            }
        } catch (NetworkException e) {
            view.showError(errorMapper.toError(e));
        } finally {
            view.hideLoader();
        }
    }

    @Override
    public void onToggle(String operationId, String accountId) {

        try {
            // Only the first selection and the last deselection redraw the lists. On the first
            // selection, selectedType is NONE and nonSelectedType is the operation's type; on the
            // last deselection the two are reversed. For example, selecting A then B redraws once,
            // at A, and deselecting B then A redraws again only when A is removed.
            if (selectedIds.contains(operationId)) {
                selectedIds.remove(operationId);
                if (selectedIds.isEmpty()) {
                    OperationItemsMapper.OperationStatus operationType = getOperationType(operationId, accountId);
                    showOperations(accountId, operationType, OperationItemsMapper.OperationStatus.NONE);
                }
            } else {
                selectedIds.add(operationId);
                if (selectedIds.size() == 1) {
                    OperationItemsMapper.OperationStatus operationType = getOperationType(operationId, accountId);
                    showOperations(accountId, OperationItemsMapper.OperationStatus.NONE, operationType);
                }
            }
        } catch (NetworkException e) {
            view.showError(errorMapper.toError(e));
        }
        // Runs also after a caught NetworkException, so the message reflects the current count;
        // after toggling on A and B it is getTitle(2).
        String title = getTitle(getSelectedCount());
        view.showMessage(title);
    }

    public abstract String getTitle(int selectedCount);

    public int getSelectedCount() {

        return selectedIds.size();
    }

    @Override
    public void onCategory(String category) {

        // Recategorizes with the given category id, then shows one confirmation per returned
        // category and hides the selection message; the loader is hidden in finally whatever the
        // outcome.
        view.showLoader();
        try {
            Map<String, Category> categories;
            categories = categoryInteractor.modifyOperationsCategory(category);
            showCategoryChoices(new ArrayList<>(categories.values()));
            view.hideMessage();
        } catch (NetworkException e) {
            view.showError(errorMapper.toError(e));
        } finally {
            view.hideLoader();
        }

    }

    // Looks up the string resource named after the given category id
    public final String getResourceLabel(String category) {

        // The identifier is looked up in the package of StringResources.packageAnchor; an unknown
        // name gives identifier 0, which Resources.getString rejects with
        // Resources.NotFoundException.
        String categoryResource = resourcePrefix + category;
        categoryResource = resources.getString(resources.getIdentifier(categoryResource, "string",
                resources.getResourcePackageName(StringResources.packageAnchor)));
        return categoryResource;
    }

    /**
     * An operation whose isPositive() is true counts as EARNING and any other as EXPENSE; a
     * NetworkException from the lookup reaches the caller.
     */
    public OperationItemsMapper.OperationStatus getOperationType(String operationId, String accountId) throws NetworkException {

        Operation operation = interactor.findOperation(operationId, accountId);
        return operation.isPositive() ? OperationItemsMapper.OperationStatus.EARNING : OperationItemsMapper.OperationStatus.EXPENSE;
    }

    public abstract List<OnlineReviewMarker> buildOperationItems(Map<org.threeten.bp.LocalDate, List<Operation>> operationMap,
                                                                 String accountId, OperationItemsMapper.OperationStatus operationStatus);

    /**
     * Mutates the items in place and returns the same list: each OperationDisplayModel entry is
     * checked exactly when its id is in selectedIds, and other entries are left as they are.
     */
    public final List<OnlineReviewMarker> markSelected(List<OnlineReviewMarker> items) {

        for (OnlineReviewMarker item : items) {
            if (item instanceof OperationDisplayModel) {
                OperationDisplayModel operation = (OperationDisplayModel) item;
                operation.getOperationDisplayModel().setChecked(selectedIds.contains(operation.getOperationDisplayModel().getId()));
            }
        }
        return items;
    }

    /**
     * One showConfirmation per category, with parent and own labels resolved through
     * getResourceLabel; multiple is true when more than one came back, so two categories give two
     * calls, both with multiple true.
     */
    public final void showCategoryChoices(List<Category> categories) {

        for (Category category : categories) {
            String parent = String.valueOf(category.getParentCategoryId());
            String child = String.valueOf(category.getCategoryId());
            parent = getResourceLabel(parent);
            child = getResourceLabel(child);
            boolean multiple = categories.size() > 1;
            view.showConfirmation(multiple, parent, child);
        }
    }

    /**
     * Reloads the grouped operations and overlays pending categories. It then builds the list once
     * for selectedType and once for nonSelectedType, marking selection on both.
     */
    public final void showOperations(String accountId, OperationItemsMapper.OperationStatus selectedType, OperationItemsMapper.OperationStatus nonSelectedType) {

        try {
            Map<org.threeten.bp.LocalDate, List<Operation>> operationMap = interactor.groupOperationsByDate(accountId);
            operationMap = categoryInteractor.applyPendingCategories(operationMap);
            List<OnlineReviewMarker> items = buildOperationItems(operationMap, accountId, selectedType);
            items = markSelected(items);
            List<OnlineReviewMarker> nonSelectedItems = buildOperationItems(operationMap, accountId, nonSelectedType);
            nonSelectedItems = markSelected(nonSelectedItems);
            // The nonSelectedType list goes before the selectedType list, matching
            // showCategorization's parameter order.
            view.showCategorization(nonSelectedItems, items, nonSelectedType, interactor.isAccountListed(accountId));
        } catch (NetworkException e) {
            view.showError(errorMapper.toError(e));
        }
    }
}
