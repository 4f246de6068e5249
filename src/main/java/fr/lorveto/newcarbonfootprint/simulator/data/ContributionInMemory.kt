/*
 * Mutable contribution state read by ContributionRequestMapper; every field starts null or zero,
 * with no synchronization.
 */
package fr.lorveto.newcarbonfootprint.simulator.data

import fr.lorveto.sharerib.detail.domain.FullRib

class ContributionInMemory {
    var detail: FullRib? = null
    var label: String? = null
    var reference: String? = null
    var note: String? = null
    var comment: String? = null
    var count: Int = 0
    var size: Int = 0
}
