/*
 * Shows the user's cards in a view flipper that is switched by child index: 0 holds the card list,
 * 1 is shown by setupCardList, 2 is the empty state and 3 the error view. Subclasses supply
 * refreshCards, retryLoad and onOwnerSelected, and must call setupCardList after onCreateView has
 * inflated the binding and before any result arrives. refreshCards runs from onStart when
 * userVisibleHint is true and again from onUserVisible. The owner filter is a three-step path:
 * showOwnerSelector builds the dialog and sets hasFilter, the menu rebuild adds the filter item,
 * and tapping that item shows the dialog.
 */
package net.norvemex.mescomptes.accountlist.cards

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.LinearLayoutManager
import fr.lorveto.android.common.ErrorViewController
import fr.lorveto.android.common.card.CardListView2
import fr.lorveto.android.common.card.CardViewHolderAdapter
import fr.lorveto.android.common.ui.displaymodel.CardDisplayModel
import fr.lorveto.shared.android.util.viewBinding
import fr.lorveto.shared.entity.versioning.ServiceEndpoint
import fr.lorveto.shared.error.ErrorDisplayModel
import net.norvemex.mescomptes.PasswordVerifyingActivity
import net.norvemex.mescomptes.R
import net.norvemex.mescomptes.databinding.CardListBinding
import net.norvemex.mescomptes.webview.WebViewActivity

/**
 * Fragment that displays list of cards
 */
abstract class CardListFragment2 : PasswordVerifyingActivity(), CardListView2 {
    companion object {}



    /**
     * Assigned in onCreateView, so every method that touches a view must run after inflation.
     */
    private var binding by viewBinding<CardListBinding>()
    /**
     * Assigned in setupCardList, so onError throws UninitializedPropertyAccessException if it is
     * called earlier.
     */
    private lateinit var errorViewController: ErrorViewController
    /**
     * Assigned in setupCardList, so showCardItems fails the same way if it is called earlier.
     */
    private lateinit var adapter: CardViewHolderAdapter
    /**
     * Picks the branch taken in onCreateOptionsMenu.
     */
    private var hasFilter = false
    /**
     * Only showOwnerSelector assigns this, and onOptionsItemSelected shows it.
     */
    private lateinit var alertDialog: AlertDialog
    /**
     * Open so subclasses can point both "discover" links at another page.
     */
    open val helpUrl = "https://cards.example/fr/gerer/cartes-moyens-paiement/cartes-bancaires"


    override fun onUserVisible() {
        super.onUserVisible()
        refreshCards()
    }

    /**
     * The click listener is replaced on each visible call. It records an analytics parameter and a
     * button event, then opens the given endpoint in WebViewActivity.
     */
    override fun showLearnMore(visible: Boolean, urlWebViewOriginServicesCatalog: ServiceEndpoint) {
        if (visible) {
            binding.originElectronMybsCardsLayout.visibility = View.VISIBLE
            binding.originElectronMybsCardsLearnMore.setOnClickListener {
                analytics.addParam("Banniere.emplacement","Mescartes")
                trackButton("Banniere - mes cartes")

                startActivity(WebViewActivity.newIntent(requireContext(), urlWebViewOriginServicesCatalog, null))
            }
        } else {
            binding.originElectronMybsCardsLayout.visibility = View.GONE
        }
    }

    /**
     * owners and ids are parallel arrays: the tapped index "which" is read from ids, so ids must
     * have at least as many entries as owners. position preselects an entry, and the dialog is
     * only built here, not shown.
     */
    override fun showOwnerSelector(owners: Array<String>, ids: List<String>, position: Int) {
        alertDialog = AlertDialog.Builder(requireContext())
                .setTitle(R.string.account_list_filter_title)
                .setSingleChoiceItems(owners, position) { dialog, which ->
                    onOwnerSelected(ids[which])
                    // Closes the dialog on the first tap, so each choice triggers onOwnerSelected
                    // exactly once.
                    dialog.dismiss()
                }
                .create()

        hasFilter = true
        // Makes onCreateOptionsMenu run again, now with hasFilter true, so the filter item
        // appears.
        requireActivity().invalidateOptionsMenu()
    }

