/*
 * Screen operations the connection presenters call: loading and progress state, the bank header,
 * the credentials form, complementary fields, errors and messages.
 */
package fr.lorveto.aggregation.infrastructure.android.connection

import fr.lorveto.aggregation.infrastructure.android.connection.displaymodel.AggregationAddBnpGroupBankDisplayModel
import fr.lorveto.aggregation.infrastructure.android.connection.displaymodel.AggregationBankCredentialsDisplayModel
import fr.lorveto.aggregation.infrastructure.android.connection.external.additionalParams.displaymodel.AggregationAdditionalParamDisplayModel
import fr.lorveto.shared.error.ErrorDisplayModel

interface ConnectionView {

    fun setProgressVisible(visible: Boolean)

    fun setLoading(loading: Boolean)

    /**
     * Receives the single credentials model that BaseConnectionPresenter.publishFields builds from
     * its login, password and optional complementary fields.
     */
    fun showConnectionForm(credentials: AggregationBankCredentialsDisplayModel)

    fun showComplementaryFields(size: Int, displayModels: List<AggregationAdditionalParamDisplayModel>)

    fun showError(error: ErrorDisplayModel)

    fun onConnectionFinished()

    fun setSubmitEnabled(enabled: Boolean)

    fun setPasswordVisible(visible: Boolean)

    fun showMessage(message: String)

    fun clearFields()

    fun setComplementaryVisible(visible: Boolean)

    fun hideLoader()

    /**
     * Receives the header built in onBankSelected from label, icon, subtitle and redirect message.
     */
    fun showBank(bank: AggregationAddBnpGroupBankDisplayModel)
}
