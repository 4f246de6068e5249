package fr.lorveto.smartcontestation.configuration.operations

import fr.lorveto.smartcontestation.configuration.operations.infrastructure.OperationsView

/**
 * Class used to hold an OperationsView.
 */
class OperationsViewHolder(val view: OperationsView)
