/*
 * Sends the entered fields for a connection through the interactor and routes the outcome to the
 * view: more parameters to show, a submit failure, or a mapped network error.
 */
package fr.lorveto.aggregation.infrastructure.android.connection.external.additionalParams

import android.content.res.Resources
import fr.lorveto.aggregation.interactor.connection.external.additionalParams.AdditionalParamsInteractor
import fr.lorveto.aggregation.repository.SendAdditionalDataParams
import fr.lorveto.shared.error.ErrorPresenter
import fr.lorveto.shared.network.exception.BnpNetworkException

class AdditionalParamsPresenter(private val interactor: AdditionalParamsInteractor,
								private val errorPresenter: ErrorPresenter,
								private val resources: Resources,
								private val view: AdditionalParamsView): AdditionalParamsSubmitter {

	override fun submit(connectionId: Int, fields: List<Pair<String, String>>) {
		try {
   			// Runs synchronously on the calling thread; only BnpNetworkException is caught, and
   			// any other exception propagates.
   			val session = interactor.submitAdditionalParams(buildRequest(connectionId, fields))

			// The session's id, not the submitted connectionId, is passed on to the view for the
			// next round.
			if(session.needAdditionalInfo) {
				view.showParams(
						session.id,
						AdditionalParamsMapper().toDisplayModels(session.additionalFields, resources)
				)
			} else {
				view.showSubmitFailure()
			}
		} catch (e: BnpNetworkException) {
			view.showError(
					errorPresenter.toDisplayModel(e)
			)
		}
	}

	/**
	 * associate keeps the last value for a duplicate key, so [(a,1),(a,2)] sends {a=2}.
	 */
	private fun buildRequest(connectionId: Int, fields: List<Pair<String, String>>): SendAdditionalDataParams =
			SendAdditionalDataParams(
					connectionId,
					fields.associate { it }
			)
}
