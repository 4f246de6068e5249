/*
 * Binds the appointment_v2_create_choice_slots_item layout, whose root is a CardView, to typed
 * fields for its arrow image, date text and nested RecyclerView. Only the three-argument inflate
 * exists, so every caller chooses the parent and whether to attach. bind then resolves the three
 * children in order and throws a NullPointerException naming the first absent id.
 */
package net.norvemex.mescomptes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.norvemex.mescomptes.R;

public final class AppointmentCreateChoiceSlotsItemBinding implements ViewBinding {

    @NonNull
    public final CardView rootView;

    @NonNull
    public final ImageView appointmentCreateChoiceSlotArrow;

    @NonNull
    public final TextView appointmentCreateChoiceSlotDate;

    /**
     * A RecyclerView inside the card; this binding only holds the reference and sets no adapter or
     * layout manager on it.
     */
    @NonNull
    public final RecyclerView appointmentCreateChoiceSlotsRecyclerView;

    public AppointmentCreateChoiceSlotsItemBinding(@NonNull CardView rootView,
                                                    @NonNull ImageView appointmentCreateChoiceSlotArrow,
                                                    @NonNull TextView appointmentCreateChoiceSlotDate,
                                                    @NonNull RecyclerView appointmentCreateChoiceSlotsRecyclerView) {
        this.rootView = rootView;
        this.appointmentCreateChoiceSlotArrow = appointmentCreateChoiceSlotArrow;
        this.appointmentCreateChoiceSlotDate = appointmentCreateChoiceSlotDate;
        this.appointmentCreateChoiceSlotsRecyclerView = appointmentCreateChoiceSlotsRecyclerView;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static AppointmentCreateChoiceSlotsItemBinding inflate(@NonNull LayoutInflater inflater,
                                                                  @Nullable ViewGroup parent, boolean attachToParent) {
        // With a non-null parent and attachToRoot false, the inflater takes layout params from
        // parent but returns the card itself, so bind gets the card as its root.
        View root = inflater.inflate(R.layout.appointment_v2_create_choice_slots_item, parent, false);
        // Passing true with a null parent fails at addView with a NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AppointmentCreateChoiceSlotsItemBinding bind(@NonNull View rootView) {
        // Updated before each lookup, so the error path reports whichever id was being searched
        // when the search failed.
        int id;
        missingId:
        {
            id = R.id.appointmentCreateChoiceSlotArrow;
            ImageView appointmentCreateChoiceSlotArrow = ViewBindings.findChildViewById(rootView, id);
            if (appointmentCreateChoiceSlotArrow == null) {
                break missingId;
            }

            id = R.id.appointmentCreateChoiceSlotDate;
            TextView appointmentCreateChoiceSlotDate = ViewBindings.findChildViewById(rootView, id);
            if (appointmentCreateChoiceSlotDate == null) {
                break missingId;
            }

            id = R.id.appointmentCreateChoiceSlotsRecyclerView;
            RecyclerView appointmentCreateChoiceSlotsRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (appointmentCreateChoiceSlotsRecyclerView == null) {
                break missingId;
            }

            // The cast requires the root passed to bind to be a CardView; any other root throws
            // ClassCastException.
            return new AppointmentCreateChoiceSlotsItemBinding((CardView) rootView, appointmentCreateChoiceSlotArrow,
                    appointmentCreateChoiceSlotDate, appointmentCreateChoiceSlotsRecyclerView);
        }
        // Example: if only the date text is absent, the arrow is found first, id then holds
        // appointmentCreateChoiceSlotDate, and the message ends with
        // id/appointmentCreateChoiceSlotDate.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
