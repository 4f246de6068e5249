/*
 * Shows a card's foreign-payment zones, lets the user toggle and search them, and submits the
 * change after a password check. onCreate injects dependencies, wires the list to the adapter,
 * asks the presenter to load ceilings for the contract id from the intent, and registers this
 * activity in the view holder; onDestroy clears it again. Toggling a zone reveals the validate
 * button, whose click starts password verification. openBundle sends the adapter's current zone
 * items to the presenter's update. hideProgress acts as the success exit: it opens the
 * confirmation screen and closes this one.
 */
package net.norvemex.mescomptes.accountlist.cards.foreignpayment

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.LinearLayoutManager
import fr.lorveto.android.common.card.foreignpayment.ForeignPaymentPresenter
import fr.lorveto.android.common.card.foreignpayment.ForeignPaymentView
import fr.lorveto.android.common.card.foreignpayment.CardForeignPaymentViewModel
import fr.lorveto.android.common.card.foreignpayment.ForeignPaymentAdapter
import fr.lorveto.android.common.card.foreignpayment.getZoneCountriesRes
import fr.lorveto.android.common.card.foreignpayment.getZoneSummaryRes
import fr.lorveto.core.entity.card.ceiling.CeilingZone
import fr.lorveto.shared.android.ui.view.setVisibilityOr
import fr.lorveto.shared.android.ui.view.setVisibleAnimated
import fr.lorveto.shared.android.util.requireStringExtra
import fr.lorveto.shared.error.ErrorDisplayModel
import javax.inject.Inject
import net.norvemex.mescomptes.GreenActivity
import net.norvemex.mescomptes.R
import net.norvemex.mescomptes.databinding.CardForeignPaymentBinding
import net.norvemex.mescomptes.main.AppComponentHolder

class CardForeignPaymentActivity : GreenActivity(), ForeignPaymentView {

  @Inject
  lateinit var viewDecorator: com.elnovex.executordecorator.ValueHolder<ForeignPaymentView>

  @Inject
  lateinit var controller: ForeignPaymentPresenter

  private lateinit var binding: CardForeignPaymentBinding

  /**
   * Read on first use, once the intent exists; createIntent is the launcher that puts this extra.
   */
  private val contractId: String by lazy { intent.requireStringExtra(EXTRA_WAITING_CONTRACT_ID) }

  /**
   * The adapter's zoneItems is the shared state: search and update both read it, and showZones
   * replaces it.
   */
  private val zoneAdapter =
    ForeignPaymentAdapter(
      onCheckedChange = ::onCheckedChange,
      onCountryClicked = ::onCountryClick,
    )

  public override fun onCreate(savedInstanceState: Bundle?) {
    // Injection runs first, so controller and viewDecorator are set before anything below uses
    // them.
    DaggerCardForeignPaymentComponent.builder()
      .setMainComponent(AppComponentHolder.getComponent())
      .build()
      .attachForeignPayment(this)
    super.onCreate(savedInstanceState)
    trackScreen(
      page = "Comptes et cartes",
      screen = "Comptes et cartes/mes cartes/carte/gerer ma carte/paiement etranger",
    )
    binding = CardForeignPaymentBinding.inflate(layoutInflater)
    setContentView(binding.root)
    val toolbar = binding.toolbar.toolbar
    setupToolbar(toolbar)
    binding.cardForeignPayment.zonesRecyclerView.layoutManager = LinearLayoutManager(this)
    binding.cardForeignPayment.zonesRecyclerView.adapter = zoneAdapter
    controller.loadCeilings(contractId)
    // Attach this view to the decorator
    viewDecorator.setValue(this)
    setupValidateButton()
    // A long press replaces this screen with the easter-egg activity, passing the contract id as
    // the card number; returning true consumes the click.
    binding.cardForeignPayment.swagView.setOnLongClickListener {
      startActivity(
        CardForeignPaymentEasterEggActivity.newIntent(
          context = this,
          cardNumber = contractId,
        ),
      )
      finish()
      true
    }
    setupSearch()
  }

  public override fun onDestroy() {
    // Detach the view from the decorator
    viewDecorator.setValue(null)
    super.onDestroy()
  }

