/*
 * Screen where the user types a code, searches for matching supports, picks one result and adds
 * it. onCreate injects the dependencies, registers the activity in the decorator holder so the
 * controller can call back through SupportView, and connects the text field, the search button and
 * the add button to the controller. Controller callbacks fill the result list and switch the
 * ViewFlipper to it, show or clear an inline error, or close the screen with RESULT_OK. The add
 * button stays disabled until the adapter reports a valid selection, and each view is looked up
 * once and then kept in viewCache.
 */
package net.norvemex.mescomptes.conseilbpf.purchase.support

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import android.widget.ViewFlipper

import androidx.annotation.IdRes
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import fr.lorveto.android.common.conseilbpf.purchase.support.SupportController
import fr.lorveto.android.common.conseilbpf.purchase.support.SupportView
import fr.lorveto.android.common.conseilbpf.purchase.support.SupportViewModel
import fr.lorveto.shared.android.ui.view.ViewTextUtils
import fr.lorveto.shared.error.ErrorViewModel

import javax.inject.Inject

import net.norvemex.mescomptes.GreenActivity
import net.norvemex.mescomptes.R
import net.norvemex.mescomptes.ViewIds
import net.norvemex.mescomptes.conseilbpf.ConseilBpfComponent
import net.norvemex.mescomptes.main.AppComponent

class NewAddSupportActivity : GreenActivity(), SupportView {

    @Inject lateinit var controller : SupportController
    /**
     * Points at this activity from onCreate until onDestroy, when it is set back to null.
     */
    @Inject lateinit var decorator : com.elnovex.executordecorator.ValueHolder<SupportView>

    /**
     * The adapter reports each selection change as a Boolean, and onSupportSelected turns that
     * into the enabled state of the add button.
     */
    private val adapter = SupportAdapterPresenter(this) { onSupportSelected(it) }
    /**
     * Maps a view id to the view found for it. It is filled lazily by findCachedView.
     */
    private val viewCache = mutableMapOf<Int, View>()

    companion object {
        fun createIntent(context: Context) = Intent(context, NewAddSupportActivity::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate, so controller and decorator are set before the
        // rest of onCreate reads them.
        AppComponent.get().componentManager().requires(ConseilBpfComponent::class.java).addSupportComponent().inject(this)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_new_add_support)

        setMyCompteSupportActionBar(findCachedView<Toolbar>(ViewIds.toolbar))
        findCachedView<RecyclerView>(ViewIds.resultsRecyclerView).layoutManager = LinearLayoutManager(this)
        // The activity is registered only after setContentView, so the views exist before the
        // controller can call back.
        decorator.setValue(this)
        findCachedView<EditText>(ViewIds.isinCodeEditText).addTextChangedListener(object : TextWatcher{
            override fun afterTextChanged(s: Editable?) {
                // Every edit sends the field's full current text to the controller, read from the
                // view rather than from the Editable argument.
                controller.onIsinChanged(ViewTextUtils.textOf(findCachedView<EditText>(ViewIds.isinCodeEditText)))
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) { }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })
        findCachedView<Button>(ViewIds.searchButton).setOnClickListener { onSearchClick(it) }
        trackWS("Espace conseil", "Espace conseil/propositions arbitrage/rechercher un support")
        // The button starts disabled, so add cannot be pressed before a result has been selected.
        findCachedView<Button>(ViewIds.addButton).isEnabled = false
        findCachedView<Button>(ViewIds.addButton).setOnClickListener { onAddClick(it) }
    }

    override fun onDestroy() {
        decorator.setValue(null)
        super.onDestroy()
    }

    override fun showSearchResults(viewModels: List<SupportViewModel>) {
        trackWS("Espace conseil", "Espace conseil/propositions arbitrage/ajouter un support")
        // The count is passed twice: once to choose the plural form and once as a format argument,
        // next to the searched text. For example, 3 results selects the form for 3 and fills in 3
        // and the typed code.
        findCachedView<TextView>(ViewIds.resultHeaderTextView).text = resources.getQuantityString(R.plurals.recommendation_add_support_result_header, viewModels.size, viewModels.size, ViewTextUtils.textOf(findCachedView<EditText>(ViewIds.isinCodeEditText)))
        adapter.setViewModels(viewModels)
        // The adapter is attached only after it holds the new view models. Every search result
        // goes through this same adapter instance.
        findCachedView<RecyclerView>(ViewIds.resultsRecyclerView).adapter = adapter
        // Child 0 is the ViewFlipper's default child before any result arrives, and child 1 is the
        // results pane shown here.
        findCachedView<ViewFlipper>(ViewIds.resultsViewFlipper).displayedChild = 1
    }

    override fun showError(errorViewModel: ErrorViewModel) {
        super.displayError(errorViewModel)
    }

    override fun showMessageError(message: String) {
        // Besides reporting the error, the code field is coloured as an error and the message is
        // shown under it. clearMessageError undoes both changes.
        reportError(ErrorViewModel(message))
        (findCachedView<EditText>(ViewIds.isinCodeEditText)).setTextColor(ContextCompat.getColor(this, R.color.recommendations_error_message))
        (findCachedView<TextView>(ViewIds.errorMessageTextView)).text = message
        (findCachedView<TextView>(ViewIds.errorMessageTextView)).visibility = View.VISIBLE
    }

    override fun clearMessageError() {
        (findCachedView<TextView>(ViewIds.errorMessageTextView)).visibility = View.GONE
        (findCachedView<EditText>(ViewIds.isinCodeEditText)).setTextColor(ContextCompat.getColor(this, R.color.recommendation_card_title))
    }

    override fun finishWithResult() {
        // RESULT_OK tells the calling screen that a support was added before this screen closes.
        setResult(Activity.RESULT_OK)
        finish()
    }

    private fun onAddClick(view: View){
        trackClick("Ajouter un support")
        // This passes whatever the adapter currently holds as selected. The button is enabled only
        // after the adapter reported a valid selection.
        controller.add(adapter.getSelected())
    }

    private fun onSearchClick(view: View){
        controller.search(ViewTextUtils.textOf(findCachedView<EditText>(ViewIds.isinCodeEditText)))
        trackClick("Rechercher un support")
    }

    private fun onSupportSelected(isValid: Boolean){
        findCachedView<Button>(ViewIds.addButton).isEnabled = isValid
    }

    // Looks up a view by id once and keeps it for later calls.
    private fun <T : View> Activity.findCachedView(@IdRes target : Int) : T{
        // The first call for an id finds the view and stores it, and later calls return that same
        // instance. An id missing from the layout throws at the non-null assignment instead of
        // caching null. The cast to T is unchecked, so a wrong type fails where the caller uses
        // the result.
        return viewCache.getOrPut(target) {
            val view : View = findViewById(target)
            view
        } as T
    }
}
