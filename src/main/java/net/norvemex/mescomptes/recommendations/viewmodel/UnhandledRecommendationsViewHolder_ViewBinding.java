/*
 * Fills the list item's annotated view fields from the item view and wires the know-more button to
 * knowMoreButton. unbind clears those fields and that button's listener, and throws if called
 * twice. The action button gets no listener here, since the holder sets one on every bind.
 */
package net.norvemex.mescomptes.recommendations.viewmodel;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.norvemex.mescomptes.R;

public class UnhandledRecommendationsViewHolder_ViewBinding implements Unbinder {
    public UnhandledRecommendationsViewHolder target;

    public View knowMoreButtonView;

    public UnhandledRecommendationsViewHolder_ViewBinding(UnhandledRecommendationsViewHolder target, View source) {
        this.target = target;

        target.recommendationLabel = Utils.findRequiredViewAsType(source, R.id.recommendationLabel, "field 'recommendationLabel'", TextView.class);
        target.recommendationAccount = Utils.findRequiredViewAsType(source, R.id.recommendationAccount, "field 'recommendationAccount'", TextView.class);
        target.recommendationIssueDate = Utils.findRequiredViewAsType(source, R.id.recommendationIssueDate, "field 'recommendationIssueDate'", TextView.class);
        target.recommendationLimitDate = Utils.findRequiredViewAsType(source, R.id.recommendationLimitDate, "field 'recommendationLimitDate'", TextView.class);
        target.recommendationExpertOpinion = Utils.findRequiredViewAsType(source, R.id.recommendationExpertOpinion, "field 'recommendationExpertOpinion'",
                TextView.class);
        target.actionButton = Utils.findRequiredViewAsType(source, R.id.actionButton, "field 'actionButton'", Button.class);

        View view;
        // The button is found only to attach the click method, so it is kept in knowMoreButtonView
        // rather than in a holder field. unbind uses it to detach the listener.
        view = Utils.findRequiredView(source, R.id.knowMoreButton, "method 'knowMoreButton'");
        knowMoreButtonView = view;
        // DebouncingOnClickListener drops a click that arrives before the re-enable it posts to
        // the main thread has run. A quick double tap therefore opens the see-more screen only
        // once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.knowMoreButton();
            }
        });
    }

    @Override
    public void unbind() {
        UnhandledRecommendationsViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recommendationLabel = null;
        target.recommendationAccount = null;
        target.recommendationIssueDate = null;
        target.recommendationLimitDate = null;
        target.recommendationExpertOpinion = null;
        target.actionButton = null;

        knowMoreButtonView.setOnClickListener(null);
        knowMoreButtonView = null;
    }
}
