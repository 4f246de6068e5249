package fr.lorveto.android.common.account.operation

import fr.lorveto.shared.entity.operation.Operation
import fr.lorveto.shared.featureflipper.FeatureFlipper

/**
 * The label an operation row shows (OperationFactory builds it; OperationItemsMapper reads it):
 * the operation's simplified label when the bank sent one, else its full name, as the ROP
 * transformer labels operations.
 */
class OperationLabelPresenter(private val featureFlipper: FeatureFlipper) {

    fun toLabel(operation: Operation): String = operation.simpleName ?: operation.name
}
