/*
 * Binds a LinearLayout root holding client and risk profile text views. bind finds both by id,
 * reuses the root as container and throws with the resource name of the first id not found.
 */
package net.norvemex.mescomptes.databinding;

public final class HubSavingProfileBinding implements androidx.viewbinding.ViewBinding {
    public final android.widget.LinearLayout rootView;

    public final android.widget.TextView clientProfileTextView;

    /**
     * The same object as rootView, set from one cast of the root in bind.
     */
    public final android.widget.LinearLayout container;

    public final android.widget.TextView riskProfileTextView;

    public HubSavingProfileBinding(@androidx.annotation.NonNull android.widget.LinearLayout rootView,
            @androidx.annotation.NonNull android.widget.TextView clientProfileTextView,
            @androidx.annotation.NonNull android.widget.LinearLayout container,
            @androidx.annotation.NonNull android.widget.TextView riskProfileTextView) {
        this.rootView = rootView;
        this.clientProfileTextView = clientProfileTextView;
        this.container = container;
        this.riskProfileTextView = riskProfileTextView;
    }

    @java.lang.Override
    @androidx.annotation.NonNull
    public android.widget.LinearLayout getRoot() {
        return rootView;
    }

    @androidx.annotation.NonNull
    public static HubSavingProfileBinding bind(@androidx.annotation.NonNull android.view.View rootView) {
        int id;
        missingId: {
            // The resource ids carry a hubSaving prefix that the field names drop, so a failure
            // message shows hubSavingClientProfileTextView, not clientProfileTextView.
            id = net.norvemex.mescomptes.R.id.hubSavingClientProfileTextView;
            android.widget.TextView clientProfileTextView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (clientProfileTextView == null) {
                break missingId;
            }

            // A root that is not a LinearLayout throws ClassCastException here, after the first
            // lookup has passed.
            android.widget.LinearLayout container = (android.widget.LinearLayout) rootView;

            id = net.norvemex.mescomptes.R.id.hubSavingRiskProfileTextView;
            android.widget.TextView riskProfileTextView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (riskProfileTextView == null) {
                break missingId;
            }

            return new HubSavingProfileBinding((android.widget.LinearLayout) rootView, clientProfileTextView,
                    container, riskProfileTextView);
        }
        // getResourceName turns the failing id into a package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new java.lang.NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
