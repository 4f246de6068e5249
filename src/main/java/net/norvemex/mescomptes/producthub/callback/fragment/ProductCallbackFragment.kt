/*
 * Shows a product's callback screen with a title, opening hours, content text, picture, a button
 * to dial an advisor and an optional "be reminded" button. On creation it registers itself with a
 * presenter from CardUpgradeFactory and tracks the screen. Once the view exists it starts the
 * controller on a background context and sets up the toolbar. render, the ProductCallbackView
 * entry point, switches to the main context to fill the view from a ProductCallbackViewModel. The
 * binding is only assigned in onCreateView, so render and setupActionBar must not run before it.
 */
package net.norvemex.mescomptes.producthub.callback.fragment

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.appcompat.app.AppCompatActivity
import com.squareup.picasso.Picasso
import fr.lorveto.hubproduct.callback.CallbackViewHolder
import fr.lorveto.hubproduct.callback.infrastructure.ProductCallbackView
import fr.lorveto.hubproduct.callback.infrastructure.ProductCallbackViewModel
import fr.lorveto.hubproduct.callback.infrastructure.ProductHubController
import fr.lorveto.shared.android.BaseFragment
import fr.lorveto.shared.android.coroutines.LifecycleCoroutineContextSwitcher
import javax.inject.Inject
import net.norvemex.mescomptes.GreenActivity
import net.norvemex.mescomptes.PasswordVerifyingActivity
import net.norvemex.mescomptes.R
import net.norvemex.mescomptes.cardupgrade.CardUpgradeFactory
import net.norvemex.mescomptes.databinding.FragmentCallbackProductBinding
import net.norvemex.mescomptes.main.AppComponentHolder
import net.norvemex.mescomptes.producthub.callback.ProductCallbackContract as ActivityProductCallBack

class ProductCallbackFragment : PasswordVerifyingActivity(), ProductCallbackView {

    companion object {
        /**
         * The bundle's "PRODUCT_NAME" string is read into every tracking label; when the key is
         * missing, the string template prints "null".
         */
        fun newInstance(args: Bundle): ProductCallbackFragment {
            val productCallbackFragment = ProductCallbackFragment()
            productCallbackFragment.arguments = args
            return productCallbackFragment
        }
    }

    /**
     * Must be injected before onViewCreated, where it is started; reading an unset lateinit
     * throws.
     */
    @Inject
    lateinit var controller: ProductHubController

    /**
     * Assigned in onCreateView and read by setupActionBar, render and the button binders.
     */
    private lateinit var binding: FragmentCallbackProductBinding
    /**
     * Set in onAttach from the host context; the remind button forwards clicks to it.
     */
    private lateinit var activityCallBack: ActivityProductCallBack
    /**
     * Tied to this instance; used to start the controller off the main thread and to apply render
     * results on the main thread.
     */
    private val lifecycleSwitcher = LifecycleCoroutineContextSwitcher.factory.forFragment(this)

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A host that does not implement ProductCallbackContract fails here at attach time with a
        // message naming the context, not later on a click.
        try {
            this.activityCallBack = context as ActivityProductCallBack
        } catch (e: ClassCastException) {
            throw RuntimeException("$context must implement ActivityProductCallBack")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Registration comes before super.onCreate and before any view exists. With PRODUCT_NAME
        // "Livret", the screen label becomes "Offres/fiche produit/callback Livret".
        AppComponentHolder.component.getScopeManager().get(
            CardUpgradeFactory::class.java
        ).provideProductCallbackPresenter(CallbackViewHolder(this)).attachCallback(this)
        trackScreen("Callback", "Offres/fiche produit/callback ${arguments?.getString("PRODUCT_NAME")}")
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the caller adds the returned root to the container
        // itself.
        binding = FragmentCallbackProductBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // start runs on the background context, so view updates it causes must go through render,
        // which switches back to main.
        lifecycleSwitcher.runOnBackground {
            controller.start()
        }
        // Runs after onCreateView, so binding is set when the toolbar is read from it.
        setupActionBar()
    }

    private fun setupActionBar() {
        // A hard cast, so the host must be an AppCompatActivity. The GreenActivity cast below is
        // nullable, so other hosts simply get no title or close icon.
        val supportActivity = (requireActivity() as AppCompatActivity)
        supportActivity.setSupportActionBar(binding.includeToolbar.toolbar)

        val activity = (requireActivity() as? GreenActivity)

        activity?.apply {
            this.supportActionBar?.setDisplayHomeAsUpEnabled(true)

            this.supportActionBar?.setTitle(this.resources.getString(R.string.product_callback_contact_advisor))

            this.supportActionBar?.setHomeAsUpIndicator(R.drawable.ic_close_white_24dp)
            this.supportActionBar?.setHomeActionContentDescription(R.string.accessibility_close_menu)
        }
    }

    override fun render(productCallback: ProductCallbackViewModel) {
        // View properties are only written on the main context, whatever thread called render.
        lifecycleSwitcher.runOnMain {
            with(binding) {
                titleTextView.text = productCallback.title
                hoursTextView.text = productCallback.hours
                contentTextView.text = productCallback.content
                // The number reaches Uri.parse unchanged, so it must already be in a form the
                // dialer accepts.
                bindCallAdvisorButton(productCallback.number, callAdvisorButton)
                Picasso.get().load(productCallback.pictureUrl).into(pictureImageView)

                // GONE also removes the layout's space, not just its content.
                toBeRemindedLayout.visibility =
                    if (productCallback.displayCallback) View.VISIBLE else View.GONE
                // The listener is bound even when the layout is hidden.
                bindRemindButton(toBeRemindedButton)
            }
        }
    }

    private fun bindCallAdvisorButton(number: String, callAdvisorButton: Button) {
        callAdvisorButton.setOnClickListener {
            trackButton("Callback appeler conseiller - ${arguments?.getString("PRODUCT_NAME")}")
            // ACTION_DIAL only opens the dialer with the number filled in; the user still places
            // the call.
            val intent = Intent(Intent.ACTION_DIAL)
            intent.data = Uri.parse(number)
            this@ProductCallbackFragment.startActivity(intent)
        }
    }

    private fun bindRemindButton(toBeRemindedButton: Button) {
        toBeRemindedButton.setOnClickListener {
            trackButton("Callback etre rappele - ${arguments?.getString("PRODUCT_NAME")}")
            // The host decides what showing the callback screen means.
            activityCallBack.showCallbackFragment()
        }
    }
}
