/*
 * Binds a LinearLayout root that holds a header view and a RecyclerView. inflate creates the tree
 * from LayoutIds.recyclerList and then calls bind. bind looks up the header first and then the
 * list, and throws a NullPointerException naming the first ID it cannot find.
 */
package fr.lorveto.android.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import fr.lorveto.android.common.LayoutIds;
import fr.lorveto.android.common.ResourceIds;

public final class RecyclerListBinding implements androidx.viewbinding.ViewBinding {
    @NonNull
    public final android.widget.LinearLayout rootView;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;

    /**
     * Typed as plain View, so a widget of any class under ResourceIds.listHeader satisfies bind.
     */
    @NonNull
    public final android.view.View header;

    public RecyclerListBinding(@NonNull android.widget.LinearLayout rootView, @NonNull android.view.View header, @NonNull androidx.recyclerview.widget.RecyclerView recyclerView) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.header = header;
    }

    @Override
    @NonNull
    public android.widget.LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RecyclerListBinding bind(@NonNull View view) {
        int id;
missingId: {
            id = ResourceIds.listHeader;
            android.view.View header = androidx.viewbinding.ViewBindings.findChildViewById(view, id);
            if (header == null) {
                break missingId;
            }

            id = ResourceIds.listRecycler;
            androidx.recyclerview.widget.RecyclerView recyclerView = androidx.viewbinding.ViewBindings.findChildViewById(view, id);
            if (recyclerView == null) {
                break missingId;
            }

            // The root is cast to LinearLayout only after both lookups succeed, so a root of any
            // other class throws ClassCastException here.
            return new RecyclerListBinding((android.widget.LinearLayout) view, header, recyclerView);
        }
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static RecyclerListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so that inflate returns the inflated root for bind. When
        // attachToParent is set, parent must be non-null, because addView is called on it.
        View root = inflater.inflate(LayoutIds.recyclerList, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return RecyclerListBinding.bind(root);
    }

    /**
     * With no parent, the root's own layout attributes are not turned into layout parameters and
     * nothing is attached. The caller must add the root to a container later.
     */
    @NonNull
    public static RecyclerListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }
}
