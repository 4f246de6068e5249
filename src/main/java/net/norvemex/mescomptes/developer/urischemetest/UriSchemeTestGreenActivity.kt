/*
 * Builds the list of full deeplink URLs shown on a developer URI-scheme test screen, and adds a
 * toolbar and a deeplink search menu. The overridden links property reflects over
 * GreenDeeplinkProvider, keeps members that yield a String, removes the excluded ones, and calls
 * each remaining member on one provider instance. Each resulting path is prefixed with the main
 * host.
 */
package net.norvemex.mescomptes.developer.urischemetest

import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.appcompat.widget.SearchView
import androidx.appcompat.widget.Toolbar
import fr.lorveto.android.common.developer.urischeme.UriSchemeTestActivity
import net.norvemex.mescomptes.R
import net.norvemex.mescomptes.deeplink.GreenDeeplinkProvider

class UriSchemeTestGreenActivity : UriSchemeTestActivity() {

    private val deeplinkProvider = GreenDeeplinkProvider()
    private val baseUrl get() = "https://${deeplinkProvider.host}" // ignore bpf host to get main Url

    override val links: List<String>
        get() {
        // parameters.size <= 1 admits members whose only parameter is the instance receiver,
        // meaning properties and no-argument functions. The string comparison against
        // "kotlin.String" leaves out members typed String?. Both minus calls remove members by
        // reference equality, so the host members and toString, which also return a String with no
        // argument, do not end up as paths.
        return GreenDeeplinkProvider::class.members
            .filter { it.parameters.size <= 1 && it.returnType.toString() == String::class.qualifiedName } // Get only functions callable without argument that return a String
            .minus(
                arrayOf(
                    // Dynamic offers
                    GreenDeeplinkProvider::pathDynamicEmprunter,
                    GreenDeeplinkProvider::pathDynamicEmprunterBpf,
                    GreenDeeplinkProvider::pathDynamicEmprunterPro,
                    GreenDeeplinkProvider::pathDynamicInvestissementBpf,
                    GreenDeeplinkProvider::pathDynamicPatrimoineBpf,
                    GreenDeeplinkProvider::pathBusinessAssistantPro,
                    GreenDeeplinkProvider::pathDynamicEpargner,
                    GreenDeeplinkProvider::pathDynamicAssurer,
                    GreenDeeplinkProvider::pathDynamicGerer,
                    GreenDeeplinkProvider::pathDynamicSouscriptionBpf,
                    GreenDeeplinkProvider::pathDynamicSouscriptionPro,
                    GreenDeeplinkProvider::pathDynamicNotreOffrePro,
                    GreenDeeplinkProvider::pathDynamicNosApplications,
                    // Other deeplinks
                    GreenDeeplinkProvider::pathAdosMybs,
                    GreenDeeplinkProvider::pathProductPageAssuranceMobileo,
                    GreenDeeplinkProvider::pathProductPageCreditExpense,
                    GreenDeeplinkProvider::pathOfferEnfant
                )
            ).minus(
                // Other excluded functions
                arrayOf(
                    // Apps
                    GreenDeeplinkProvider::pathApp2App,
                    // Sms
                    GreenDeeplinkProvider::pathSmsOtp,
                    GreenDeeplinkProvider::pathLyfpaySubscription,
                    // Hosts
                    GreenDeeplinkProvider::host,
                    GreenDeeplinkProvider::proHost,
                    GreenDeeplinkProvider::bpfHost,
                    GreenDeeplinkProvider::toString
                )
            ).map { "$baseUrl${it.call(deeplinkProvider)}" /* Navigate over each path to get full deeplink link */ }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The toolbar is looked up by id inside binding's root view.
        setupToolbar(binding.root.findViewById<Toolbar>(R.id.toolbar))
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_search_deeplinks, menu)
        val menuItem: MenuItem = menu.findItem(R.id.search)
        // The cast throws if the search item's action view is not a SearchView or is missing.
        this.setupSearch(menuItem.actionView as SearchView)
        return super.onCreateOptionsMenu(menu)
    }

    companion object
}
