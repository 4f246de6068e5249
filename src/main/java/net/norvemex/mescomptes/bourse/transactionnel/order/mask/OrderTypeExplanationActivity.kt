/*
 * Shows a static screen explaining order types. onCreate inflates the view binding, sets it as
 * content and hands its toolbar to setupToolbar from GreenActivity. Callers start the screen
 * through createIntent, which needs only a Context.
 */
package net.norvemex.mescomptes.bourse.transactionnel.order.mask

import android.content.Context
import android.content.Intent
import android.os.Bundle
import net.norvemex.mescomptes.GreenActivity
import net.norvemex.mescomptes.databinding.OrderTypeExplanationBinding

/**
 * Activity that displays information about the order type explanation.
 */
class OrderTypeExplanationActivity : GreenActivity() {
    companion object IntentFactory {
        fun createIntent(context: Context) = Intent(context, OrderTypeExplanationActivity::class.java)
    }

    /**
     * Set in onCreate; reading it before then throws UninitializedPropertyAccessException.
     */
    lateinit var binding: OrderTypeExplanationBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = OrderTypeExplanationBinding.inflate(layoutInflater)
        setContentView(binding.root)

        val toolbar = binding.orderTypeExplanationToolbar.toolbar
        setupToolbar(toolbar)
    }
}
