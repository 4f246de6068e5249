/*
 * Jackson-bound pair of lists that reuses JsonComptesDepotInitial for its accounts, alongside
 * JsonPeriodicite entries; unknown JSON properties are skipped.
 */
package fr.lorveto.bellaren.helloplus.common.repository

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties

@JsonIgnoreProperties(ignoreUnknown = true)
@Keep
data class JsonAlimentationAutomatique(
    val comptesAlimentationAutomatique: List<JsonComptesDepotInitial>,
    val periodicites: List<JsonPeriodicite>
)
