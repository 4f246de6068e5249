/*
 * Maps one JSON product entry into an immutable holder of its label, ISIN, price, held shares and
 * outstanding amount, with the price date turned into a Date by a custom deserializer.
 */
package fr.lorveto.bellaren.network.model.bnp.conseilbpf

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import com.fasterxml.jackson.databind.annotation.JsonDeserialize
import fr.lorveto.shared.network.serializers.JsonSlashDateDeserializer
import java.util.Date

/**
 * Unknown JSON keys are skipped rather than failing the read; price, amount and share counts stay
 * as raw strings, so any arithmetic needs the caller to parse them first.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class SellBean(

        @JsonProperty(value = "libelle")
        val libelle: String?,

        /**
         * ISIN code of product
         */
        @JsonProperty(value = "isin")
        val isin: String,

        /**
         * Price of securities share
         */
        @JsonProperty(value = "cours")
        val cours: String?,

        @JsonProperty(value = "reafectTitre")
        val reafectTitre: String,

        @JsonProperty(value = "reafect")
        val reafect: String?,

        /**
         * Outstanding amount
         */
        @JsonProperty(value = "montantEncours")
        val montantEncours: String?,

        @JsonProperty(value = "partsDetenues")
        val partsDetenues: String?,

        @JsonProperty(value = "codeNature")
        val codeNature: String?,

        /**
         * Date of price
         */
        @JsonProperty(value = "dateCours")
        @JsonDeserialize(using = JsonSlashDateDeserializer::class)
        val dateCours: Date?
)
