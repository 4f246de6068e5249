/*
 * Binds a ConstraintLayout root holding two text views. bind finds cjMecontentButton and
 * cjMecontentTextview by id and reuses the root as container, throwing with the resource name of
 * the first id not found.
 */
package net.norvemex.mescomptes.databinding;

public final class CjMecontentBinding implements androidx.viewbinding.ViewBinding {
    public final androidx.constraintlayout.widget.ConstraintLayout rootView;

    public final android.widget.TextView cjMecontentButton;

    /**
     * The same object as rootView; bind fills both from one cast of the root.
     */
    public final androidx.constraintlayout.widget.ConstraintLayout container;

    public final android.widget.TextView cjMecontentTextview;

    public CjMecontentBinding(@androidx.annotation.NonNull androidx.constraintlayout.widget.ConstraintLayout rootView,
            @androidx.annotation.NonNull android.widget.TextView cjMecontentButton,
            @androidx.annotation.NonNull androidx.constraintlayout.widget.ConstraintLayout container,
            @androidx.annotation.NonNull android.widget.TextView cjMecontentTextview) {
        this.rootView = rootView;
        this.cjMecontentButton = cjMecontentButton;
        this.container = container;
        this.cjMecontentTextview = cjMecontentTextview;
    }

    @java.lang.Override
    @androidx.annotation.NonNull
    public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
        return rootView;
    }

    @androidx.annotation.NonNull
    public static CjMecontentBinding bind(@androidx.annotation.NonNull android.view.View rootView) {
        int id;
        missingId: {
            id = net.norvemex.mescomptes.R.id.cjMecontentButton;
            android.widget.TextView cjMecontentButton = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (cjMecontentButton == null) {
                break missingId;
            }

            // Taken by cast rather than lookup because findChildViewById searches only below the
            // root. A root that is not a ConstraintLayout throws ClassCastException here, after
            // the button lookup has passed.
            androidx.constraintlayout.widget.ConstraintLayout container = (androidx.constraintlayout.widget.ConstraintLayout) rootView;

            id = net.norvemex.mescomptes.R.id.cjMecontentTextview;
            android.widget.TextView cjMecontentTextview = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (cjMecontentTextview == null) {
                break missingId;
            }

            return new CjMecontentBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView,
                    cjMecontentButton, container, cjMecontentTextview);
        }
        // If only cjMecontentTextview is missing, id still holds R.id.cjMecontentTextview from the
        // last assignment, so that name is the one reported.
        String missingId = rootView.getResources().getResourceName(id);
        throw new java.lang.NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
