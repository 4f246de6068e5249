/*
 * Exposes the MobileoDisasterViewModel that the screen's Dagger component provides.
 */
package net.norvemex.mescomptes.aurore.mobileodisaster

import fr.lorveto.aurore.mobileodisaster.presentation.MobileoDisasterViewModel

interface MobileoDisasterComponent {

    val viewModel: MobileoDisasterViewModel

}
