package fr.lorveto.livreta.common.domain

import java.math.BigDecimal

// Données de la page de versement à l'ouverture
data class LivretAVersementOuverture(
    val initialAmount: Int, // Montant des fonds à verser au minimum lors de l'ouverture
    val capAmount: Int, // Montant plafond du LAT
    val automaticDebitedAccounts: List<Account>, // Liste des comptes qui peuvent être débités
    val selectedAccount: Account?, // Compte sélectionné dans la liste
    val amount: BigDecimal? // Montant saisie par l'utilisateur
)
