/*
 * Receives the result of loading a contract: either an error display model or the contract's
 * display model.
 */
package fr.lorveto.android.common.lifeinsurance.synthesis

import fr.lorveto.shared.error.ErrorDisplayModel

interface SynthesisCallback {
  fun onError(error: ErrorDisplayModel)

  fun onContractLoaded(synthesis: CommonLifeInsuranceContractDisplayModel)
}
