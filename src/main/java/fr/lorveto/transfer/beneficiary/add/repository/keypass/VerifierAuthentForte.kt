/*
 * Holds two integers, authentForteDone and a nullable tempo. Unknown JSON fields are ignored when
 * reading.
 */
package fr.lorveto.transfer.beneficiary.add.repository.keypass

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties

@Keep
@JsonIgnoreProperties(ignoreUnknown = true)
class VerifierAuthentForte(
  val authentForteDone: Int,
  val tempo: Int?
){}
