package fr.lorveto.bellaren.card.cardmanager.infrastructure

import androidx.annotation.Keep

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.databind.annotation.JsonDeserialize
import com.fasterxml.jackson.databind.annotation.JsonSerialize

import fr.lorveto.shared.network.serializers.JsonSlashDateDeserializer
import fr.lorveto.shared.network.serializers.JsonSlashDateSerializer
import fr.lorveto.shared.network.serializers.JsonSmallShortDateDeserializer
import fr.lorveto.shared.network.serializers.JsonSmallShortDateSerializer

import java.math.BigInteger
import java.util.Date

/**
 * Json model of a card.
 */
@Keep
@JsonIgnoreProperties(ignoreUnknown = true)
data class JsonCarte(
    val typeCarte: String,
    val numCarteCrypte: String,
    val numCarte: String,
    @JsonSerialize(using = JsonSmallShortDateSerializer::class)
    @JsonDeserialize(using = JsonSmallShortDateDeserializer::class)
    var dateFinValidite: Date,
    var nomPorteur: String,
    var numCompte: String?,
    var ibanCrypte: String,
    var libelleCompteLong: String,
    var typeCompte: BigInteger?,
    var indicOpposition: BigInteger?,
    var motifOpposition: String?,
    var cartePro: BigInteger?,
    @JsonSerialize(using = JsonSlashDateSerializer::class)
    @JsonDeserialize(using = JsonSlashDateDeserializer::class)
    var dateOpposition: Date?,
    var heureOpposition: String?,
    var typeDebit: String,
    var titulaireCompte: String,
    var numCompteAssocie: String,
    var soldeToCome: Double,
    var numContratCarte: String?
)
