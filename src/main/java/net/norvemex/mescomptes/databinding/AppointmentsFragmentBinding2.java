/*
 * Binds a layout whose root is a ViewFlipper holding three included sub-layouts, each wrapped by
 * its own binding class. inflate builds the view tree and hands it to bind. bind finds the root of
 * each include by id, passes it to that sub-binding's bind, and stores the results along with the
 * flipper. The same ViewFlipper object fills both root and viewFlipper. A missing include stops
 * the walk and raises a NullPointerException naming its id.
 */
package net.norvemex.mescomptes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.norvemex.mescomptes.R;

/**
 * Use the static factory methods to create instances.
 */
public final class AppointmentsFragmentBinding2 implements ViewBinding {
    @NonNull
    public final ViewFlipper root;

    @NonNull
    public final AppointmentsFragmentBinding appointmentList;

    @NonNull
    public final MakeAppointmentButtonBinding noAppointment;

    @NonNull
    public final CallAdvisorBinding appointmentExceptionBinding;

    @NonNull
    public final ViewFlipper viewFlipper;

    /**
     * The exception binding is the second parameter, though the fields declare it last among the
     * sub-bindings. Callers must follow this parameter order, not the field order.
     */
    public AppointmentsFragmentBinding2(@NonNull ViewFlipper rootView,
            @NonNull CallAdvisorBinding appointmentExceptionBinding,
            @NonNull AppointmentsFragmentBinding appointmentList,
            @NonNull MakeAppointmentButtonBinding noAppointment,
            @NonNull ViewFlipper viewFlipper) {
        this.root = rootView;
        this.appointmentList = appointmentList;
        this.noAppointment = noAppointment;
        this.appointmentExceptionBinding = appointmentExceptionBinding;
        this.viewFlipper = viewFlipper;
    }

    @Override
    @NonNull
    public ViewFlipper getRoot() {
        return root;
    }

    @NonNull
    public static AppointmentsFragmentBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false lets parent supply layout params without adding the
        // view. Attachment then happens once below, and only when asked.
        View root = inflater.inflate(R.layout.fragment_appointments, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AppointmentsFragmentBinding2 bind(@NonNull View rootView) {
        // id keeps the last looked-up view id so a missing view can be reported by name.
        int id;
        missingId: {
            id = R.id.includeAppointmentException;
            View includeAppointmentException = ViewBindings.findChildViewById(rootView, id);
            if (includeAppointmentException == null) {
                break missingId;
            }
            // The sub-binding is built as soon as its root is found, before the next include is
            // looked up. So its own bind runs even if a later include turns out to be missing.
            CallAdvisorBinding callAdvisorBinding = CallAdvisorBinding.bind(includeAppointmentException);

            id = R.id.includeAppointmentList;
            View includeAppointmentList = ViewBindings.findChildViewById(rootView, id);
            if (includeAppointmentList == null) {
                break missingId;
            }
            AppointmentsFragmentBinding appointmentList = AppointmentsFragmentBinding.bind(includeAppointmentList);

            id = R.id.includeAppointmentNoAppointment;
            View includeAppointmentNoAppointment = ViewBindings.findChildViewById(rootView, id);
            if (includeAppointmentNoAppointment == null) {
                break missingId;
            }
            MakeAppointmentButtonBinding noAppointment = MakeAppointmentButtonBinding.bind(includeAppointmentNoAppointment);

            // The cast comes after the lookups, so a wrong root type shows up as a
            // ClassCastException only once all three includes are found.
            ViewFlipper viewFlipper = (ViewFlipper) rootView;

            return new AppointmentsFragmentBinding2(viewFlipper, callAdvisorBinding, appointmentList, noAppointment, viewFlipper);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
