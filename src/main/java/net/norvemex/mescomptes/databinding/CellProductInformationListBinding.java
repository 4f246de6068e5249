/*
 * Binds a list cell made of a title text view and a LinearLayout for the list content under a root
 * ConstraintLayout. inflate creates the cell_product_information_list layout and passes it to
 * bind, which finds both children or throws naming the first one missing.
 */
package net.norvemex.mescomptes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.norvemex.mescomptes.R;

public final class CellProductInformationListBinding implements ViewBinding {

    /**
     * The root layout.
     */
    @NonNull
    public final ConstraintLayout rootView;
    /**
     * The content layout of the list.
     */
    @NonNull
    public final LinearLayout contentLayout;
    /**
     * The title of the list.
     */
    @NonNull
    public final TextView title;

    @NonNull
    public static CellProductInformationListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // parent only supplies layout parameters here; the view is added by hand when
        // attachToParent is true, which then needs a non-null parent.
        View view = inflater.inflate(R.layout.cell_product_information_list, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static CellProductInformationListBinding bind(@NonNull View rootView) {
        // The content layout is checked before the title, so when both are absent the reported id
        // is listContentLayout.
        int id = R.id.listContentLayout;
        LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
        if (contentLayout != null) {
            id = R.id.listTitleTextView;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title != null) {
                // The root is cast only after both lookups succeed; a root that is not a
                // ConstraintLayout throws a ClassCastException.
                return new CellProductInformationListBinding((ConstraintLayout) rootView, contentLayout, title);
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public CellProductInformationListBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout contentLayout,
                                              @NonNull TextView title) {
        this.rootView = rootView;
        this.contentLayout = contentLayout;
        this.title = title;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
