/*
 * Binds the text, image and schedule views of an agency summary's contact section, including a
 * custom schedule bar and an included schedule table. inflate creates the tree under an optional
 * parent and passes its root to bind. bind resolves thirteen children by id in a fixed order,
 * binds the included table through BranchScheduleBinding, and builds the instance only when all
 * are present. A missing view ends the lookups at once with a NullPointerException naming its
 * resource. The NestedScrollView root is exposed both as root and as nestedScrollView.
 */
package net.norvemex.mescomptes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.norvemex.mescomptes.R;
import net.norvemex.mescomptes.emergency.atmfinder.atmsummary.atmschedules.CustomAtmScheduleView;

/**
 * A view binding for the view {@link R.layout#fragment_agency_summary_contact}
 */
public final class FragmentAgencySummaryContactBinding implements ViewBinding {
    @NonNull
    public final NestedScrollView root;

    @NonNull
    public final ImageView appointmentDescriptionDotImageView;

    @NonNull
    public final TextView appointmentDescriptionTextView;

    /**
     * A ConstraintLayout Barrier, a layout helper placed from the views it references; it is still
     * bound and null-checked like a visible view.
     */
    @NonNull
    public final Barrier barrier9;

    @NonNull
    public final TextView closedTextView;

    @NonNull
    public final TextView everyScheduleTextView;

    @NonNull
    public final TextView faxNumberTextView;

    /**
     * Nested binding over the included schedule table; its inner views are reached through it, not
     * through this class.
     */
    @NonNull
    public final BranchScheduleBinding includeAgencySummaryScheduleTable;

    /**
     * The same object as root; bind fills both from rootView.
     */
    @NonNull
    public final NestedScrollView nestedScrollView;

    @NonNull
    public final ImageView openDotImageView;

    @NonNull
    public final TextView openTextView;

    @NonNull
    public final ImageView phoneImageview;

    @NonNull
    public final TextView phoneNumberTextView;

    /**
     * If the view carrying this id is of another type, assigning the lookup result to this field
     * throws ClassCastException.
     */
    @NonNull
    public final CustomAtmScheduleView scheduleBarView;

    @NonNull
    public final TextView todayTextView;

    /**
     * Stores fifteen references unchecked; when built by bind, root and nestedScrollView are the
     * same view.
     */
    public FragmentAgencySummaryContactBinding(@NonNull NestedScrollView root,
            @NonNull ImageView appointmentDescriptionDotImageView,
            @NonNull TextView appointmentDescriptionTextView, @NonNull Barrier barrier9,
            @NonNull TextView closedTextView, @NonNull TextView everyScheduleTextView,
            @NonNull TextView faxNumberTextView,
            @NonNull BranchScheduleBinding includeAgencySummaryScheduleTable,
            @NonNull NestedScrollView nestedScrollView, @NonNull ImageView openDotImageView,
            @NonNull TextView openTextView, @NonNull ImageView phoneImageview,
            @NonNull TextView phoneNumberTextView, @NonNull CustomAtmScheduleView scheduleBarView,
            @NonNull TextView todayTextView) {
        this.root = root;
        this.appointmentDescriptionDotImageView = appointmentDescriptionDotImageView;
        this.appointmentDescriptionTextView = appointmentDescriptionTextView;
        this.barrier9 = barrier9;
        this.closedTextView = closedTextView;
        this.everyScheduleTextView = everyScheduleTextView;
        this.faxNumberTextView = faxNumberTextView;
        this.includeAgencySummaryScheduleTable = includeAgencySummaryScheduleTable;
        this.nestedScrollView = nestedScrollView;
        this.openDotImageView = openDotImageView;
        this.openTextView = openTextView;
        this.phoneImageview = phoneImageview;
        this.phoneNumberTextView = phoneNumberTextView;
        this.scheduleBarView = scheduleBarView;
        this.todayTextView = todayTextView;
    }

    @Override
    @NonNull
    public NestedScrollView getRoot() {
        return root;
    }

