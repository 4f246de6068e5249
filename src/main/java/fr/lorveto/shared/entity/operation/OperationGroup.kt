package fr.lorveto.shared.entity.operation

import java.math.BigDecimal

/**
 * Groupement d'opérations par catégorie.
 * @param category Catégorie de l'opération.
 * @param amount Montant total des opérations pour cette catégorie.
 * @param percentage Pourcentage des opérations pour cette catégorie sur le total.
 * @param count Nombre d'opérations dans cette catégorie.
 */
data class OperationGroup(
    val category: Category,
    val amount: BigDecimal,
    val percentage: Double = 0.0,
    val count: Int = 0
)
