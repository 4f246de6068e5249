/*
 * Shows a searchable list of countries for a new international beneficiary and acts as the
 * AuthorizedCountriesView for an injected AuthorizedCountriesController. onCreate injects the
 * controller, builds the layout in its loading state, then starts a background load. Each search
 * edit and each row click also hands work to the controller off the main thread. The view
 * callbacks apply their UI changes through the same switcher's main-thread path, flipping between
 * the list, not-found and loading children.
 */
package net.norvemex.mescomptes.beneficiary.international.country.list

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import fr.lorveto.beneficiaries.international.country.list.all.infrastructure.CountryDisplayModel
import fr.lorveto.beneficiaries.international.country.list.authorizedinternationaltransfer.AuthorizedCountriesDataSourceProvider
import fr.lorveto.beneficiaries.international.country.list.authorizedinternationaltransfer.infrastructure.AuthorizedCountriesController
import fr.lorveto.beneficiaries.international.country.list.authorizedinternationaltransfer.infrastructure.AuthorizedCountriesView
import fr.lorveto.shared.android.coroutines.LifecycleCoroutineContextSwitcher
import javax.inject.Inject
import net.norvemex.mescomptes.GreenActivity
import net.norvemex.mescomptes.beneficiary.international.InternationalBeneficiaryComponent
import net.norvemex.mescomptes.beneficiary.international.country.SelectCountryAdapter
import net.norvemex.mescomptes.databinding.AddInternationalBeneficiaryCountryBinding
import net.norvemex.mescomptes.main.AppComponentHolder

class AddInternationalBeneficiarySelectAllCountriesActivity : GreenActivity(), AuthorizedCountriesView {

    /**
     * Callers build the launch intent here; it carries no extras.
     */
    companion object Launcher {

        fun createIntent(context: Context) = Intent(context, AddInternationalBeneficiarySelectAllCountriesActivity::class.java)
    }

    /**
     * Set by injectInto at the top of onCreate; it is lateinit, so reading it before then throws.
     */
    @Inject
    lateinit var controller: AuthorizedCountriesController

    private lateinit var binding: AddInternationalBeneficiaryCountryBinding
    private lateinit var adapter : SelectCountryAdapter

    /**
     * Created with this activity when the object is built; every background and main-thread hop in
     * the class goes through it.
     */
    private val coroutineSwitcher = LifecycleCoroutineContextSwitcher.create(this)

    override fun onCreate(savedInstanceState: Bundle?) {
        // Gets the international beneficiary scope, builds a country-list injector around a data
        // source provider made from this activity, and fills the controller before anything else
        // uses it.
        AppComponentHolder.component
                .scopeManager
                .get(InternationalBeneficiaryComponent::class.java)
                .createCountryList(AuthorizedCountriesDataSourceProvider(this))
                .injectInto(this)

        super.onCreate(savedInstanceState)

        trackScreen(
                "Virements",
                "Virements/beneficiaires/ajout de beneficiaire/formulaire etranger/choix pays etranger"
        )

        binding = AddInternationalBeneficiaryCountryBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setupToolbar(binding.internationalBeneficiaryCountryToolbar.toolbar)

        // Flipper children: 0 = country list, 1 = no country found, 2 = loading
        binding.internationalBeneficiaryCountriesViewFlipper.displayedChild = 2
        binding.internationalBeneficiaryCountriesRecyclerView.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)

        // Row clicks arrive at onClickSelectCountry with the country's code and label.
        adapter = SelectCountryAdapter(::onClickSelectCountry)
        binding.internationalBeneficiaryCountriesRecyclerView.adapter = adapter

        // The first load runs off the main thread while the loading child set above stays visible.
        coroutineSwitcher.runOnBackground { controller.load() }

        binding.searchEditText.addTextChangedListener(object : TextWatcher {

            override fun afterTextChanged(s: Editable?) {
                // Each edit shows loading again and starts its own background search with the
                // field's full current text, read from the binding rather than from s.
                binding.internationalBeneficiaryCountriesViewFlipper.displayedChild =2
                coroutineSwitcher.runOnBackground { controller.search(binding.searchEditText.text.toString()) }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }
        })
    }

    /**
     * The selection goes to the controller in the background; this method neither finishes the
     * activity nor sets a result.
     */
    private fun onClickSelectCountry(code: String, label: String) {
        coroutineSwitcher.runOnBackground {
            controller.select(code, label)
        }
    }

    /**
     * On the main thread, shows the list child and hands the models to the adapter.
     */
    override fun displayList(displayModels: List<CountryDisplayModel>) {
        coroutineSwitcher.runOnMain {
            binding.internationalBeneficiaryCountriesViewFlipper.displayedChild = 0
            adapter.updateCountries(displayModels)
        }
    }

    /**
     * Closes the screen with RESULT_OK and no data when there are no countries to offer.
     */
    override fun showNoCountries() {
        coroutineSwitcher.runOnMain {
            setResult(RESULT_OK)
            finish()
        }
    }

    /**
     * Shows the base activity's dialog on the main thread.
     */
    override fun displayGeneralError() {
        coroutineSwitcher.runOnMain {

            super.showDialog()
        }
    }

    /**
     * Shows the not-found child; the adapter keeps its previous items.
     */
    override fun displayNoCountryFound() {
        coroutineSwitcher.runOnMain {
            binding.internationalBeneficiaryCountriesViewFlipper.displayedChild = 1
        }
    }
}
