/*
 * Jackson binds a card record from JSON into this immutable data class and skips unknown fields.
 * The two date fields use different custom deserializers, so each is read in its own format.
 */
package fr.lorveto.card.model

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.databind.annotation.JsonDeserialize
import fr.lorveto.shared.network.serializers.JsonSlashDateDeserializer
import fr.lorveto.shared.network.serializers.JsonSmallShortDateDeserializer
import java.util.Date

@Keep
@JsonIgnoreProperties(ignoreUnknown = true)
data class JsonCard(
    val typeCarte: String? = null,
    val numCarte: String? = null,
    val numCarteCrypte: String,

    @JsonDeserialize(using = JsonSmallShortDateDeserializer::class)
    val dateFinValidite: Date? = null,

    val nomPorteur: String? = null,
    val numCompte: String? = null,

    val ibanCrypte: String? = null,
    val libelleCompteLong: String? = null,
    val indicOpposition: Int,
    val motifOpposition: String? = null,
    val cartePro: Int,

    @JsonDeserialize(using = JsonSlashDateDeserializer::class)
    val dateOpposition: Date? = null,
    val heureOpposition: String? = null,
    val typeDebit: String? = null,
    val titulaireCompte: String? = null,
    val numCompteAssocie: String? = null,
    val soldeToCome: Double? = null,
    val numContratCarte: String? = null,
    val isMineurPorteur: Int? = null
)
