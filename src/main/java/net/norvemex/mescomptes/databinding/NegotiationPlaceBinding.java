/*
 * Binds a section made of a title text, a RecyclerView and a second text, all inside a
 * ConstraintLayout root. bind finds the offer-book text, the recycler view and the title by id, in
 * that order, and constructs the binding only when all three are found. The first null stops the
 * search, and that id's name goes into the thrown message.
 */
package net.norvemex.mescomptes.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.norvemex.mescomptes.R;

public final class NegotiationPlaceBinding implements ViewBinding {
    /**
     * Found by consultOfferBookTextView. The title also comes from an id with a TextView suffix
     * that its field drops, while the recycler view's id matches its field name.
     */
    public final TextView consultOfferBook;
    public final RecyclerView negotiationPlaceRecyclerView;
    public final TextView negotiationPlaceTitle;

    public NegotiationPlaceBinding(ConstraintLayout rootView,
                                       TextView consultOfferBook,
                                       RecyclerView negotiationPlaceRecyclerView,
                                       TextView negotiationPlaceTitle) {
        this.root = rootView;
        this.consultOfferBook = consultOfferBook;
        this.negotiationPlaceRecyclerView = negotiationPlaceRecyclerView;
        this.negotiationPlaceTitle = negotiationPlaceTitle;
    }

    public final ConstraintLayout root;

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    public static NegotiationPlaceBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.consultOfferBookTextView;
            TextView consultOfferBook = ViewBindings.findChildViewById(rootView, id);
            if (consultOfferBook != null) {
                id = R.id.negotiationPlaceRecyclerView;
                // Returned exactly as found: bind sets no adapter or layout manager on it.
                RecyclerView negotiationPlaceRecyclerView = ViewBindings.findChildViewById(rootView, id);
                if (negotiationPlaceRecyclerView != null) {
                    id = R.id.negotiationPlaceTitleTextView;
                    TextView negotiationPlaceTitle = ViewBindings.findChildViewById(rootView, id);
                    if (negotiationPlaceTitle != null) {
                        return new NegotiationPlaceBinding((ConstraintLayout) rootView,
                                consultOfferBook,
                                negotiationPlaceRecyclerView,
                                negotiationPlaceTitle);
                    }
                }
            }
        }
        // Reached only through a null lookup, so id names the view that failed.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
