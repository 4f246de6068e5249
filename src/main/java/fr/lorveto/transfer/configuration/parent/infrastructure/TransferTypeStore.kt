/*
 * Holds whether the current transfer is a unit transfer. Reading it before the first assignment
 * throws IllegalStateException.
 */
package fr.lorveto.transfer.configuration.parent.infrastructure

import kotlin.properties.Delegates

class TransferTypeStore {

    var currentTransferTypeIsUnit: Boolean by Delegates.notNull()
}
