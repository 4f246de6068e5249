/*
 * Snapshot for the accounts screen: reference date, optional total assets, an aggregation flag,
 * and raw accounts grouped by owner, then family.
 */
package fr.lorveto.udc.accounts.domain

import fr.lorveto.shared.entity.account.AccountOwner
import fr.lorveto.shared.entity.account.Family
import fr.lorveto.shared.entity.account.RawAccount
import org.threeten.bp.LocalDate
import java.math.BigDecimal

data class UdcAccountsData(
    val date: LocalDate,
    val assets: BigDecimal?,
    val aggregationStatus: Boolean,
    val accountsByOwner: Map<AccountOwner, Map<Family, List<RawAccount>>>
)
