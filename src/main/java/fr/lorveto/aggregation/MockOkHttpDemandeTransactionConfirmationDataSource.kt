/*
 * ApimDataSource for transaction confirmation whose execute accepts any request and returns Unit
 * without sending anything, so every confirmation appears to succeed.
 */
package fr.lorveto.aggregation

import fr.lorveto.aggregationrepository.infrastructure.http.donneesetautorisations.DemandeTransactionConfirmationRequest
import fr.lorveto.shared.android.network.datasource.apim.ApimDataSource
import fr.lorveto.shared.android.network.datasource.apim.MediaHeaderGenerator

/**
 * As a data class, two instances are equal when their header generators are equal.
 */
data class MockOkHttpDemandeTransactionConfirmationDataSource(
        private val apimMediaHeaderGenerator: MediaHeaderGenerator) :
        ApimDataSource<DemandeTransactionConfirmationRequest, Unit>(apimMediaHeaderGenerator) {

    override fun execute(param: DemandeTransactionConfirmationRequest) {
        // The mock confirms without doing anything
    }
}
