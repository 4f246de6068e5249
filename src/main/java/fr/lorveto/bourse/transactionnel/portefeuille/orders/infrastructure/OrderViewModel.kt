package fr.lorveto.bourse.transactionnel.portefeuille.orders.infrastructure

import fr.lorveto.bourse.transactionnel.portefeuille.orders.domain.OrderStatus

/**
 * ViewModel représentant un ordre de portefeuille pour l'affichage
 *
 * Ce modèle de vue contient toutes les informations préformatées
 * nécessaires à l'affichage d'un ordre dans la liste.
 *
 * @property name Nom du titre de l'ordre
 * @property isin Code ISIN du titre
 * @property date Date de l'ordre formatée
 * @property status Statut de l'ordre
 * @property statusLabel Libellé du statut traduit
 * @property statusColor Couleur associée au statut
 * @property nature Nature de l'ordre (achat, vente, etc.)
 * @property quantity Quantité formatée
 * @property isCancellable Indique si l'ordre peut être annulé
 * @property orderReference Référence de l'ordre pour détails
 * @property orderReferenceType Type de référence de l'ordre
 */
data class OrderViewModel(
    val name: String,
    val isin: String,
    val date: String,
    val status: OrderStatus,
    val statusLabel: String,  // Libellé traduit du statut
    val statusColor: Int,
    val nature: String,       // Nature traduite
    val quantity: String,
    val isCancellable: Boolean,
    val orderReference: String,
    val orderReferenceType: String
)
