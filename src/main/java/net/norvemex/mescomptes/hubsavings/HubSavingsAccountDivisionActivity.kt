/*
 * Screen hosting a SavingHubFragment for the one savings type named in its intent. createIntent
 * stores the type id under the TYPE extra. onCreate reads that id back, requiring it to be
 * present, titles the toolbar from it and puts a fragment created with that id and true into the
 * fragment container.
 */
package net.norvemex.mescomptes.hubsavings

import android.content.Context
import android.content.Intent
import android.os.Bundle
import fr.lorveto.core.interactors.hubsavings.division.SavingsType
import fr.lorveto.shared.android.util.requireIntExtra
import net.norvemex.mescomptes.GreenActivity
import net.norvemex.mescomptes.R
import net.norvemex.mescomptes.databinding.SavingDivisionHubBinding
import net.norvemex.mescomptes.hubsavings.division.SavingHubFragment

class HubSavingsAccountDivisionActivity : GreenActivity(){

    lateinit var binding: SavingDivisionHubBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = SavingDivisionHubBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setupToolbar(binding.toolbar.toolbar)

        val index = intent.requireIntExtra(EXTRA_TYPE)
        val title = getTitleFromType(index)
        setTitle(title)

        val fragment = SavingHubFragment.newInstance(index, true)
        // replace runs on every onCreate, so each creation installs a fresh fragment in the
        // container.
        supportFragmentManager.beginTransaction().replace(R.id.fragmentContainer, fragment).commit()

        supportInvalidateOptionsMenu()
    }

    /**
     * Maps a SavingsType id to its title string resource. For example, the LIFE_INSURANCES id
     * gives the life insurance label, and any id not listed gives 0.
     */
    fun getTitleFromType(index: Int): Int {
        return when(index) {
            SavingsType.AVAILABLE_SAVINGS.id -> R.string.family_label_available_savings
            SavingsType.LIFE_INSURANCES.id -> R.string.family_label_life_insurance
            SavingsType.TITLES.id -> R.string.family_label_securities
            else -> 0
        }
    }

    companion object {
        private const val EXTRA_TYPE = "TYPE"

        @JvmStatic
        fun createIntent(context: Context, account: Int): Intent = Intent(context, HubSavingsAccountDivisionActivity::class.java)
            .putExtra(EXTRA_TYPE, account)
    }
}
