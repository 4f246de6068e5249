/*
 * Mutable container pairing an optional callback product with optional timeslots, both null until
 * assigned.
 */
package fr.lorveto.hubproduct.callback.repository

import fr.lorveto.hubproduct.callback.domain.CallbackProduct
import fr.lorveto.hubproduct.callback.domain.CallbackTimeslots

class CallbackHolder {
    var product: CallbackProduct? = null
    var timeslots: CallbackTimeslots? = null
}
