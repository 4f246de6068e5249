/*
 * Shows the contact screen: onCreate inflates the layout, makes the layout's toolbar the action
 * bar with a back arrow, and puts a new ContactFragment into mainContainer with a fade. Through
 * HomeView, setupViewPager binds the toolbar tabs to a given ViewPager and shows them, and
 * onDataReset hides them again. The up button closes the activity.
 */
package net.norvemex.mescomptes.contact

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.FragmentTransaction
import androidx.viewpager.widget.ViewPager
import net.norvemex.mescomptes.GreenActivity
import net.norvemex.mescomptes.R
import net.norvemex.mescomptes.databinding.ContactBinding2
import net.norvemex.mescomptes.home.HomeView

class ContactActivity : GreenActivity(), HomeView {
    private lateinit var binding: ContactBinding2

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ContactBinding2.inflate(layoutInflater)
        setContentView(binding.root)

        // Must come after binding is assigned, since it looks the toolbar up in binding.root;
        // before that the lateinit access throws.
        setupToolbar()

        // replace, not add, so a recreated activity swaps out whatever fragment mainContainer
        // already holds instead of stacking a second one.
        supportFragmentManager
                .beginTransaction()
                .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
                .replace(R.id.mainContainer, ContactFragment.newInstance())
                .commit()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // android.R.id.home is the action bar's up button; it finishes this activity, and any
        // other item goes to super.
        return if (item.itemId == android.R.id.home) {
            finish()
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }

    fun setupToolbar() {
        setSupportActionBar(binding.root.findViewById<Toolbar>(R.id.toolbar))
        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            setHomeAsUpIndicator(R.drawable.ic_arrow_back)
            setHomeActionContentDescription(R.string.accessibility_back_menu)
        }
    }

    override fun setupViewPager(viewPager: ViewPager) {
        binding.toolbarTabs.tabs.setupWithViewPager(viewPager)
        binding.toolbarTabs.tabs.visibility = View.VISIBLE
    }

    /**
     * run returns Unit, matching the interface's return.
     */
    override fun onDataReset() = binding.toolbarTabs.tabs.run { visibility = View.GONE }

    companion object {
        @JvmStatic
        fun createIntent(context: Context): Intent {
            return Intent(context, ContactActivity::class.java)
        }
    }


    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // Returning true makes the logout menu visible; its items are not handled here, so they
        // reach super.onOptionsItemSelected.
        menuInflater.inflate(R.menu.menu_logout, menu)
        return true
    }
}
