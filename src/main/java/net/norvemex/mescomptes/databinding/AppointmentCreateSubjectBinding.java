/*
 * Holds typed references to the views of the appointment_v2_create_subject_fragment layout, whose
 * root must be a ScrollView. inflate builds the view tree from that layout and hands its root to
 * bind. bind looks up nine required child views by id in a fixed order and passes them, with the
 * root, to the constructor. If any lookup returns null, bind stops at that view and throws a
 * NullPointerException naming its resource id, so a binding either has every field set or is never
 * built.
 */
package net.norvemex.mescomptes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import net.norvemex.mescomptes.R;

/**
 * Implements ViewBinding so callers can reach the layout root through getRoot. The fields are
 * final and set once in the constructor, and no method changes them later.
 */
public final class AppointmentCreateSubjectBinding implements ViewBinding {
    public final TextInputEditText appointmentCreateSubjectCommentEditText;

    public final LinearLayout appointmentCreateSubjectCommentLinearLayout;

    public final TextInputLayout appointmentCreateSubjectCommentTextInputLayout;

    public final TextView appointmentCreateSubjectCommentTitle;

    public final Button appointmentCreateSubjectContinueButton;

    public final TextInputEditText appointmentCreateSubjectReasonDropDownTextInputEditText;

    public final TextInputLayout appointmentCreateSubjectReasonDropDownTextInputLayout;

    public final TextView appointmentCreateSubjectReasonTitle;

    public final TextView moreInfo;

    /**
     * The layout's top view, returned by getRoot; bind fills it by casting the view it was given
     * to ScrollView.
     */
    public final ScrollView root;

    /**
     * Stores each argument as given without checking it. bind calls this only after every lookup
     * returned non-null, so any direct caller has to keep that rule itself.
     */
    public AppointmentCreateSubjectBinding(ScrollView rootView, TextInputEditText appointmentCreateSubjectCommentEditText, LinearLayout appointmentCreateSubjectCommentLinearLayout, TextInputLayout appointmentCreateSubjectCommentTextInputLayout, TextView appointmentCreateSubjectCommentTitle, Button appointmentCreateSubjectContinueButton, TextInputEditText appointmentCreateSubjectReasonDropDownTextInputEditText, TextInputLayout appointmentCreateSubjectReasonDropDownTextInputLayout, TextView appointmentCreateSubjectReasonTitle, TextView moreInfo) {
        this.root = rootView;
        this.appointmentCreateSubjectCommentEditText = appointmentCreateSubjectCommentEditText;
        this.appointmentCreateSubjectCommentLinearLayout = appointmentCreateSubjectCommentLinearLayout;
        this.appointmentCreateSubjectCommentTextInputLayout = appointmentCreateSubjectCommentTextInputLayout;
        this.appointmentCreateSubjectCommentTitle = appointmentCreateSubjectCommentTitle;
        this.appointmentCreateSubjectContinueButton = appointmentCreateSubjectContinueButton;
        this.appointmentCreateSubjectReasonDropDownTextInputEditText = appointmentCreateSubjectReasonDropDownTextInputEditText;
        this.appointmentCreateSubjectReasonDropDownTextInputLayout = appointmentCreateSubjectReasonDropDownTextInputLayout;
        this.appointmentCreateSubjectReasonTitle = appointmentCreateSubjectReasonTitle;
        this.moreInfo = moreInfo;
    }

    /**
     * Returns ScrollView rather than plain View, which narrows the ViewBinding return type so
     * callers need no cast to use ScrollView methods.
     */
    @Override
    @NonNull
    public ScrollView getRoot() {
        return this.root;
    }

