/*
 * Shows one not-yet-handled recommendation in a RecyclerView list and routes its two buttons. The
 * action button opens the purchase, sell or arbitration screen chosen by the view model's action
 * type. The know-more button opens the see-more screen for the most recently bound id. Views are
 * filled by ButterKnife in create, so holders should be built through it.
 */
package net.norvemex.mescomptes.recommendations.viewmodel;

import android.content.Context;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import net.norvemex.mescomptes.R;
import net.norvemex.mescomptes.recommendations.arbitration.ArbitrationRecommendationActivity;
import net.norvemex.mescomptes.recommendations.purchase.PurchaseRecommendationActivity;
import net.norvemex.mescomptes.recommendations.seeMore.SeeMoreActivity;
import net.norvemex.mescomptes.recommendations.sell.SellRecommendationActivity;

public class UnhandledRecommendationsViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.recommendationLabel)
    public TextView recommendationLabel;

    @BindView(R.id.recommendationAccount)
    public TextView recommendationAccount;

    @BindView(R.id.recommendationIssueDate)
    public TextView recommendationIssueDate;

    @BindView(R.id.recommendationLimitDate)
    public TextView recommendationLimitDate;

    @BindView(R.id.recommendationExpertOpinion)
    public TextView recommendationExpertOpinion;

    @BindView(R.id.actionButton)
    public Button actionButton;

    public String recommendationId;

    public final Context context;

    public UnhandledRecommendationsViewHolder(View view) {
        super(view);

        // Taken once from the item view and used to start every activity this holder opens.
        context = view.getContext();
    }

    public static UnhandledRecommendationsViewHolder create(View view) {
        final UnhandledRecommendationsViewHolder viewHolder = new UnhandledRecommendationsViewHolder(view);
        ButterKnife.bind(viewHolder, view);
        return viewHolder;
    }

    public void bind(final UnhandledRecommendationsViewModel viewModel) {
        recommendationLabel.setText(viewModel.getLabel());
        recommendationAccount.setText(viewModel.getAccountLabel());
        recommendationIssueDate.setText(viewModel.getIssueDate());
        recommendationLimitDate.setText(viewModel.getLimitDate());
        // The expert opinion is parsed as HTML, so its tags become styling instead of visible
        // text.
        recommendationExpertOpinion.setText(Html.fromHtml(viewModel.getExpertOpinion()));
        actionButton.setText(viewModel.getAction());

        this.recommendationId = viewModel.getId();

        // Each bind replaces the previous click listener, so a recycled holder acts on the view
        // model it currently shows.
        actionButton.setOnClickListener(view -> onActionClick(viewModel, view));
    }

    private void onActionClick(UnhandledRecommendationsViewModel viewModel, View view) {
        // Any action type other than the three handled here makes the click throw
        // IllegalArgumentException.
        switch (viewModel.getActionType()) {
            case PURCHASE:
                context.startActivity(PurchaseRecommendationActivity.createIntent(context, viewModel.getId()));
                break;
            case SELL:
                context.startActivity(SellRecommendationActivity.createIntent(context, viewModel.getId()));
                break;
            case ARBITRATION:
                context.startActivity(ArbitrationRecommendationActivity.newIntent(context, viewModel.getId()));
                break;
            default:
                throw new IllegalArgumentException();
        }
    }

    @OnClick(R.id.knowMoreButton)
    public void knowMoreButton() {
        // Uses the id stored by the latest bind, and passes null if no bind has happened yet.
        context.startActivity(SeeMoreActivity.createIntent(context, recommendationId));
    }
}
