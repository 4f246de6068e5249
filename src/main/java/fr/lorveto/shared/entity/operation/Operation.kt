package fr.lorveto.shared.entity.operation

import java.math.BigDecimal
import org.threeten.bp.LocalDate

/**
 * Opération bancaire.
 * @param id Identifiant de l'opération
 * @param category Catégorie de l'opération.
 * @param date Date de l'opération.
 * @param executionDate Date d'exécution de l'opération.
 * @param name Nom de l'opération.
 * @param simpleName Nom simple (optionnel).
 * @param amount Montant de l'opération.
 * @param type Type de l'opération.
 * @param isChecked Opération cochée.
 * @param operationTypeFamilyCode Famille du type d'opération.
 * @param shouldShowPapernestBlock Vrai si le bloc Papernest doit s'afficher.
 * @param carbonFootprint Empreinte carbone de l'opération. Vaut 0.0 par défaut.
 */
data class Operation(
    val id: String,
    val category: Category,
    val date: LocalDate,
    val executionDate: LocalDate?,
    val name: String,
    val simpleName: String? = null,
    val amount: BigDecimal,
    val type: String,
    val isChecked: Boolean,
    val operationTypeFamilyCode: Int,
    val shouldShowPapernestBlock: Boolean = false,
    val carbonFootprint: Double = 0.0
) {
    /** Vrai si l'opération crédite le compte (montant positif). */
    val isPositive: Boolean get() = amount.signum() > 0

    /** Vrai si l'opération débite le compte (montant négatif). */
    val isNegative: Boolean get() = amount.signum() < 0

    /**
     * Lists every constructor property by hand, so a property added to Operation must also be
     * added here or it won't show in logs. Category prints through its own data-class toString,
     * for example Category(categoryId=105). A zero amount is neither isPositive nor isNegative.
     */
    override fun toString(): String =
        "Operation(id=$id, category=$category, date=$date, executionDate=$executionDate, " +
            "name=$name, simpleName=$simpleName, amount=$amount, type=$type, isChecked=$isChecked, " +
            "operationTypeFamilyCode=$operationTypeFamilyCode, shouldShowPapernestBlock=$shouldShowPapernestBlock, " +
            "carbonFootprint=$carbonFootprint)"
}
