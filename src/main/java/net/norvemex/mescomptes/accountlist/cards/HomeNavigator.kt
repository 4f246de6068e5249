/*
 * Opens the home screen on a drawer item chosen from the session profile's segment. PRO users land
 * on CARDS. Everyone else lands on ACCOUNTS_AND_CARDS with an extra asking it to redirect to
 * cards.
 */
package net.norvemex.mescomptes.accountlist.cards

import android.content.Context
import androidx.core.os.bundleOf
import fr.lorveto.shared.entity.user.ProfileType
import fr.lorveto.shared.session.SessionStore
import net.norvemex.mescomptes.accountlist.AccountsAndCardsFragment
import net.norvemex.mescomptes.authentication.prehome.better.login.LoginNavigator
import net.norvemex.mescomptes.home.DrawerMenuItem

class HomeNavigator(private val sessionRepository: SessionStore) {
    /**
     * Must be assigned before navigateToHome runs, or the first access throws
     * UninitializedPropertyAccessException.
     */
    lateinit var loginFactory: LoginNavigator

    /**
     * A SessionException while reading the profile falls back to PART, taking the
     * accounts-and-cards route.
     */
    fun navigateToHome(context: Context) {
        val profileType = try {
            sessionRepository.profile.segment
        } catch (e: SessionStore.SessionException) {
            ProfileType.PART
        }
        // Every segment other than PRO takes the else branch.
        when (profileType) {
            ProfileType.PRO -> context.startActivity(
                loginFactory.getHomeIntentForItem(context, DrawerMenuItem.CARDS, null))
            else -> context.startActivity(
                loginFactory.getHomeIntentForItem(context, DrawerMenuItem.ACCOUNTS_AND_CARDS,
                    bundleOf(AccountsAndCardsFragment.REDIRECT_TO_CARDS_EXTRA to true)))
        }
    }
}
