/*
 * Draws the confirmation model into views assigned by its binding class. showRecommendation sets
 * the date and the start row. The start row's gauge flag chooses between the percent text,
 * progress bar and balance image on one side and the card image on the other. The finish list is
 * then rebuilt from scratch, one inflated cell per row model.
 */
package net.norvemex.mescomptes.recommendations.validate;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;

import java.util.List;

import fr.lorveto.shared.error.ErrorDisplayModel;

import net.norvemex.mescomptes.R;
import net.norvemex.mescomptes.recommendations.RecommendationConfirmationViewBinder;
import net.norvemex.mescomptes.recommendations.viewmodel.ConfirmRecommendationViewModel;
import net.norvemex.mescomptes.recommendations.viewmodel.ResumeCellRecommendationViewModel;

public class RecommendationValidateViewController implements RecommendationValidateView {

    /**
     * Used only to obtain a LayoutInflater for the finish rows.
     */
    public final Context context;

    /**
     * Assigned by RecommendationValidateViewController_ViewBinding. showRecommendation needs every
     * bound field set first, or it throws a NullPointerException.
     */
    @BindView(R.id.recommendationHeaderFinishListLayout)
    public LinearLayout finishLinearLayout;
    @BindView(R.id.recommendationValidDateSentenceTextView)
    public TextView dateTextView;
    @BindView(R.id.recommendationStartTitleTextView)
    public TextView startTitleTextView;
    @BindView(R.id.recommendationStartPercentTextView)
    public TextView startPercentTextView;
    @BindView(R.id.recommendationStartPercentProgressBar)
    public ProgressBar startPercentProgressBar;

    @BindView(R.id.recommendationStartCardImageView)
    public ImageView cardImageView;
    @BindView(R.id.recommendationStartBalanceImageView)
    public ImageView balanceImageView;

    public RecommendationValidateViewController(Context context) {
        this.context = context;
    }

    @Override
    public void showRecommendation(ConfirmRecommendationViewModel model) {

        dateTextView.setText(model.getDate());

        startTitleTextView.setText(model.getStart().getTitle());
        startPercentTextView.setVisibility(model.getStart().getIsVisibleGauge() ? View.VISIBLE : View.GONE);
        startPercentTextView.setText(model.getStart().getValue());
        startPercentProgressBar.setVisibility(model.getStart().getIsVisibleGauge() ? View.VISIBLE : View.GONE);
        startPercentProgressBar.setProgress(model.getStart().getValueGauge());
        balanceImageView.setVisibility(model.getStart().getIsVisibleGauge() ? View.VISIBLE : View.GONE);
        // The card image takes the inverse of the gauge flag, so exactly one of the card and
        // balance images is visible.
        cardImageView.setVisibility(model.getStart().getIsVisibleGauge() ? View.GONE : View.VISIBLE);

        // Clearing first stops repeated calls from stacking rows left by earlier models.
        finishLinearLayout.removeAllViews();
        final List<ResumeCellRecommendationViewModel> items = model.getFinishList();
        for (int i = 0; i < items.size(); i++) {
            // attachToRoot is false so the row gets the container's layout params but is added
            // only after binding, below.
            View v = LayoutInflater.from(context).inflate(R.layout.cell_recommendation_confirm_header, finishLinearLayout, false);
            RecommendationConfirmationViewBinder binder = RecommendationConfirmationViewBinder.create(v);
            ResumeCellRecommendationViewModel item = items.get(i);
            // The flag is true only for the final row. With three items, index 2 gets true and
            // indexes 0 and 1 get false.
            binder.bind(item, (i == items.size() - 1));
            finishLinearLayout.addView(v);
        }
    }

    @Override
    public void showError(ErrorDisplayModel error) {

    }
}
