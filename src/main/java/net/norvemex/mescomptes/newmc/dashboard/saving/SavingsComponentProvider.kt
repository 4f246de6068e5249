/*
 * Contract for anything able to hand out a SavingsViewModel.
 */
package net.norvemex.mescomptes.newmc.dashboard.saving

import fr.lorveto.dashboard.savings.infrastructure.SavingsViewModel

interface SavingsComponentProvider {

    fun provideSavingsComponent(): SavingsViewModel
}
