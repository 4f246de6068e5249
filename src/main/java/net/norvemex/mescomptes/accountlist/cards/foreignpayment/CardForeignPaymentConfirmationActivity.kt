/*
 * Confirms a completed zone change: it records the screen view, shows its layout and closes when
 * the terminate button is tapped.
 */
package net.norvemex.mescomptes.accountlist.cards.foreignpayment

import android.content.Context
import android.content.Intent
import android.os.Bundle
import net.norvemex.mescomptes.GreenActivity
import net.norvemex.mescomptes.databinding.CardForeignPaymentConfirmationBinding

class CardForeignPaymentConfirmationActivity : GreenActivity() {

  private lateinit var binding: CardForeignPaymentConfirmationBinding

  public override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    trackScreen(
      page = "Comptes et cartes",
      screen = "Comptes et cartes/mes cartes/carte/gerer ma carte/paiement etranger/confirmation changement zone",
    )
    binding = CardForeignPaymentConfirmationBinding.inflate(layoutInflater)
    setContentView(binding.root)
    // Finishing leaves no foreign-payment screen underneath, since that activity finished itself
    // after launching this one.
    binding.terminateButton.setOnClickListener { finish() }
  }

  companion object {
    @JvmStatic
    fun createIntent(context: Context): Intent =
      Intent(context, CardForeignPaymentConfirmationActivity::class.java)
  }
}
