/*
 * Slot content for the centre of the donut chart that shows the contract's total amount through
 * TotalAmountView, reading contract.donutChart each time it renders.
 */
package net.norvemex.mescomptes.hubsavings.lifeinsurance.synthesis

import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import fr.lorveto.lifeinsurance.domain.HubSavingsLifeInsuranceContractDisplayModel

internal class DonutContentLambda(private val contract: HubSavingsLifeInsuranceContractDisplayModel) : (Composer?, Int) -> Unit {
    fun renderContent(composer: Composer?, i: Int) {
        // The group is skipped only when i masked with 0xb equals 0x2 (for example i = 0x2 or 0x6)
        // and the composer is skipping; a value such as 0x3 renders.
        if (i.and(0xb) == 0x2 && composer!!.skipping) {
            composer.skipToGroupEnd()
        } else {
            if (isTraceInProgress()) traceEventStart(-935342203, i, -1, "net.norvemex.mescomptes.hubsavings.lifeinsurance.synthesis.HubSavingsLifeInsuranceDonut.<anonymous>.<anonymous>.<anonymous> (LifeInsuranceSynthesisScreen.kt:462)")
            TotalAmountView(contract.donutChart.totalAmount, composer, 0)
            if (isTraceInProgress()) traceEventEnd()
        }
    }

    override fun invoke(composer: Composer?, i: Int) = renderContent(composer, i)
}
