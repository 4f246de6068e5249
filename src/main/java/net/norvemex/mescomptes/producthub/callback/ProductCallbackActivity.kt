/*
 * Hosts the product callback flow in a single fragment container. On first creation it shows
 * ProductCallbackFragment, can later slide ProductRemindedFragment on top, and finishes with a
 * result carrying a title and description. Both fragments get the PRODUCT_NAME extra copied from
 * the launching intent, which createIntent fills from a caller-supplied bundle.
 */
package net.norvemex.mescomptes.producthub.callback

import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment

import fr.lorveto.shared.android.coroutines.LifecycleCoroutineContextSwitcher

import net.norvemex.mescomptes.GreenActivity
import net.norvemex.mescomptes.R
import net.norvemex.mescomptes.databinding.CallbackProductBinding
import net.norvemex.mescomptes.producthub.callback.fragment.ProductCallbackFragment
import net.norvemex.mescomptes.producthub.callback.fragment.ProductRemindedFragment

class ProductCallbackActivity : GreenActivity(), ProductCallbackContract {

    private lateinit var binding: CallbackProductBinding

    private val lifecycleSwitcher = LifecycleCoroutineContextSwitcher.forActivity(this)

    /**
     * Swaps the container's content with slide animations and adds the swap to the back stack, so
     * Back returns to the previous fragment. commitAllowingStateLoss lets the commit go through
     * even after the activity state is saved, but a change made then may not survive restoration.
     */
    fun showFragment(fragment: Fragment) {
        supportFragmentManager.beginTransaction().apply {
            setCustomAnimations(R.anim.slide_in_right_to_left, R.anim.slide_out_right_to_left, R.anim.slide_in_left_to_right, R.anim.slide_out_left_to_right)
            replace(R.id.callbackFragmentContainer, fragment)
            addToBackStack(null)
            commitAllowingStateLoss()
        }
    }

    override fun showCallbackFragment() {
        val callbackFragment =
            ProductRemindedFragment.newInstance(
                bundleOf("PRODUCT_NAME" to intent.getStringExtra("PRODUCT_NAME"))
            )

        showFragment(callbackFragment)
    }

    override fun finishWithResult(title: String, description: String) {
        val resultIntent =
            Intent().apply {
                putExtra("#167238", title)
                putExtra("#167239", description)
            }
        // A receiver of this result finds the title and the description under the two keys above,
        // together with this result code.
        setResult(167237, resultIntent)
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = CallbackProductBinding.inflate(layoutInflater)

        setContentView(binding.root)

        // Runs only on first creation; on recreation the restored fragment is kept.
        if (savedInstanceState == null) {
            displayProductCallbackFragment()
        }

    }

    fun displayProductCallbackFragment() {
        lifecycleSwitcher.runOnMain {
            val productCallbackFragment =
                ProductCallbackFragment.newInstance(
                    bundleOf("PRODUCT_NAME" to intent.getStringExtra("PRODUCT_NAME"))
                )

            // This commit is not added to the back stack, so this fragment is the root, and Back
            // from it leaves the activity.
            supportFragmentManager.beginTransaction().replace(
                binding.callbackFragmentContainer.id,
                productCallbackFragment
            ).commit()
        }
    }

    companion object {
        fun createIntent(
            context: Context,
            bundle: Bundle
        ): Intent {
            return Intent(context, ProductCallbackActivity::class.java).apply {
                putExtras(bundle)
            }
        }
    }

}
