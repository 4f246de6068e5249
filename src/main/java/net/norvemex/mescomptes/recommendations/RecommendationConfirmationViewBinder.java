/*
 * Holds the four views of one recommendation confirmation row and fills them from a
 * ResumeCellRecommendationViewModel. bind creates a holder and lets ButterKnife fill its annotated
 * fields from the given view. Call render only after bind, because it writes straight to those
 * fields.
 */
package net.norvemex.mescomptes.recommendations;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import net.norvemex.mescomptes.R;
import net.norvemex.mescomptes.recommendations.viewmodel.ResumeCellRecommendationViewModel;

/**
 * Binder for the views of a recommendation confirmation item
 */

public class RecommendationConfirmationViewBinder {

    @BindView(R.id.recommendationFinishTitleTextView) public TextView titleTextView;
    @BindView(R.id.recommendationFinishPercentTextView) public TextView percentTextView;
    @BindView(R.id.recommendationFinishProgressBar) public ProgressBar percentProgressBar;
    @BindView(R.id.recommendationFinishPlusImageView) public ImageView plusImageView;

    public static RecommendationConfirmationViewBinder bind(final View view) {
        RecommendationConfirmationViewBinder binder = new RecommendationConfirmationViewBinder();
        ButterKnife.bind(binder, view);
        return binder;
    }

    public void render(ResumeCellRecommendationViewModel recommendationViewModel, boolean plusDisable) {
        titleTextView.setText(recommendationViewModel.getTitle());
        percentTextView.setText(recommendationViewModel.getValue());
        // GONE removes the gauge from the layout instead of leaving an empty space. Its progress
        // is still set from getValueGauge either way, so a hidden gauge keeps the last value.
        percentProgressBar.setVisibility(recommendationViewModel.getIsVisibleGauge() ? View.VISIBLE : View.GONE);
        percentProgressBar.setProgress(recommendationViewModel.getValueGauge());
        plusImageView.setVisibility(plusDisable ? View.GONE : View.VISIBLE);
    }
}
