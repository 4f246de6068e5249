/*
 * Binds a Toolbar root holding back and close image buttons and a title text view. bind finds the
 * three children by id in that order and throws with the resource name of the first one missing.
 */
package net.norvemex.mescomptes.databinding;

public final class ToolbarBackCloseBinding implements androidx.viewbinding.ViewBinding {
    public final androidx.appcompat.widget.Toolbar rootView;

    /**
     * Declared as ImageButton, so the view with this id must be an ImageButton or a subclass;
     * otherwise bind throws ClassCastException at that lookup.
     */
    public final android.widget.ImageButton backImageView;

    public final android.widget.ImageButton closeImageView;

    public final android.widget.TextView titleTextView;

    public ToolbarBackCloseBinding(@androidx.annotation.NonNull androidx.appcompat.widget.Toolbar rootView,
            @androidx.annotation.NonNull android.widget.ImageButton backImageView,
            @androidx.annotation.NonNull android.widget.ImageButton closeImageView,
            @androidx.annotation.NonNull android.widget.TextView titleTextView) {
        this.rootView = rootView;
        this.backImageView = backImageView;
        this.closeImageView = closeImageView;
        this.titleTextView = titleTextView;
    }

    @java.lang.Override
    @androidx.annotation.NonNull
    public androidx.appcompat.widget.Toolbar getRoot() {
        return rootView;
    }

    @androidx.annotation.NonNull
    public static ToolbarBackCloseBinding bind(@androidx.annotation.NonNull android.view.View rootView) {
        int id;
        missingId: {
            id = net.norvemex.mescomptes.R.id.backImageView;
            android.widget.ImageButton backImageView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (backImageView == null) {
                break missingId;
            }

            id = net.norvemex.mescomptes.R.id.closeImageView;
            android.widget.ImageButton closeImageView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (closeImageView == null) {
                break missingId;
            }

            id = net.norvemex.mescomptes.R.id.titleTextView;
            android.widget.TextView titleTextView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (titleTextView == null) {
                break missingId;
            }

            // The Toolbar cast happens only after all three children are found.
            return new ToolbarBackCloseBinding((androidx.appcompat.widget.Toolbar) rootView, backImageView,
                    closeImageView, titleTextView);
        }
        // If closeImageView is missing, backImageView has already passed, id holds
        // R.id.closeImageView and that name is reported; titleTextView is never checked.
        String missingId = rootView.getResources().getResourceName(id);
        throw new java.lang.NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
