/*
 * Holds SCA details in which only scaType is required. The context and the four trailing fields
 * shared with PispPreparationValidation may be null.
 */
package fr.lorveto.pisp.preparation.domain

data class PispScaDetails(val scaType: String,
                          val scaContext: String?,
                          val frequency: String?,
                          val startDate: String?,
                          val endDate: String?,
                          val transactionType: String?){
}