    /**
     * parent may be null only when attachToParent is false, because the true case calls
     * parent.addView on it directly.
     */
    @NonNull
    public static AppointmentCreateSubjectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToRoot false even when attaching, because LayoutInflater would then
        // return the parent instead of the layout root. The parent is still passed so the root's
        // LayoutParams are built for that parent.
        View root = inflater.inflate(R.layout.appointment_v2_create_subject_fragment, parent, false);
        // Adds the root as the parent's last child. This happens before bind, so if bind throws,
        // the view is already attached.
        if (attachToParent)
            parent.addView(root);
        return bind(root);
    }

    /**
     * Accepts any view but assumes it is this layout's ScrollView root. A view of another type
     * that holds all nine ids still fails at the final cast with a ClassCastException.
     */
    @NonNull
    public static AppointmentCreateSubjectBinding bind(@NonNull View rootView) {
        // Records the id of the first child that could not be found. Every null branch sets it and
        // falls through to the throw at the end.
        int id;
        TextInputLayout appointmentCreateSubjectCommentTextInputLayout;
        Button appointmentCreateSubjectContinueButton;
        // ViewBindings.findChildViewById searches the views below rootView, not rootView itself. A
        // null result means this id is not in the inflated tree.
        TextInputEditText appointmentCreateSubjectCommentEditText = ViewBindings.findChildViewById(rootView, R.id.appointmentCreateSubjectCommentEditText);
        if (appointmentCreateSubjectCommentEditText == null) {
            id = R.id.appointmentCreateSubjectCommentEditText;
        } else {
            LinearLayout appointmentCreateSubjectCommentLinearLayout = ViewBindings.findChildViewById(rootView, R.id.appointmentCreateSubjectCommentLinearLayout);
            if (appointmentCreateSubjectCommentLinearLayout == null) {
                id = R.id.appointmentCreateSubjectCommentLinearLayout;
            } else {
                appointmentCreateSubjectCommentTextInputLayout = ViewBindings.findChildViewById(rootView, R.id.appointmentCreateSubjectCommentTextInputLayout);
                if (appointmentCreateSubjectCommentTextInputLayout == null) {
                    id = R.id.appointmentCreateSubjectCommentTextInputLayout;
                } else {
                    TextView appointmentCreateSubjectCommentTitle = ViewBindings.findChildViewById(rootView, R.id.appointmentCreateSubjectCommentTitle);
                    if (appointmentCreateSubjectCommentTitle == null) {
                        id = R.id.appointmentCreateSubjectCommentTitle;
                    } else {
                        appointmentCreateSubjectContinueButton = ViewBindings.findChildViewById(rootView, R.id.appointmentCreateSubjectContinueButton);
                        if (appointmentCreateSubjectContinueButton == null) {
                            id = R.id.appointmentCreateSubjectContinueButton;
                        } else {
                            TextInputEditText appointmentCreateSubjectReasonDropDownTextInputEditText = ViewBindings.findChildViewById(rootView, R.id.appointmentCreateSubjectReasonDropDownTextInputEditText);
                            if (appointmentCreateSubjectReasonDropDownTextInputEditText == null) {
                                id = R.id.appointmentCreateSubjectReasonDropDownTextInputEditText;
                            } else {
                                TextInputLayout appointmentCreateSubjectReasonDropDownTextInputLayout = ViewBindings.findChildViewById(rootView, R.id.appointmentCreateSubjectReasonDropDownTextInputLayout);
                                if (appointmentCreateSubjectReasonDropDownTextInputLayout == null) {
                                    id = R.id.appointmentCreateSubjectReasonDropDownTextInputLayout;
                                } else {
                                    TextView appointmentCreateSubjectReasonTitle = ViewBindings.findChildViewById(rootView, R.id.appointmentCreateSubjectReasonTitle);
                                    if (appointmentCreateSubjectReasonTitle == null) {
                                        id = R.id.appointmentCreateSubjectReasonTitle;
                                    } else {
                                        TextView moreInfo = ViewBindings.findChildViewById(rootView, R.id.moreInfo);
                                        if (moreInfo == null) {
                                            id = R.id.moreInfo;
                                        } else {
                                            return new AppointmentCreateSubjectBinding((ScrollView)rootView, appointmentCreateSubjectCommentEditText, appointmentCreateSubjectCommentLinearLayout, appointmentCreateSubjectCommentTextInputLayout, appointmentCreateSubjectCommentTitle, appointmentCreateSubjectContinueButton, appointmentCreateSubjectReasonDropDownTextInputEditText, appointmentCreateSubjectReasonDropDownTextInputLayout, appointmentCreateSubjectReasonTitle, moreInfo);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Turns the numeric id into its full resource name in package:id/entry form, so the
        // message names the missing view. For example, it ends in id/moreInfo when only that
        // lookup failed.
        String missingId = rootView.getResources().getResourceName(id);
        // Because lookups stop at the first failure, a layout missing both
        // appointmentCreateSubjectCommentTitle and moreInfo reports only the title.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
