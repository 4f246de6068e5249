/*
 * Maps a RawAccount to its QuickAction list; the companion factory supplies the implementation.
 */
package fr.lorveto.comptes.interactors

import fr.lorveto.comptes.entity.home.QuickAction
import fr.lorveto.shared.entity.account.RawAccount
import fr.lorveto.shared.featureflipper.FeatureFlipper

interface HomeEntriesProvider {

    fun listHomeEntries(account: RawAccount): List<QuickAction>

    companion object Factory {
        // Each call builds a new AccountQuickActions around the given flipper.
        fun create(featureFlipper: FeatureFlipper): HomeEntriesProvider {
            return AccountQuickActions(featureFlipper)
        }
    }
}
