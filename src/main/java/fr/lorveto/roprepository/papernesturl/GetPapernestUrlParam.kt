/*
 * Carries the four values that GetPapernestUrlDataSource serialises into its request body; consent
 * stays boolean until then.
 */
package fr.lorveto.roprepository.papernesturl

data class GetPapernestUrlParam(val iban: String,
								val consent: Boolean,
								val idMovement: String,
								val operationDate: String
)
