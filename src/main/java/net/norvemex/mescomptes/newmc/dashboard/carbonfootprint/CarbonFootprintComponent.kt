/*
 * Contract for a component that supplies the carbon footprint view model.
 */
package net.norvemex.mescomptes.newmc.dashboard.carbonfootprint

import fr.lorveto.newcarbonfootprint.widget.NewCarbonFootprintViewModel

interface CarbonFootprintComponent {
    val viewModel: NewCarbonFootprintViewModel
}
