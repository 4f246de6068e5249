/*
 * Declares a one-method contract for supplying a CashbackViewModel.
 */
package net.norvemex.mescomptes.newmc.dashboard.cashback

import fr.lorveto.dashboard.cashback.infrastructure.CashbackViewModel

interface CashbackInfrastructureProvider {
    fun getInfrastructure(): CashbackViewModel
}
