/*
 * Shows the first appointment-booking step, where the user picks a reason from a list dialog and
 * can add a comment before continuing. When attached, it builds a subject-scope component around a
 * SubjectViewHolder that wraps this screen, then registers itself through onFragmentAttached. The
 * controller is only called on background coroutines, while every SubjectView callback switches to
 * the main thread before touching views. The reasons dialog exists only after showReasons or
 * showSelectedReason has run, and stepListener only after setNavigator has run.
 */
package net.norvemex.mescomptes.contact.appointments.create.part.subject

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import fr.lorveto.android.common.extensions.setDrawables
import fr.lorveto.shared.android.analytics.Form
import fr.lorveto.shared.android.coroutines.LifecycleCoroutineContextSwitcher
import fr.lorveto.shared.android.ui.view.setEditableText
import fr.lorveto.shared.android.util.viewBinding
import javax.inject.Inject
import net.norvemex.mescomptes.PasswordVerifyingActivity
import net.norvemex.mescomptes.R
import net.norvemex.mescomptes.contact.appointments.create.part.AppointmentPartAware
import net.norvemex.mescomptes.contact.appointments.create.part.AppointmentPartComponent
import net.norvemex.mescomptes.contact.appointments.create.part.AppointmentPartNavigator
import net.norvemex.mescomptes.contact.appointments.create.part.subject.dropdown.reason.ReasonAdapter
import net.norvemex.mescomptes.contact.appointments.create.subject.infrastructure.SubjectController2
import net.norvemex.mescomptes.contact.appointments.create.subject.infrastructure.SubjectView
import net.norvemex.mescomptes.contact.appointments.create.subject.infrastructure.SubjectViewHolder
import net.norvemex.mescomptes.databinding.AppointmentCreateSubjectBinding
import net.norvemex.mescomptes.databinding.AppointmentV2CreateSubjectReasonDialogBinding
import net.norvemex.mescomptes.main.AppComponentHolder