    /**
     * Only clears the flag; the filter item goes away the next time the options menu is rebuilt.
     */
    override fun hideOwnerSelector() {
        hasFilter = false
    }

    override fun onError(errorDisplayModel: ErrorDisplayModel) {
        super.trackError(errorDisplayModel)
        // Child 3 is the error view, and the controller then fills it with the error details.
        binding.cardFlipper.displayedChild = 3
        errorViewController.showError(errorDisplayModel)
    }

    override fun showEmptyState() {
        binding.cardFlipper.displayedChild = 2
    }

    override fun showCardItems(listDisplayModel: List<CardDisplayModel>) {
        // Clearing before adding replaces the whole list, so a repeated result never duplicates
        // rows.
        adapter.clearItems()
        adapter.addItems(listDisplayModel)
        adapter.notifyDataSetChanged()
        binding.cardFlipper.displayedChild = 0
    }

    /**
     * Hides only the progress bar and leaves the flipper's displayed child unchanged.
     */
    override fun hideProgress() {
        binding.loadingProgressBar.visibility = View.GONE
    }

    override fun showCardsChanged() {
        binding.virtualCardPlaceHolder.visibility = View.VISIBLE
    }

    override fun onCardsReloaded() {
        binding.virtualCardPlaceHolder.visibility = View.GONE
    }

    /**
     * Both links open helpUrl in an external ACTION_VIEW activity; only the tracking label
     * differs.
     */
    private fun setupClickListeners() {
        binding.discoverOtherOffersText.setOnClickListener {
            trackButton("Mes cartes - decouvrir toutes nos cartes")
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(helpUrl)))
        }
        binding.discoverOffersButton.setOnClickListener {
            trackButton("Mes cartes - decouvrir nos cartes")
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(helpUrl)))
        }
    }

    /**
     * Public and not called here, so the subclass must invoke it once the binding exists. The
     * retry button is wired to retryLoad.
     */
    fun setupCardList() {
        binding.cardFlipper.displayedChild = 1
        binding.cardListRecycler.layoutManager = LinearLayoutManager(context)
        adapter =
                CardViewHolderAdapter(net.norvemex.mescomptes.accountlist.cards.CardDetailNavigator(context), R.layout.cellview_card_list)
        binding.cardListRecycler.adapter = adapter
        errorViewController = ErrorViewController.create(binding.containerLayout)
        errorViewController.setTryAgainListener { retryLoad() }
        binding.cardListRecycler.addItemDecoration(CardTitleSpacingDecoration())
        setupClickListeners()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Without this call the framework never invokes onCreateOptionsMenu, and the filter item
        // cannot appear.
        setHasOptionsMenu(true)

        // Passes attachToParent false, because the returned root is added to the container by the
        // framework.
        binding = CardListBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // This item exists only after showOwnerSelector has run, so alertDialog is already
        // assigned when it is tapped.
        if (R.id.action_filter == item.itemId) {
            alertDialog.show()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onStart() {
        super.onStart()
        // Loads only when the page is user-visible; onUserVisible covers the case where it becomes
        // visible later.
        if (userVisibleHint) {
            refreshCards()
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        if (hasFilter) {
            // Clears any items already in the menu before inflating the filter menu, then swaps in
            // the couple icon.
            menu.clear()
            inflater.inflate(R.menu.menu_account_list, menu)
            menu.findItem(R.id.action_filter).setIcon(R.drawable.ic_owner_couple)
        } else {
            super.onCreateOptionsMenu(menu, inflater)
        }
    }

    /**
     * Called on start while visible and on each onUserVisible, and is expected to feed the show*
     * callbacks.
     */
    protected abstract fun refreshCards()

    /**
     * Called by the error view's try-again button.
     */
    protected abstract fun retryLoad()

    /**
     * Receives the id matching the owner tapped in the filter dialog.
     */
    protected abstract fun onOwnerSelected(owner: String)
}
