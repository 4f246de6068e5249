/*
 * Screen where the user picks which world zones a card can pay in, for the contract id passed in
 * the intent. The presenter loads the zones and hands them back through showZones, which keeps
 * them in a map and tints one image per zone. Tapping an image flips that zone's flag. Continue
 * starts a password check, and once it passes, openBundle sends the whole map to the presenter.
 * hideProgress then opens the confirmation screen and closes this one. The activity is registered
 * in viewDecorator while it lives, and removed in onDestroy.
 */
package net.norvemex.mescomptes.accountlist.cards.foreignpayment

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import com.elnovex.executordecorator.ValueHolder
import fr.lorveto.android.common.card.foreignpayment.CardForeignPaymentViewModel
import fr.lorveto.android.common.card.foreignpayment.ForeignPaymentPresenter
import fr.lorveto.android.common.card.foreignpayment.ForeignPaymentView
import fr.lorveto.core.entity.card.ceiling.CeilingZone
import fr.lorveto.shared.android.util.requireStringExtra
import fr.lorveto.shared.error.ErrorDisplayModel
import javax.inject.Inject
import kotlin.jvm.JvmStatic
import net.norvemex.mescomptes.GreenActivity
import net.norvemex.mescomptes.R
import net.norvemex.mescomptes.databinding.CardForeignPaymentSwagBinding
import net.norvemex.mescomptes.main.AppComponentHolder

class CardForeignPaymentEasterEggActivity : GreenActivity(), ForeignPaymentView {

    companion object {

        private const val EXTRA_WAITING_CONTRACT_ID = "extra_waiting_contract_id"

        @JvmStatic
        fun newIntent(context: Context, cardNumber: String): Intent = Intent(context, CardForeignPaymentEasterEggActivity::class.java).putExtra(
            EXTRA_WAITING_CONTRACT_ID,
            cardNumber
        )

    }

    @Inject
    lateinit var viewDecorator: ValueHolder<ForeignPaymentView>
    @Inject
    lateinit var controller: ForeignPaymentPresenter

    private val waitingContractId by lazy { intent.requireStringExtra(EXTRA_WAITING_CONTRACT_ID) }
    private lateinit var binding: CardForeignPaymentSwagBinding
    /**
     * showZones replaces this map as a whole. Only zones present in it get tinted, can be toggled,
     * or are sent on continue.
     */
    private var zones = mutableMapOf<CeilingZone, CardForeignPaymentViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs first because controller and viewDecorator are lateinit, and reading them
        // before this call would throw.
        DaggerCardForeignPaymentComponent.builder().setMainComponent(AppComponentHolder.component).build().attachEasterEgg(this)
        super.onCreate(savedInstanceState)
        binding = CardForeignPaymentSwagBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setupToolbar(binding.includeToolbar.toolbar)
        controller.loadCeilings(waitingContractId)
        // Lets the presenter reach this activity through the holder; onDestroy clears it again.
        viewDecorator.setValue(this)

        binding.continueButton.setOnClickListener {
            // The loading state ends in onCancelled or hideProgress, whichever follows the
            // password check.
            binding.continueButton.startLoading()
            // The zones are sent in openBundle, once the password check passes, as on the main
            // screen.
            passwordVerifiableWrapper.startVerification(
                data = null,
                title = R.string.verify_password_security_card_foreign_payment,
            )
        }

        binding.africaImageView.setOnClickListener { zones.toggleZone(CeilingZone.AFRICA) }
        binding.northAmericaImageView.setOnClickListener { zones.toggleZone(CeilingZone.NORTH_AMERICA) }
        binding.southAmericaImageView.setOnClickListener { zones.toggleZone(CeilingZone.SOUTH_AMERICA) }
        binding.europeImageView.setOnClickListener { zones.toggleZone(CeilingZone.EUROPE) }
        binding.oceaniaImageView.setOnClickListener { zones.toggleZone(CeilingZone.OCEANIA) }
        binding.asiaImageView.setOnClickListener { zones.toggleZone(CeilingZone.ASIA) }
    }

    private fun MutableMap<CeilingZone, CardForeignPaymentViewModel>.toggleZone(zone: CeilingZone) {
        // Requires the zone to already be in the map; before showZones fills it, the map is empty
        // and a tap is ignored. With an entry present, the flag is simply
        // inverted.
        val newViewModel = get(zone)?.copy(isChecked = !(get(zone)?.isChecked ?: true)) ?: return
        // copy builds a new view model, so it has to be written back. For example, an entry with
        // isChecked false is replaced by one with true, and the image is retinted.
        this[zone] = newViewModel
        updateZoneImages()
    }

    override fun showZones(mapZone: Map<CeilingZone, CardForeignPaymentViewModel>) {
        // A new mutable map is built, so toggles change only this activity's copy, not the map the
        // presenter passed in.
        zones = mapZone.toMutableMap()
        updateZoneImages()
    }

    override fun showSearchResults() {
    }

    override fun showEmptySearch() {
    }

    override fun setContinueEnabled(enabled: Boolean) {
    }

    override fun showError(errorDisplayModel: ErrorDisplayModel) {
        super.showErrorDialog(errorDisplayModel)
    }

    /**
     * Closing the error dialog also leaves the screen through back navigation.
     */
    override fun dismissDialog(dialog: DialogInterface) {
        super.dismissDialog(dialog)
        onBackPressed()
    }

    /**
     * A zone missing from the map keeps whatever tint its image already had.
     */
    private fun updateZoneImages() {
        zones[CeilingZone.AFRICA]?.run { binding.africaImageView.tintZoneImage(isChecked) }
        zones[CeilingZone.NORTH_AMERICA]?.run { binding.northAmericaImageView.tintZoneImage(isChecked) }
        zones[CeilingZone.SOUTH_AMERICA]?.run { binding.southAmericaImageView.tintZoneImage(isChecked) }
        zones[CeilingZone.EUROPE]?.run { binding.europeImageView.tintZoneImage(isChecked) }
        zones[CeilingZone.OCEANIA]?.run { binding.oceaniaImageView.tintZoneImage(isChecked) }
        zones[CeilingZone.ASIA]?.run { binding.asiaImageView.tintZoneImage(isChecked) }
    }

    // Checked zones are tinted dark grey, the others white
    private fun ImageView.tintZoneImage(isChecked: Boolean) {
        // The drawable is wrapped so that setTint works through DrawableCompat, and the wrapped
        // drawable is set back on the view.
        val wrappedDrawable = DrawableCompat.wrap(drawable)
        val colorId = if (!isChecked) {
            android.R.color.white
        } else {
            R.color.greyDarken
        }
        DrawableCompat.setTint(wrappedDrawable, ContextCompat.getColor(context, colorId))
        setImageDrawable(wrappedDrawable)
    }

    override fun onDestroy() {
        // The holder is cleared before teardown so it no longer refers to a destroyed activity.
        viewDecorator.setValue(null)
        super.onDestroy()
    }

    override fun onCancelled() {
        // Cancelling the check only resets the button, so the toggled zones are kept for a retry.
        binding.continueButton.stopLoading()
    }

    /**
     * Reached after the password check passes; sends every loaded zone, checked or not, as
     * toggled so far.
     */
    override fun openBundle(extra: Bundle?) {
        controller.updateCeilings(waitingContractId, zones)
    }

    override fun hideProgress() {
        binding.continueButton.stopLoading()
        // Finishing after starting confirmation takes this screen off the back stack.
        startActivity(CardForeignPaymentConfirmationActivity.createIntent(this))
        finish()
    }
}
