package fr.lorveto.transfer.shared.configuration.infrastructure

import androidx.annotation.Keep

import com.fasterxml.jackson.annotation.JsonIgnoreProperties

/**
 * Data class przechowująca informacje o dostępnych kontach, beneficjentach, preferencjach i limitach
 *
 * @property listeComptesDebiteur lista kont debetowych
 * @property listeComptesCrediteur lista kont kredytowych
 * @property listeBeneficiaires lista beneficjentów
 * @property accesSepa dostępne operacje SEPA
 * @property accesInter dostępne operacje międzynarodowe
 * @property dateMax maksymalna data realizacji
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@Keep
data class JsonBnppTransferInfo(
        // Liste des comptes disponible du client pour débiter
        val listeComptesDebiteur: List<JsonBnppTransferAccount>,
        // Liste des comptes disponible du client pour créditer *
        val listeComptesCrediteur: List<JsonBnppTransferAccount>,
        val listeBeneficiaires: List<JsonBnppTransferBeneficiary>,
        val accesSepa: String,
        val accesInter: String,
        // Maximal execution date client can set
        val dateMax: String
)
