/*
 * Shows an order book as two vertical lists, buy offers and sell offers, inside a view flipper.
 * onCreate injects the controller, inflates the layout, builds both adapters, shows the loading
 * child and starts loadOffers on a background coroutine. Each view callback wraps its work in
 * runOnMain, so it can be called from that background work. showOffersBook fills both lists and
 * flips to the content child. retry rebuilds the whole screen.
 */
package net.norvemex.mescomptes.bourse.transactionnel.order.mask.offersbook

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.ViewFlipper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import fr.lorveto.bourse.transactionnel.order.mask.infrastructure.offersbook.better.BetterOffersBookController
import fr.lorveto.bourse.transactionnel.order.mask.infrastructure.offersbook.better.BetterOffersBookViewModels
import fr.lorveto.bourse.transactionnel.order.mask.infrastructure.offersbook.better.BetterOffersBookView
import javax.inject.Inject
import net.norvemex.mescomptes.R
import net.norvemex.mescomptes.bourse.transactionnel.BourseGreenActivity
import net.norvemex.mescomptes.bourse.transactionnel.globalerrormessage.TechnicalNotBlockingErrorMessageActivity
import net.norvemex.mescomptes.bourse.transactionnel.order.mask.OrderMaskModuleFactory
import net.norvemex.mescomptes.databinding.BourseOffersBookBinding
import net.norvemex.mescomptes.main.AppComponentHolder
import fr.lorveto.bourse.transactionnel.order.mask.module.OffersBookModule

class BetterOffersBookActivity : BourseGreenActivity(), BetterOffersBookView {
  companion object {
    fun newIntent(context: Context) = Intent(context, BetterOffersBookActivity::class.java)
  }

  private lateinit var binding: BourseOffersBookBinding
  private lateinit var offersBookBuyAdapter: OffersBookAdapter
  private lateinit var offersBookSellAdapter: OffersBookAdapter
  @Inject
  lateinit var offersBookController: BetterOffersBookController
  /**
   * Lazy because findViewById only finds the flipper after setContentView, and its first access in
   * onCreate comes after the layout is set.
   */
  override val viewFlipper: ViewFlipper by lazy { findViewById(R.id.offersBookViewFlipper) }

  override fun onCreate(savedInstanceState: Bundle?) {
    // Injection runs before super.onCreate, so the lateinit controller is already set for the base
    // setup and for the later loadOffers call.
    AppComponentHolder.component.scopeManager
      .get(OrderMaskModuleFactory::class.java)
      .createOffersBookScreen(OffersBookModule(this))
      .inject(this)
    super.onCreate(savedInstanceState)

    binding = BourseOffersBookBinding.inflate(layoutInflater)
    setContentView(binding.root)

    setupToolbar(binding.offersBookToolbar.toolbar)

    // Keep the loading child shown until the offers arrive
    viewFlipper.displayedChild = 1

    // Must run before any showOffersBook call, since the adapters are lateinit and would throw if
    // still unset.
    setupRecyclerViews()

    coroutineSwitcher.runOnBackground { offersBookController.loadOffers() }
  }

  private fun setupRecyclerViews() {
    binding.offersBookBuyRecyclerView.layoutManager =
      LinearLayoutManager(this, RecyclerView.VERTICAL, false)
    offersBookBuyAdapter = OffersBookAdapter(this)
    binding.offersBookBuyRecyclerView.adapter = offersBookBuyAdapter

    binding.offersBookSellRecyclerView.layoutManager =
      LinearLayoutManager(this, RecyclerView.VERTICAL, false)
    offersBookSellAdapter = OffersBookAdapter(this)
    binding.offersBookSellRecyclerView.adapter = offersBookSellAdapter
  }

  override fun showOffersBook(offersBookViewModels: BetterOffersBookViewModels) {
    coroutineSwitcher.runOnMain {
      offersBookBuyAdapter.setItems(offersBookViewModels.buyList)
      offersBookSellAdapter.setItems(offersBookViewModels.sellList)
      viewFlipper.displayedChild = 0
    }
  }

  /**
   * Starts TechnicalNotBlockingErrorMessageActivity for a result, with the place-an-order title
   * and request code 9784, and leaves the flipper as it is.
   */
  override fun showLoading() {
    coroutineSwitcher.runOnMain {
      val title = getString(R.string.place_an_order_title)
      startActivityForResult(
        TechnicalNotBlockingErrorMessageActivity.createIntent(this@BetterOffersBookActivity, title),
        9784
      )
    }
  }

  /**
   * recreate() rebuilds the activity, so onCreate runs again: a new injection, the loading child
   * and a new loadOffers call.
   */
  override fun retry() {
    coroutineSwitcher.runOnMain {
      recreate()
    }
  }
}
