/*
 * Holds typed references to a category donut view, its FrameLayout container, a recycler view of
 * categories and two text views inside a linear total layout, all found under one root view. The
 * static bind method looks up each child by resource id in a fixed order. It stops at the first
 * one that is absent and throws with that id's resource name. When all six are found it passes
 * them, with the root, to the constructor. There is no inflate method here, so callers must
 * already have the root view, and the final fields never change after construction.
 */
package net.norvemex.mescomptes.databinding;

public final class CategoryDonutBinding implements androidx.viewbinding.ViewBinding {
    /**
     * Typed as a plain View, so getRoot returns View and bind accepts any root type without a
     * cast.
     */
    public final android.view.View rootView;

    public final androidx.recyclerview.widget.RecyclerView categoriesRecyclerView;

    public final fr.lorveto.android.common.ui.view.CategoryDonut categoryDonut;

    public final android.widget.FrameLayout categoryDonutContainer;

    public final android.widget.TextView operationsCountTextView;

    public final android.widget.TextView totalAmountTextView;

    public final android.widget.LinearLayout totalLayout;

    /**
     * Stores the references as given; the NonNull annotations state the contract but nothing here
     * checks them, so bind is the path that guarantees non-null values.
     */
    public CategoryDonutBinding(@androidx.annotation.NonNull android.view.View rootView,
            @androidx.annotation.NonNull androidx.recyclerview.widget.RecyclerView categoriesRecyclerView,
            @androidx.annotation.NonNull fr.lorveto.android.common.ui.view.CategoryDonut categoryDonut,
            @androidx.annotation.NonNull android.widget.FrameLayout categoryDonutContainer,
            @androidx.annotation.NonNull android.widget.TextView operationsCountTextView,
            @androidx.annotation.NonNull android.widget.TextView totalAmountTextView,
            @androidx.annotation.NonNull android.widget.LinearLayout totalLayout) {
        this.rootView = rootView;
        this.categoriesRecyclerView = categoriesRecyclerView;
        this.categoryDonut = categoryDonut;
        this.categoryDonutContainer = categoryDonutContainer;
        this.operationsCountTextView = operationsCountTextView;
        this.totalAmountTextView = totalAmountTextView;
        this.totalLayout = totalLayout;
    }

    @java.lang.Override
    @androidx.annotation.NonNull
    public android.view.View getRoot() {
        return rootView;
    }

    @androidx.annotation.NonNull
    public static CategoryDonutBinding bind(@androidx.annotation.NonNull android.view.View rootView) {
        // Set before each lookup, so after a break it still holds the id of the view that was not
        // found.
        int id;
        missingId: {
            id = net.norvemex.mescomptes.R.id.categoriesRecyclerView;
            // findChildViewById searches only the descendants of rootView and returns null when
            // nothing matches, which triggers the break below.
            androidx.recyclerview.widget.RecyclerView categoriesRecyclerView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (categoriesRecyclerView == null) {
                break missingId;
            }

            id = net.norvemex.mescomptes.R.id.categoryDonut;
            fr.lorveto.android.common.ui.view.CategoryDonut categoryDonut = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (categoryDonut == null) {
                break missingId;
            }

            id = net.norvemex.mescomptes.R.id.categoryDonutContainer;
            android.widget.FrameLayout categoryDonutContainer = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (categoryDonutContainer == null) {
                break missingId;
            }

            id = net.norvemex.mescomptes.R.id.operationsCountTextView;
            android.widget.TextView operationsCountTextView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (operationsCountTextView == null) {
                break missingId;
            }

            id = net.norvemex.mescomptes.R.id.totalAmountTextView;
            android.widget.TextView totalAmountTextView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (totalAmountTextView == null) {
                break missingId;
            }

            id = net.norvemex.mescomptes.R.id.totalLayout;
            android.widget.LinearLayout totalLayout = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (totalLayout == null) {
                break missingId;
            }

            return new CategoryDonutBinding(rootView, categoriesRecyclerView, categoryDonut, categoryDonutContainer,
                    operationsCountTextView, totalAmountTextView, totalLayout);
        }
        // Reached only through a break. If totalLayout is the missing view, id is R.id.totalLayout
        // and the message ends with a name of the form package:id/totalLayout.
        String missingId = rootView.getResources().getResourceName(id);
        throw new java.lang.NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
