/*
 * Screen that loads a product sub-hub from the URL in its intent and shows it as a list of
 * sections and products. It works as the view for the injected loader. onCreate injects the
 * loader, sets up the list and starts the load in the background. The loader then calls showTitle,
 * showProductSubHub or showGenericError. Each of these switches to the main context before it
 * touches any view. Tapping a product tracks the tap and opens the product card screen with that
 * item's deep link.
 */
package net.norvemex.mescomptes.producthub.subhub

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.View
import fr.lorveto.hubproduct.productsubhub.ProductSubHubScope
import fr.lorveto.hubproduct.productsubhub.infrastructure.DynamicUrlLoader
import fr.lorveto.hubproduct.productsubhub.infrastructure.ProductSubHubElementViewModel
import fr.lorveto.hubproduct.productsubhub.infrastructure.ProductSubHubModel
import fr.lorveto.hubproduct.productsubhub.infrastructure.ProductSubHubView
import fr.lorveto.shared.android.coroutines.LifecycleCoroutineContextSwitcher
import fr.lorveto.shared.android.util.requireStringExtra
import javax.inject.Inject
import net.norvemex.mescomptes.GreenActivity
import net.norvemex.mescomptes.databinding.ProductSubhubBinding
import net.norvemex.mescomptes.main.AppComponentHolder
import net.norvemex.mescomptes.producthub.card.ProductCardActivity

class ProductSubHubActivity : GreenActivity(), ProductSubHubView {
    private lateinit var binding: ProductSubhubBinding

    /**
     * Dismissing any dialog that is routed here also finishes the activity.
     */
    override fun dismissDialog(dialog: DialogInterface) {
        super.dismissDialog(dialog)
        finish()
    }

    private val lifecycleSwitcher = LifecycleCoroutineContextSwitcher.create(this)
    private val adapter = ProductSubHubAdapter(::onProductSubHubClick)
    @Inject
    lateinit var controller: DynamicUrlLoader

    /**
     * Read from the intent on first access, which happens inside the background load.
     */
    private val extraUrl: String by lazy { intent.requireStringExtra(EXTRA_URL) }
    /**
     * Stays empty until showTitle sets it, and onStart reads it.
     */
    private var currentTitle = ""

    private fun onProductSubHubClick(item: ProductSubHubElementViewModel) {
        trackButton("Type d'offre - ${item.title}")
        startActivity(ProductCardActivity.createIntent(this, item.deepLink))
    }

    override fun onCreate(savedInstanceState: Bundle?) {

        // Injection runs before super.onCreate, so controller is set before the base class's
        // onCreate and the load below.
        DaggerProductSubHubComponent.builder()
            .appComponent(AppComponentHolder.component)
            .repositoryModule(ProductSubHubScope(this))
            .build()
            .inject(this)

        super.onCreate(savedInstanceState)

        binding = ProductSubhubBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setupToolbar(binding.includeToolbar.toolbar)

        binding.subHubElementsList.adapter = adapter

        // The load runs off the main thread and reports back through the ProductSubHubView
        // methods.
        lifecycleSwitcher.runOnBackground {
            controller.loadDynamicUrl(extraUrl)
        }
    }

    override fun onStart() {
        super.onStart()
        // On the first start the title is still empty, so nothing is tracked, and showTitle tracks
        // it instead. On a later start, for example when returning from a product card, the known
        // title is tracked again.
        if (currentTitle.isNotEmpty()) trackScreen("Offres", "Offres et simulateurs/$currentTitle")
    }

    override fun showProductSubHub(productSubHubModel: ProductSubHubModel) {
        lifecycleSwitcher.runOnMain {
            // Shows the flipper's first child, the list content.
            binding.viewFlipper.displayedChild = 0
            // The subtitle is only made visible when it is non-empty; otherwise its visibility is
            // left as it was.
            if (!productSubHubModel.subTitle.isNullOrEmpty()) {
                binding.subTitleTextView.visibility = View.VISIBLE
                binding.subTitleTextView.text = productSubHubModel.subTitle
            }

            adapter.setItems(productSubHubModel.subHubProducts)

        }
    }

    override fun showTitle(title: String) {
        lifecycleSwitcher.runOnMain {
            trackScreen("Offres", "Offres et simulateurs/$title")
            currentTitle = title
            setTitle(title)
        }
    }

    override fun showGenericError() {
        lifecycleSwitcher.runOnMain { showDialog() }
    }

    companion object {
        const val EXTRA_URL = "extra_url"

        fun createIntent(context: Context, url: String): Intent =
            Intent(context, ProductSubHubActivity::class.java).apply {
                putExtra(EXTRA_URL, url)
            }
    }
}
