/*
 * Lets the user pick a country from a searchable list and hands the choice back to the calling
 * screen. The caller builds the intent with createIntent, passing the current country under the
 * "country" key. onCreate injects dependencies, builds the adapter around that country and calls
 * controller.reset(), while the country list itself reaches the screen through showCountries.
 * Typed search text goes through filterCountries, and every exit path runs through finish, which
 * returns the chosen country under the same "country" key.
 */
package net.norvemex.mescomptes.emergency.soscard.countryselector

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.appcompat.widget.SearchView
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.core.view.MenuItemCompat
import androidx.recyclerview.widget.LinearLayoutManager
import fr.lorveto.soscard.infrastructure.problemeidentifie.CountriesView
import fr.lorveto.soscard.infrastructure.problemeidentifie.QueryFilter
import fr.lorveto.soscard.view.CountriesAdapter
import javax.inject.Inject
import net.norvemex.mescomptes.AuthenticatedActivity
import net.norvemex.mescomptes.R
import net.norvemex.mescomptes.databinding.CardSosCountrySelectorBinding
import net.norvemex.mescomptes.main.AppComponentHolder

class CardSOSCountrySelectorActivity : AuthenticatedActivity(), CountriesView, SearchView.OnQueryTextListener, MenuItemCompat.OnActionExpandListener, CountriesAdapter.SelectionListener {

    @Inject lateinit var controller: QueryFilter
    /**
     * Holds this activity as the CountriesView between onStart and onStop, and holds null at other
     * times.
     */
    @Inject lateinit var decorator: com.elnovex.executordecorator.ValueHolder<CountriesView?>
    companion object {
        fun createIntent(context: Context, selectedCountry: String?) =
            Intent(context, CardSOSCountrySelectorActivity::class.java)
                .apply { putExtra("country", selectedCountry) }
    }
    private lateinit var adapter: CountriesAdapter
    private lateinit var menu: Menu
    private lateinit var searchMenuItem: MenuItem
    /**
     * Starts as the caller's value and changes only when an item is tapped, so leaving without a
     * tap returns the country that came in.
     */
    private var selectedCountry: String? = null
    private lateinit var binding : CardSosCountrySelectorBinding

    override fun showCountries(countries: List<String>) {
        adapter.countries = countries
        adapter.notifyDataSetChanged()
    }

    override fun shouldApplyOrientation(): Boolean {
        return false
    }

    override fun finish() {
        // The result code is RESULT_FIRST_USER + 1, which is 1 + 1 = 2. The caller must check for
        // that code, not RESULT_OK, to read the "country" extra.
        setResult(Activity.RESULT_FIRST_USER + 1, Intent().apply { putExtra("country", selectedCountry) })
        super.finish()
        overridePendingTransition(R.anim.slide_bottom_to_top, R.anim.slide_top_to_bottom)
    }

    override fun onItemSelected(country: String?) {
        selectedCountry = country
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate, so controller and decorator are set before
        // anything below uses them.
        DaggerCountrySelectorComponent.newBuilder().setMainComponent(AppComponentHolder.component).build().inject(this)
        overridePendingTransition(R.anim.slide_bottom_to_top, R.anim.slide_top_to_bottom)

        super.onCreate(savedInstanceState)

        binding = CardSosCountrySelectorBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.chooseCountryTitleTextView.text = title
        // The title is moved into the layout's own text view and then cleared, so the toolbar set
        // up next does not show it a second time.
        title = null
        setupToolbar()
        selectedCountry = intent.getStringExtra("country")
        adapter = CountriesAdapter(this, selectedCountry)
        binding.countriesRecyclerView.adapter = adapter
        binding.countriesRecyclerView.layoutManager = LinearLayoutManager(this)
        controller.reset()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_which_country, menu)
        this.menu = menu
        // Tints every menu icon with the same grey. Each icon is wrapped first so the tint can be
        // applied, and items without an icon are left as null.
        for (i in 0 until menu.size()) {
            var drawable = menu.getItem(i).icon
            if (drawable != null) {
                drawable = DrawableCompat.wrap(drawable)
            }
            if (drawable != null) {
                DrawableCompat.setTint(drawable, ContextCompat.getColor(this, R.color.darkerGrey))
            }
            menu.getItem(i).icon = drawable
        }
        searchMenuItem = menu.findItem(R.id.action_search)
        val searchView = MenuItemCompat.getActionView(searchMenuItem) as SearchView
        // The search field shows expanded rather than as an icon and may take the toolbar's full
        // width.
        searchView.setIconifiedByDefault(false)
        searchView.maxWidth = Integer.MAX_VALUE
        searchView.setOnQueryTextListener(this)
        MenuItemCompat.setOnActionExpandListener(searchMenuItem, this)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.action_quit) {
            finish()
        }
        // Returns true for every item, including those that are not handled here.
        return true
    }

    override fun onStart() {
        super.onStart()
        decorator.setValue(this)
    }

    override fun onStop() {
        decorator.setValue(null)
        super.onStop()
    }

    fun filterCountries(query: String): Boolean {
        // Filters whatever list the adapter holds at the moment of the call, then redraws the list
        // with the result.
        adapter.countries = controller.filter(adapter.countries, query)
        adapter.notifyDataSetChanged()
        return true
    }

    private fun setupToolbar() {
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(false)
    }

    private fun setOtherMenuItemsVisible(menu: Menu, exceptItem: MenuItem, visible: Boolean) {
        for (i in 0 until menu.size()) {
            val item = menu.getItem(i)
            if (item != exceptItem) {
                item.isVisible = visible
            }
        }
    }

    /**
     * Submit and each text change run the same filter, and returning true marks the event as
     * handled.
     */
    override fun onQueryTextSubmit(query: String): Boolean = filterCountries(query)

    override fun onQueryTextChange(query: String): Boolean = filterCountries(query)

    override fun onMenuItemActionCollapse(item: MenuItem): Boolean {
        // Relies on menu and searchMenuItem having been set in onCreateOptionsMenu before the
        // search item can expand or collapse.
        setOtherMenuItemsVisible(menu, searchMenuItem, true)
        return true
    }

    override fun onMenuItemActionExpand(item: MenuItem): Boolean {
        // While search is expanded, every other menu item is hidden, and they are shown again when
        // it collapses.
        setOtherMenuItemsVisible(menu, searchMenuItem, false)
        return true
    }
}
