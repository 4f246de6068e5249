/*
 * Hosts the screen that asks for a new phone number code by wiring a view binding and an injected
 * PhoneNumberFragmentView together. The controller and decorator are injected in onAttach, the
 * layout is inflated in onCreateView, and onViewCreated hands the bound views, the password
 * controller and an intent factory to viewController.bindViews. The decorator holds the controller
 * only from onStart until onStop, and loadData runs once it is set. openBundle only resets the
 * controller's validation.
 */
package net.norvemex.mescomptes.phonenumber.newcode

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import butterknife.ButterKnife
import fr.lorveto.android.common.phonenumber.newcode.PhoneNumberFragmentView
import fr.lorveto.android.common.phonenumber.newcode.PhoneNumberView
import fr.lorveto.shared.android.util.viewBinding
import javax.inject.Inject
import net.norvemex.mescomptes.PasswordVerifyingActivity
import net.norvemex.mescomptes.R
import net.norvemex.mescomptes.databinding.FragmentPhoneNumberNewCodeBinding
import net.norvemex.mescomptes.main.AppComponentHolder
import net.norvemex.mescomptes.phonenumber.PhoneNumberConfirmationActivity

class PhoneNumberNewCodeFragment : PasswordVerifyingActivity() {

    /**
     * Assigned in onCreateView and read in onViewCreated, so it must be set before onViewCreated
     * runs.
     */
    var binding: FragmentPhoneNumberNewCodeBinding by viewBinding()

    @Inject
    lateinit var viewController: PhoneNumberFragmentView
    @Inject
    lateinit var decorator: com.elnovex.executordecorator.ValueHolder<PhoneNumberView>

    override fun openBundle(savedState: Bundle?) {
        viewController.resetValidation()
    }

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach, so viewController and decorator are set before
        // onViewCreated and onStart read them; reading a lateinit field that was never injected
        // throws UninitializedPropertyAccessException.
        NewCodeComponent.builder()
            .mainComponent(AppComponentHolder.component)
            .build()
            .inject(this)
        super.onAttach(context)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment framework adds the returned root view to the
        // container itself.
        binding = FragmentPhoneNumberNewCodeBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        ButterKnife.bind(this, view)
        // The last argument is a factory: given it, the lambda tracks the screen and returns the
        // intent for PhoneNumberConfirmationActivity built with the new-code title and description
        // strings.
        viewController.bindViews(
            this,
            binding.phoneNumberNameTextView,
            binding.phoneNumberAddressTextView,
            binding.phoneNumberCityTextView,
            binding.validateButton,
            binding.cancelButton,
            verifyPasswordController,
            {
                // Tracks the page, then builds the intent of the confirmation screen
                trackScreen(
                    "Parametres",
                    "Parametres/modification numero de mobile/code va etre envoye",
                    null,
                    null
                )
                PhoneNumberConfirmationActivity.createIntent(
                    it,
                    R.string.phone_number_confirm_new_code_title,
                    R.string.phone_number_confirm_new_code_description,
                    false
                )
            })
    }

    override fun onStart() {
        super.onStart()
        // The controller is published through the decorator before loadData is called.
        decorator.setValue(viewController)
        viewController.loadData()
    }

    override fun onStop() {
        // Clearing to null before super.onStop means the decorator keeps no reference to this
        // screen's controller while it is stopped.
        decorator.setValue(null)
        super.onStop()
    }

    companion object {
        @JvmStatic
        fun newInstance(): PhoneNumberNewCodeFragment = PhoneNumberNewCodeFragment()
    }
}
