/*
 * Jackson type for the JSON array response: a named list of JsonPersonalLoanRacItem entries.
 */
package fr.lorveto.personalloan.rac.repository

import androidx.annotation.Keep

@Keep
class JsonPersonalLoanRacResponse : ArrayList<JsonPersonalLoanRacItem>()
