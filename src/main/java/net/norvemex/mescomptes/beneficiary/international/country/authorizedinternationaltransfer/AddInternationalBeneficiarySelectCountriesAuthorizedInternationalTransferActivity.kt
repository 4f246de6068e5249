/*
 * Shows a searchable list of countries authorized for international transfer and passes the user's
 * pick to a controller. In onCreate, a scope from the app component is given this activity before
 * the list loads. Loading, searching and selecting run on a background context through the
 * controller. The controller reports back through the view methods, and each one except
 * showNoCountries switches to the main thread before touching the flipper or adapter. The flipper
 * shows child 2 while loading, 0 for the list and 1 when nothing matches.
 */
package net.norvemex.mescomptes.beneficiary.international.country.authorizedinternationaltransfer

import android.app.Activity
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
import net.norvemex.mescomptes.GreenActivity
import net.norvemex.mescomptes.beneficiary.international.InternationalBeneficiaryComponent
import net.norvemex.mescomptes.beneficiary.international.country.SelectCountryAdapter
import net.norvemex.mescomptes.databinding.AddInternationalBeneficiaryCountryBinding
import net.norvemex.mescomptes.main.AppComponentHolder

class AddInternationalBeneficiarySelectCountriesAuthorizedInternationalTransferActivity : GreenActivity(), AuthorizedCountriesView {

    /**
     * Created from this activity, so background and main work runs in a context tied to its
     * lifecycle.
     */
    private val coroutineSwitcher = LifecycleCoroutineContextSwitcher.create(this)

    private lateinit var binding: AddInternationalBeneficiaryCountryBinding
    private lateinit var adapter: SelectCountryAdapter
    /**
     * Public and never assigned in this class, so it must be set from outside before load runs in
     * onCreate.
     */
    lateinit var controller: AuthorizedCountriesController

    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs before super.onCreate and before the background load below, which reads the
        // lateinit controller.
        AppComponentHolder.component
                .scopeManager
                .get(InternationalBeneficiaryComponent::class.java)
                .createAuthorizedCountries(AuthorizedCountriesDataSourceProvider(this))
                .bindActivity(this)
        super.onCreate(savedInstanceState)
        this.binding = AddInternationalBeneficiaryCountryBinding.inflate(layoutInflater)
        this.setContentView(this.binding.root)

        val toolbar = this.binding.internationalBeneficiaryCountryToolbar.toolbar
        this.setupToolbar(toolbar)
        // child 2 is shown while the countries are loading
        binding.internationalBeneficiaryCountriesViewFlipper.displayedChild = 2

        this.binding.internationalBeneficiaryCountriesRecyclerView.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)

        // The function reference hands each tapped row's ISO code and display name straight to
        // onClickSelectCountry.
        this.adapter = SelectCountryAdapter(::onClickSelectCountry)
        this.binding.internationalBeneficiaryCountriesRecyclerView.adapter = this.adapter

        coroutineSwitcher.runOnBackground {
            controller.load()
        }

        binding.searchEditText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // Every edit switches back to the loading child and starts a separate search with
                // the whole current text, not just the changed part.
                binding.internationalBeneficiaryCountriesViewFlipper.displayedChild = 2

                coroutineSwitcher.runOnBackground {
                    controller.search(binding.searchEditText.text.toString())
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }
        })
    }

    override fun showNoCountries() {
        // Ends the screen with RESULT_OK and no extras, and unlike the other callbacks it does not
        // switch to main first.
        setResult(Activity.RESULT_OK)
        finish()
    }

    override fun displayList(displayModels: List<CountryDisplayModel>) {
        coroutineSwitcher.runOnMain {
            binding.internationalBeneficiaryCountriesViewFlipper.displayedChild = 0
            adapter.updateCountries(displayModels)
        }
    }

    override fun displayGeneralError() {
        coroutineSwitcher.runOnMain {
            // Uses the dialog provided by GreenActivity and leaves the flipper on whichever child
            // it was showing.
            super.showDialog()
        }
    }

    override fun displayNoCountryFound() {
        coroutineSwitcher.runOnMain {
            binding.internationalBeneficiaryCountriesViewFlipper.displayedChild = 1
        }
    }

    private fun onClickSelectCountry(isoCode: String, displayName: String) {
        // What happens after a pick, such as returning a result, is left to the controller's
        // callbacks.
        coroutineSwitcher.runOnBackground {
            controller.select(isoCode, displayName)
        }
    }

    companion object Navigator {
        /**
         * The intent carries no extras, because the list comes from the controller rather than
         * from the caller.
         */
        fun createIntent(context: Context) = Intent(context, AddInternationalBeneficiarySelectCountriesAuthorizedInternationalTransferActivity::class.java)
    }
}