  private fun setupSearch() {
    with(binding.cardForeignPayment) {
      // Clearing the text also fires afterTextChanged, so the empty search runs from both paths.
      closeImageView.setOnClickListener {
        searchEditText.text.clear()
        controller.applyCeilingSearch(searchWord = "", ceilingViewModels = zoneAdapter.zoneItems)
      }
      searchEditText.addTextChangedListener(object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        // Every edit reruns the search over the current adapter items, not over a fresh copy from
        // the presenter.
        override fun afterTextChanged(s: Editable?) {
          controller.applyCeilingSearch(
            searchWord = searchEditText.text.toString(),
            ceilingViewModels = zoneAdapter.zoneItems,
          )
        }
      })
    }
  }

  private fun setupValidateButton() {
    // Stays hidden until onCheckedChange sees the first zone toggle.
    binding.cardForeignPayment.validateButton.visibility = View.GONE
    binding.cardForeignPayment.validateButton.setOnClickListener {
      trackButton(button = "Valider changement zone")
      // The button keeps loading until onCancelled or hideProgress calls stopLoading.
      binding.cardForeignPayment.validateButton.startLoading()
      passwordVerifiableWrapper.startVerification(
        data = null,
        title = R.string.verify_password_security_card_foreign_payment,
      )
    }
  }

  override fun showZones(zones: Map<CeilingZone, CardForeignPaymentViewModel>) {
    // Copied into a mutable map because the adapter's items are later handed to search and update;
    // the flipper then moves to its second child.
    zoneAdapter.zoneItems = zones.toMutableMap()
    binding.viewFlipper.displayedChild = 1
  }

  override fun dismissDialog(dialog: DialogInterface) {
    super.dismissDialog(dialog)
    // Closing the dialog also leaves the screen through a back press.
    onBackPressed()
  }

  private fun onCountryClick(zone: CeilingZone) {
    trackScreen(
      page = "Comptes et cartes",
      screen = "Comptes et cartes/mes cartes/carte/gerer ma carte/paiement etranger/detail zone",
    )
    AlertDialog.Builder(this)
      .setTitle(resources.getString(zone.getZoneSummaryRes()))
      .setMessage(resources.getString(zone.getZoneCountriesRes()))
      .setNegativeButton(R.string.close) { dialog, _ -> dialog.dismiss() }
      .show()
  }

  override fun hideProgress() {
    binding.cardForeignPayment.validateButton.stopLoading()
    // The confirmation screen is started before finish, so back navigation never returns here.
    startActivity(
      CardForeignPaymentConfirmationActivity.createIntent(
        context = this,
      ),
    )
    finish()
  }

  override fun showSearchResults() {
    with(binding.cardForeignPayment) {
      // The close icon's fade-in is passed as the callback of the search icon's fade-out.
      searchImageView.setVisibleAnimated(false) {
        closeImageView.setVisibleAnimated(true)
      }
    }
  }

  override fun showEmptySearch() {
    with(binding.cardForeignPayment) {
      // Mirror of showSearchResults: the close icon hides and the search icon comes back.
      closeImageView.setVisibleAnimated(false) {
        searchImageView.setVisibleAnimated(true)
      }
    }
  }

  // Shows the validate button once the zone selection changes
  private fun onCheckedChange() {
    binding.cardForeignPayment.validateButton.visibility = View.VISIBLE
  }

  override fun onCancelled() {
    binding.cardForeignPayment.validateButton.stopLoading()
  }

  override fun showError(errorDisplayModel: ErrorDisplayModel) {
    super.showErrorDialog(errorDisplayModel)
  }

  override fun openBundle(extra: Bundle?) {
    // The extra is ignored; the update uses the adapter items with the user's toggles for this
    // card.
    controller.updateCeilings(cardNumber = contractId, ceilingViewModels = zoneAdapter.zoneItems)
  }

  override fun setContinueEnabled(enabled: Boolean) {
    // Despite its name, this only toggles the no-countries message.
    binding.cardForeignPayment.noCountriesTextView.setVisibilityOr(visible = enabled)
  }

  companion object {
    /**
     * Key shared by createIntent and the contractId lookup; both must use the same key.
     */
    private const val EXTRA_WAITING_CONTRACT_ID = "extra_waiting_contract_id"

    @JvmStatic
    fun createIntent(context: Context, cardNumber: String): Intent =
      Intent(context, CardForeignPaymentActivity::class.java)
        .putExtra(EXTRA_WAITING_CONTRACT_ID, cardNumber)
  }
}
