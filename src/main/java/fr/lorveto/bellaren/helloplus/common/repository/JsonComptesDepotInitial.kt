/*
 * Account entry holding libelleCompte, numeroCompte and keyCompte strings; the same type fills
 * both the JsonDepotInitial and JsonAlimentationAutomatique account lists.
 */
package fr.lorveto.bellaren.helloplus.common.repository

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties

@JsonIgnoreProperties(ignoreUnknown = true)
@Keep
data class JsonComptesDepotInitial(
    val libelleCompte: String,
    val numeroCompte: String,
    val keyCompte: String
)
