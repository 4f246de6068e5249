/*
 * Wraps an already inflated card view and keeps typed references to its title and two description
 * text views, so callers reach them through fields instead of repeated lookups. There is no
 * inflate method here: the caller inflates the layout and passes its root to bind, which either
 * returns a complete binding or throws.
 */
package net.norvemex.mescomptes.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.norvemex.mescomptes.R;

/**
 * CardView binding for the app-to-app SMS sync card.
 * */

public final class App2AppSmsSyncBinding implements ViewBinding {
    @NonNull
    public final CardView rootView;

    @NonNull
    public final TextView app2appSmsSyncBoldDescription;

    @NonNull
    public final TextView app2appSmsSyncDescription;

    @NonNull
    public final TextView app2appSmsSyncTitle;

    public App2AppSmsSyncBinding(@NonNull CardView rootView,
            @NonNull TextView app2appSmsSyncBoldDescription,
            @NonNull TextView app2appSmsSyncDescription, @NonNull TextView app2appSmsSyncTitle) {
        this.rootView = rootView;
        this.app2appSmsSyncBoldDescription = app2appSmsSyncBoldDescription;
        this.app2appSmsSyncDescription = app2appSmsSyncDescription;
        this.app2appSmsSyncTitle = app2appSmsSyncTitle;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    /**
     * Fails fast rather than returning a partial binding, so every field is non-null once this
     * returns. The cast to CardView is the last step, so a root of another type throws
     * ClassCastException only after all three children are found.
     */
    @NonNull
    public static App2AppSmsSyncBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing one is reported by its id.
        int id;
        missingId: {
            id = R.id.app2appSmsSyncBoldDescription;
            TextView app2appSmsSyncBoldDescription = ViewBindings.findChildViewById(rootView, id);
            if (app2appSmsSyncBoldDescription == null) {
                break missingId;
            }

            id = R.id.app2appSmsSyncDescription;
            TextView app2appSmsSyncDescription = ViewBindings.findChildViewById(rootView, id);
            if (app2appSmsSyncDescription == null) {
                break missingId;
            }

            id = R.id.app2appSmsSyncTitle;
            TextView app2appSmsSyncTitle = ViewBindings.findChildViewById(rootView, id);
            if (app2appSmsSyncTitle == null) {
                break missingId;
            }

            return new App2AppSmsSyncBinding((CardView) rootView, app2appSmsSyncBoldDescription,
                    app2appSmsSyncDescription, app2appSmsSyncTitle);
        }
        // id still holds the last id tried. If only the title is absent, the message ends in
        // id/app2appSmsSyncTitle.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
