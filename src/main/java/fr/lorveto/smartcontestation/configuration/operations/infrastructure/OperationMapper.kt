/*
 * Converts a domain transaction into an operation list entry. It formats the date with its year
 * and resolves the type text to an enum value.
 */
package fr.lorveto.smartcontestation.configuration.operations.infrastructure

import fr.lorveto.shared.android.formatter.DateFormatter
import fr.lorveto.smartcontestation.common.domain.Transaction2

class OperationMapper(
  private val dateFormatter: DateFormatter
) {

  fun toEntry(operation: Transaction2): OperationListItem = OperationListItem.Entry(
      date = dateFormatter.formatCompleteWithYear(operation.date),
      code = operation.code,
      operationLabel = operation.label,
      merchantName = operation.merchantName,
      amount = operation.amount,
      type = parseOperationType(operation.type),
      isSelected = operation.selected
  )

  /**
   * Matching ignores case, so "retrait" gives RETRAIT; any unmatched text throws
   * IllegalStateException rather than returning null.
   */
  fun parseOperationType(operationType: String) = OperationType.values()
      .firstOrNull { it.name.equals(operationType, true) }
      ?: throw IllegalStateException("No operationType found for $operationType")

}