class AppointmentSubjectFragment
    : PasswordVerifyingActivity(),
        AppointmentPartAware,
        SubjectView {

    // Tied to this screen's lifecycle: runOnBackground is used for controller calls and runOnMain
    // for view updates.
    private val coroutineSwitcher = LifecycleCoroutineContextSwitcher.forFragment(this)

    // Assigned in onCreateView; the view code below reads it only after that point.
    private var binding: AppointmentCreateSubjectBinding by viewBinding()

    @Inject
    lateinit var controller: SubjectController2

    // Set only by setNavigator; dismissDialog and goToSummary read it, so calling either one
    // earlier throws UninitializedPropertyAccessException.
    private lateinit var stepListener: AppointmentPartNavigator
    // Rebuilt by each showReasons or showSelectedReason call, and the old instance is dropped;
    // dropdown taps and onReasonSelected need one of those calls to have run first.
    private lateinit var reasonsDialog: Dialog

    companion object {
        fun create() = AppointmentSubjectFragment()
    }

    override fun onAttach(context: Context) {
        // Creates the subject component from the app-wide scope manager with a view holder
        // wrapping this screen, then hands this instance over through onFragmentAttached.
        AppComponentHolder.component
                .getScopeManager()
                .get(AppointmentPartComponent::class.java)
                .createSubjectComponent(SubjectViewHolder(this))
                .onFragmentAttached(this)
        super.onAttach(context)
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        // The root is not attached here because the host container adds the returned view itself.
        binding = AppointmentCreateSubjectBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        // Sent on every start, so the analytics screen event repeats each time the screen becomes
        // visible again, tagged as step 1 of the booking form.
        trackScreen("Contact", "Contact/rendez vous/nouveau rendez vous/motif", form = Form(name = "Prise de rendez vous", step = "Etape 1"))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Reason loading starts off the main thread as soon as the view exists.
        coroutineSwitcher.runOnBackground {
            controller.loadReasons()
        }

        with(binding) {
            appointmentCreateSubjectCommentEditText
                    .setHint(R.string.contact_appointment_subject_comment_hint)
            appointmentCreateSubjectContinueButton.setOnClickListener {
                // Sends the raw text of both fields, so an empty string goes out when no reason or
                // comment was entered.
                coroutineSwitcher.runOnBackground {
                    controller.selectReason(
                        reason = appointmentCreateSubjectReasonDropDownTextInputEditText
                                .text.toString(),
                        comment = appointmentCreateSubjectCommentEditText
                                .text.toString()
                    )
                }
            }
        }
    }

    override fun showLoadError() {
        coroutineSwitcher.runOnMain {
            showGenericErrorDialog()
        }
    }

    // Besides closing the dialog, this also sends the user back one step.
    override fun dismissDialog(dialog: DialogInterface) {
        coroutineSwitcher.runOnMain {
            super.dismissDialog(dialog)
            stepListener.onBack()
        }
    }

    override fun showReasons(
            reasons: List<String>,
            helpMessage: String,
            dropDownIcon: Int
    ) {
        coroutineSwitcher.runOnMain {
            // Builds a fresh dialog from the list just received.
            reasonsDialog = createReasonsDialog(requireContext(), reasons)
            binding.moreInfo.text = helpMessage
            binding.appointmentCreateSubjectReasonDropDownTextInputEditText
                    .setDrawables(
                            end = dropDownIcon
                    )
            binding.appointmentCreateSubjectReasonDropDownTextInputEditText
                    .setOnClickListener {
                        reasonsDialog.show()
                    }
        }
    }

    private fun createReasonsDialog(
        context: Context,
        reasons: List<String>
    ): AlertDialog {
        // Inflated without a parent because the AlertDialog hosts this view.
        val reasonsDialogViewBinding = AppointmentV2CreateSubjectReasonDialogBinding.inflate(LayoutInflater.from(context), null, false)
        val dialogBuilder = AlertDialog.Builder(context)
                .setView(reasonsDialogViewBinding.root)
        reasonsDialogViewBinding.recyclerView.adapter =
                ReasonAdapter(context, reasons) {
                    onReasonSelected(reason = it)
                }
        return dialogBuilder.create()
    }

    override fun showSelectedReason(
            reasons: List<String>,
            selectedReason: String,
            comment: String?,
            helpMessage: String,
            dropDownIcon: Int
    ) {
        coroutineSwitcher.runOnMain {
            reasonsDialog = createReasonsDialog(requireContext(), reasons)
            // Applies the preselected reason through the same path as a tap, so it also sends the
            // analytics event and dismisses the new, not yet shown dialog.
            onReasonSelected(selectedReason)
            binding.appointmentCreateSubjectReasonDropDownTextInputEditText
                    .setOnClickListener {
                        reasonsDialog.show()
                    }
            binding.appointmentCreateSubjectReasonDropDownTextInputEditText.setDrawables(
                    end = dropDownIcon)
            // A null comment leaves whatever is already in the field.
            if (comment != null) {
                binding.appointmentCreateSubjectCommentEditText.setText(comment)
            }
            binding.appointmentCreateSubjectCommentLinearLayout.visibility = View.VISIBLE
            binding.moreInfo.text = helpMessage
        }
    }

    // Shared by row taps and restored selections; once any reason is set, the comment section is
    // shown.
    private fun onReasonSelected(reason: String) {
        trackButton("Prise de rdv - $reason")
        reasonsDialog.dismiss()
        binding.appointmentCreateSubjectReasonDropDownTextInputEditText
                .setEditableText(reason)
        binding.appointmentCreateSubjectCommentLinearLayout.visibility = View.VISIBLE
    }

    override fun setNavigator(stepListener: AppointmentPartNavigator) {
        this.stepListener = stepListener
    }

    // Moves forward by calling openChoice on the navigator.
    override fun goToSummary() {
        coroutineSwitcher.runOnMain {
            stepListener.openChoice()
        }
    }
}
