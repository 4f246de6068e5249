/*
 * Lazy-list item content that renders the support display model at each index with
 * HubSavingsLifeInsuranceSupport. It follows Compose's changed-flags protocol so an item whose
 * scope and index are unchanged can be skipped.
 */
package net.norvemex.mescomptes.hubsavings.lifeinsurance.synthesis

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import fr.lorveto.lifeinsurance.domain.HubSavingsLifeInsuranceSupportDisplayModel

internal class DomainItemLambda(private val items: List<HubSavingsLifeInsuranceSupportDisplayModel>) : (LazyItemScope, Int, Composer?, Int) -> Unit {
    fun renderItem(lazyItemScope: LazyItemScope, index: Int, composer: Composer?, changedFlags: Int) {
        var dirty: Int = changedFlags
        // When the caller reports nothing about the scope (bits 0xe clear), the composer is asked
        // and 4 (changed) or 2 (same) is recorded; the next line does the same for the index with
        // 32 or 16.
        if (changedFlags.and(0xe) == 0) dirty = dirty.or(if (composer!!.changed(lazyItemScope)) 4 else 2)
        if (changedFlags.and(0x70) == 0) dirty = dirty.or(if (composer!!.changed(index)) 32 else 16)
        // Skip recomposition when the inputs are unchanged
        if (dirty.and(0x2db) == 0x92 && composer!!.skipping) {
            // Example: changedFlags 0x80 with both inputs unchanged gives 0x80 | 2 | 16 = 0x92, so
            // the item is skipped while the composer is skipping.
            composer.skipToGroupEnd()
        } else {
            if (isTraceInProgress()) traceEventStart(-632812321, dirty, -1, "androidx.compose.foundation.lazy.items.<anonymous> (LazyDsl.kt:144)")
            // The index must lie within items, or get throws; modifier is passed as null with 0x1
            // in the last argument marking it as defaulted.
            HubSavingsLifeInsuranceSupport(modifier = null, support = this.items.get(index), composer, 0x40, 0x1)
            if (isTraceInProgress()) traceEventEnd()
        }
    }

    override fun invoke(lazyItemScope: LazyItemScope, index: Int, composer: Composer?, changedFlags: Int) =
        renderItem(lazyItemScope, index, composer, changedFlags)

}
