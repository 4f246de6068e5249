package net.norvemex.mescomptes.account.operations.multipleCategorization

import android.content.res.Resources
import fr.lorveto.android.common.account.operation.OperationItemsMapper.OperationStatus
import fr.lorveto.android.common.account.operation.multipleCategorization.CategorizationPresenter
import fr.lorveto.android.common.account.operation.multipleCategorization.MultipleCategorizationView
import fr.lorveto.comptes.android.common.OnlineReviewMarker
import fr.lorveto.comptes.category.interactors.ModifyCategoryInteractor
import fr.lorveto.core.common.ErrorProvider
import fr.lorveto.rop.interactors.RopInteractor
import fr.lorveto.shared.entity.operation.Category
import fr.lorveto.shared.entity.operation.Operation
import fr.lorveto.shared.featureflipper.FeatureFlipper
import net.norvemex.mescomptes.R
import net.norvemex.mescomptes.account.operations.OperationDisplayMapper
import org.threeten.bp.LocalDate

/**
 * The app's categorization presenter (MultipleCategoriesActivity): the account's operations grouped by
 * date with the selected ones marked, and the selection count as title.
 */
class MultipleCategorizationPresenter(
    private val operationDisplayMapper: OperationDisplayMapper,
    interactor: RopInteractor,
    errorMapper: ErrorProvider,
    view: MultipleCategorizationView,
    categoryInteractor: ModifyCategoryInteractor,
    featureFlipper: FeatureFlipper,
    resources: Resources
) : CategorizationPresenter(interactor, errorMapper, view, categoryInteractor, featureFlipper, resources) {

    override fun getTitle(selectedCount: Int): String =
        resources.getQuantityString(R.plurals.multiple_categorization_selected, selectedCount, selectedCount)

    override fun buildOperationItems(
        operationMap: Map<LocalDate, List<Operation>>,
        accountId: String,
        operationStatus: OperationStatus
    ): List<OnlineReviewMarker> =
        operationDisplayMapper.buildItemsGroupedByDate(operationMap, selectedIds, accountId, operationStatus)

    /**
     * The category picked for an operation goes to every selected operation (and to that one); they are
     * saved by onCategory.
     */
    override fun onSelect(operationId: String, category: Category) {
        categoryInteractor.putCategories((selectedIds + operationId).distinct(), category)
    }
}
