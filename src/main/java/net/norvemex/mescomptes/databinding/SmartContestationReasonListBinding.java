/*
 * Binds a layout whose root is itself a RecyclerView, so no child lookup happens and the root
 * fills both root and reasonList. inflate builds the tree and hands it to bind.
 */
package net.norvemex.mescomptes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import net.norvemex.mescomptes.R;

/**
 * Use the static factory methods to create instances.
 */
public final class SmartContestationReasonListBinding implements ViewBinding {
    @NonNull
    public final RecyclerView root;

    @NonNull
    public final RecyclerView reasonList;

    public SmartContestationReasonListBinding(@NonNull RecyclerView rootView,
            @NonNull RecyclerView reasonList) {
        this.root = rootView;
        this.reasonList = reasonList;
    }

    @Override
    @NonNull
    public RecyclerView getRoot() {
        return root;
    }

    @NonNull
    public static SmartContestationReasonListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_smart_contestation_step_3_choose_reason_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SmartContestationReasonListBinding bind(@NonNull View rootView) {
        // With no child ids to check, this is the only guard in bind. A null rootView raises a
        // NullPointerException whose message is "rootView".
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // A root of any other view class throws a ClassCastException here, since there is no id
        // lookup to report instead.
        RecyclerView reasonList = (RecyclerView) rootView;

        return new SmartContestationReasonListBinding((RecyclerView) rootView, reasonList);
    }
}
