/*
 * Screen that lists international beneficiary choices, lets the user filter them by text, and
 * reports the chosen entry. The activity attaches itself through the international component, and
 * the controller becomes its data source. Controller calls run on a background coroutine. The
 * controller answers through the ChoicesView callbacks, which switch back to the main thread
 * before touching views. A ViewFlipper shows child 2 while a load or search is pending, child 1
 * when nothing matches and child 0 for the list.
 */
package net.norvemex.mescomptes.beneficiary.international.choices

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import fr.lorveto.beneficiaries.international.choices.ChoicesViewHolder
import fr.lorveto.beneficiaries.international.choices.infrastructure.BeneficiaryStateInfoDisplayModel
import fr.lorveto.beneficiaries.international.choices.infrastructure.ChoicesController
import fr.lorveto.beneficiaries.international.choices.infrastructure.ChoicesView
import fr.lorveto.beneficiaries.international.information.init.CountryInformationProvider
import fr.lorveto.shared.android.coroutines.LifecycleCoroutineContextSwitcher
import fr.lorveto.shared.android.util.requireStringExtra
import net.norvemex.mescomptes.GreenActivity
import net.norvemex.mescomptes.beneficiary.international.InternationalBeneficiaryComponent
import net.norvemex.mescomptes.databinding.AddInternationalBeneficiaryChoicesBinding
import net.norvemex.mescomptes.main.AppComponentHolder

class AddInternationalBeneficiaryChoicesActivity : GreenActivity(), ChoicesView {

    companion object {
        private const val TOOLBAR_TITLE_EXTRA = "TOOLBAR_TITLE"

        fun createIntent(context: Context, toolbarTitle: String): Intent {
            return Intent(context, AddInternationalBeneficiaryChoicesActivity::class.java)
                .putExtra(TOOLBAR_TITLE_EXTRA, toolbarTitle)
        }
    }

    /**
     * Read lazily on first use, in onCreate. The extra is put there by createIntent.
     */
    private val toolbarTitle: String by lazy { intent.requireStringExtra(TOOLBAR_TITLE_EXTRA) }

    /**
     * Every controller call goes through runOnBackground, and every view callback below wraps its
     * UI work in runOnMain.
     */
    private val coroutineSwitcher = LifecycleCoroutineContextSwitcher.create(this)

    /**
     * lateinit, first read in the load call at the end of onCreate. If nothing has assigned it by
     * then, Kotlin throws UninitializedPropertyAccessException.
     */
    lateinit var controller: ChoicesController
    lateinit var binding: AddInternationalBeneficiaryChoicesBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs before super.onCreate, so the component lookup and attach happen ahead of anything
        // super.onCreate triggers.
        AppComponentHolder.component.scopeManager
            .get(InternationalBeneficiaryComponent::class.java)
            .createChoices(
                ChoicesViewHolder(this),
                CountryInformationProvider()
            )
            .attach(this)

        super.onCreate(savedInstanceState)

        binding = AddInternationalBeneficiaryChoicesBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setupToolbar(binding.toolbar.toolbar)
        // Drops one trailing asterisk: "Country*" becomes "Country", "A**" becomes "A*", and
        // "Country" is unchanged.
        supportActionBar?.title = toolbarTitle.removeSuffix("*")

        // Child 2 stays visible until displayList or displayChoiceNotFound replaces it.
        binding.viewFlipper.displayedChild = 2

        with(binding.searchEditText) {
            addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {
                    // Each edit flips back to child 2 before starting a new search.
                    binding.viewFlipper.displayedChild = 2
                    coroutineSwitcher.runOnBackground {
                        // Reads the field's current text, so typing "Fr" starts one search for "F"
                        // and another for "Fr".
                        controller.search(binding.searchEditText.text.toString())
                    }
                }

                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            })
        }

        coroutineSwitcher.runOnBackground { controller.load() }
    }

    /**
     * Passed to SelectChoiceAdapter as a function reference, so tapping a row sends its id and
     * name to the controller.
     */
    fun onClickSelectCountry(id: String, name: String) {
        coroutineSwitcher.runOnBackground { controller.select(id, name) }
    }

    override fun displayChoiceNotFound() {
        coroutineSwitcher.runOnMain {
            binding.viewFlipper.displayedChild = 1
        }
    }

    override fun displayList(choices: List<BeneficiaryStateInfoDisplayModel>) {
        coroutineSwitcher.runOnMain {
            binding.viewFlipper.displayedChild = 0
            // Builds a new layout manager and adapter on each call, replacing any list shown
            // before.
            binding.beneficiaryChoicesRecyclerView.layoutManager = LinearLayoutManager(
                this@AddInternationalBeneficiaryChoicesActivity,
                RecyclerView.VERTICAL,
                false
            )
            binding.beneficiaryChoicesRecyclerView.adapter = SelectChoiceAdapter(
                ::onClickSelectCountry,
                choices
            )
        }
    }

    override fun displayGeneralError() {
        coroutineSwitcher.runOnMain {
            // Delegates to GreenActivity's showDialog.
            super.showDialog()
        }
    }

    override fun displayEndOfProcess() {
        coroutineSwitcher.runOnMain {
            // Returns RESULT_OK to the launching screen and then closes this one.
            setResult(Activity.RESULT_OK)
            finish()
        }
    }
}
