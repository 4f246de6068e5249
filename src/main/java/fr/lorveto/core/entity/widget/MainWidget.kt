package fr.lorveto.core.entity.widget

import fr.lorveto.comptes.entity.home.QuickAction
import fr.lorveto.shared.entity.account.RawAccount
import fr.lorveto.shared.entity.user.ProfileType
import java.math.BigDecimal

/**
 * The main summary widget containing the graph and the list of top level quick actions
 */
data class MainWidget(val account: RawAccount,
                      val amountChartList: List<BigDecimal>,
                      val actions: List<QuickAction>,
                      val segment: ProfileType,
                      val today: org.threeten.bp.LocalDate,
                      val overdraftFacility: BigDecimal?) : Widget
