package fr.lorveto.core.entity.widget

import fr.lorveto.comptes.entity.home.AccountWithFamily
import fr.lorveto.comptes.specification.entity.AccountSpecification
import java.math.BigDecimal

/**
 * An account widget
 */
data class AccountWidget(
    val account: AccountWithFamily,
    val accountSpecification: AccountSpecification?,
    val overdraftFacilities: BigDecimal?) : Widget
