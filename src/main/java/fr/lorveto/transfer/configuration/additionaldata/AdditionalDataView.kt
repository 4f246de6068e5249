/*
 * Wraps an AdditionalDataLoadingView in a holder that exposes it through one property.
 */
package fr.lorveto.transfer.configuration.additionaldata

import fr.lorveto.transfer.configuration.additionaldata.loading.infrastructure.AdditionalDataLoadingView

class AdditionalDataView(
    val view: AdditionalDataLoadingView,
)