    @NonNull
    public static FragmentAgencySummaryContactBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout params while attach stays false, so bind receives the
        // fragment's own root; a true attachToParent needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_agency_summary_contact, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentAgencySummaryContactBinding bind(@NonNull View rootView) {
        // Tracks the lookup under way, so the failure message after a break names the right view.
        int id;
        // Lookups run in a fixed order and the first null exits; with both faxNumberTextView and
        // todayTextView absent, only faxNumberTextView is reported.
        missingId: {
            id = R.id.appointmentDescriptionDotImageView;
            ImageView appointmentDescriptionDotImageView = ViewBindings.findChildViewById(rootView, id);
            if (appointmentDescriptionDotImageView == null) {
                break missingId;
            }

            id = R.id.appointmentDescriptionTextView;
            TextView appointmentDescriptionTextView = ViewBindings.findChildViewById(rootView, id);
            if (appointmentDescriptionTextView == null) {
                break missingId;
            }

            id = R.id.barrier9;
            Barrier barrier9 = ViewBindings.findChildViewById(rootView, id);
            if (barrier9 == null) {
                break missingId;
            }

            id = R.id.closedTextView;
            TextView closedTextView = ViewBindings.findChildViewById(rootView, id);
            if (closedTextView == null) {
                break missingId;
            }

            id = R.id.everyScheduleTextView;
            TextView everyScheduleTextView = ViewBindings.findChildViewById(rootView, id);
            if (everyScheduleTextView == null) {
                break missingId;
            }

            id = R.id.faxNumberTextView;
            TextView faxNumberTextView = ViewBindings.findChildViewById(rootView, id);
            if (faxNumberTextView == null) {
                break missingId;
            }

            id = R.id.includeAgencySummaryScheduleTable;
            View includeAgencySummaryScheduleTable = ViewBindings.findChildViewById(rootView, id);
            if (includeAgencySummaryScheduleTable == null) {
                break missingId;
            }
            // The include root is null-checked first, then BranchScheduleBinding.bind resolves the
            // table's own children.
            BranchScheduleBinding binding_includeAgencySummaryScheduleTable = BranchScheduleBinding.bind(includeAgencySummaryScheduleTable);

            // Sits between lookups but does none: the cast neither changes id nor can break out.
            // It throws ClassCastException if rootView is not a NestedScrollView, and then the
            // later lookups never run.
            NestedScrollView nestedScrollView = (NestedScrollView) rootView;

            id = R.id.openDotImageView;
            ImageView openDotImageView = ViewBindings.findChildViewById(rootView, id);
            if (openDotImageView == null) {
                break missingId;
            }

            id = R.id.openTextView;
            TextView openTextView = ViewBindings.findChildViewById(rootView, id);
            if (openTextView == null) {
                break missingId;
            }

            id = R.id.phoneImageview;
            ImageView phoneImageview = ViewBindings.findChildViewById(rootView, id);
            if (phoneImageview == null) {
                break missingId;
            }

            id = R.id.phoneNumberTextView;
            TextView phoneNumberTextView = ViewBindings.findChildViewById(rootView, id);
            if (phoneNumberTextView == null) {
                break missingId;
            }

            id = R.id.scheduleBarView;
            CustomAtmScheduleView scheduleBarView = ViewBindings.findChildViewById(rootView, id);
            if (scheduleBarView == null) {
                break missingId;
            }

            id = R.id.todayTextView;
            TextView todayTextView = ViewBindings.findChildViewById(rootView, id);
            if (todayTextView == null) {
                break missingId;
            }

            // The second cast gives the same object as nestedScrollView, so both fields point at
            // one view.
            return new FragmentAgencySummaryContactBinding((NestedScrollView) rootView,
                    appointmentDescriptionDotImageView, appointmentDescriptionTextView, barrier9,
                    closedTextView, everyScheduleTextView, faxNumberTextView,
                    binding_includeAgencySummaryScheduleTable, nestedScrollView,
                    openDotImageView, openTextView, phoneImageview, phoneNumberTextView,
                    scheduleBarView, todayTextView);
        }
        // Maps the id left from the failed lookup to its resource name for the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
