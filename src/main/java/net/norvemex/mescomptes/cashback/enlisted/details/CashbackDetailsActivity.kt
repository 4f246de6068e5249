package net.norvemex.mescomptes.cashback.enlisted.details

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import fr.lorveto.cashback.enlisted.details.infrastructure.CashbackDetailsPage
import net.norvemex.mescomptes.GreenActivity
import net.norvemex.mescomptes.R
import net.norvemex.mescomptes.databinding.CashbackDetailsBinding2

/**
 * Hosting Activity of the fragment displaying Cashback details with a view pager.
 *
 */

class CashbackDetailsActivity : GreenActivity() {

    private lateinit var binding: CashbackDetailsBinding2

    companion object {
        fun createIntent(context: Context): Intent {
            return Intent(context, CashbackDetailsActivity::class.java)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = CashbackDetailsBinding2.inflate(layoutInflater)
        setContentView(binding.root)

        // The toolbar becomes the action bar so that the up arrow and its accessibility
        // description can be set on it.
        setSupportActionBar(binding.toolbar)
        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            setHomeActionContentDescription(R.string.accessibility_back_menu)
        }

        // create pages to be played in the view pager (3 pages - pending/validated/paid - with their respective titles)
        val pages = listOf(
            CashbackDetailsPage.PENDING,
            CashbackDetailsPage.VALIDATED,
            CashbackDetailsPage.PAID
        )

        val adapter: CashbackDetailsPagerAdapter =
            CashbackDetailsPagerAdapter(this.supportFragmentManager, this.lifecycle, pages)

        // set pager, with adapter set above then listener
        binding.cashbackDetailsPager.adapter = adapter
        // The mediator names each tab from the same pages list the adapter uses, so tab order
        // matches page order.
        TabLayoutMediator(
            binding.cashbackDetailsTabs,
            binding.cashbackDetailsPager
        ) { tab, position -> setTabTitle(pages, tab, position) }.attach()

        // The screen is recorded once per creation, which includes recreation after a
        // configuration change.
        trackScreen("Services", "Cashback/mon cashback")

    }

    /*
    Tab is given a title matching one of the 3 title displayed in top tabs bar at the top of the
    screen, according to the page at its position in the provided list of pages.
     */
    private fun setTabTitle(pages: List<CashbackDetailsPage>, tab: TabLayout.Tab, position: Int) {
        // The when covers every page value with no else branch, so a new page value must get a
        // title here before this compiles.
        tab.text = when (pages[position]) {
            CashbackDetailsPage.PENDING -> resources.getString(R.string.cashback_details_page_title_pending)
            CashbackDetailsPage.VALIDATED -> resources.getString(R.string.cashback_details_page_title_validated)
            CashbackDetailsPage.PAID -> resources.getString(R.string.cashback_details_page_title_paid)
        }
    }
}
