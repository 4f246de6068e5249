/*
 * Android view side of the sell form. It renders the view model into the bound layout, sends each
 * row's percentage edits and the resume button click to the presenter, and applies per-field
 * validation results to the matching row. The row holder list is the shared state:
 * displayRecommendations rebuilds it, and showFieldError and markFieldValid search it by code. The
 * bound view fields stay null until the binding runs, so displayRecommendations must not be called
 * before that.
 */
package net.norvemex.mescomptes.recommendations.sell.form;

import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import java.util.ArrayList;
import java.util.List;

import fr.lorveto.shared.error.ErrorDisplayModel;

import net.norvemex.mescomptes.R;
import net.norvemex.mescomptes.recommendations.resume.ArbitrationResumePresenter;
import net.norvemex.mescomptes.recommendations.viewmodel.RecommendationHeaderViewHolder;
import net.norvemex.mescomptes.recommendations.viewmodel.SellRecommendationSupportViewModel;
import net.norvemex.mescomptes.recommendations.viewmodel.SellRecommendationViewHolder;
import net.norvemex.mescomptes.recommendations.viewmodel.SellRecommendationViewModel;

public class SellRecommendationFormViewController implements SellRecommendationFormView {

    public final SellRecommendationFormPresenter presenter;
    public final ArbitrationResumePresenter resumeNavigator;
    /**
     * Holds the rows shown by the last displayRecommendations call, in the same order as the view
     * model's supports.
     */
    public List<SellRecommendationViewHolder> recommendationHolders = new ArrayList<>();

    @BindView(R.id.sellRecommendationDateGridTextView)
    public TextView dateGridTextView;
    @BindView(R.id.sellRecommendationGridLinearLayout)
    public LinearLayout supportLinearLayout;
    @BindView(R.id.sellRecommendationResumeButton)
    public Button validationButton;
    @BindView(R.id.sellRecommendationFormViewGroup)
    public ViewGroup view;

    public SellRecommendationFormViewController(SellRecommendationFormPresenter presenter, ArbitrationResumePresenter resumeNavigator) {
        this.presenter = presenter;
        this.resumeNavigator = resumeNavigator;
    }

    @Override
    public void displayRecommendations(SellRecommendationViewModel viewModel) {
        dateGridTextView.setText(viewModel.getDateGrid());

        RecommendationHeaderViewHolder recommendationHeaderViewHolder = RecommendationHeaderViewHolder.create(view);
        recommendationHeaderViewHolder.bind(viewModel.getHeader());

        // Both the layout and the holder list are cleared before rebuilding. This way a second
        // load replaces the rows instead of adding another set, and code lookups never reach a
        // stale row.
        supportLinearLayout.removeAllViews();
        recommendationHolders.clear();
        for (SellRecommendationSupportViewModel recommendationSupportViewModel : viewModel.getSupports()) {
            SellRecommendationViewHolder recommendationViewHolder = SellRecommendationViewHolder
                    .create(view, supportLinearLayout, new SellRecommendationViewHolder.OnPercentageChangedListener() {
                        @Override
                        public void onPercentageChanged(String percentageValue, String code) {
                            presenter.updatePercentage(percentageValue, code);
                        }
                    })
                    .bind(recommendationSupportViewModel);
            recommendationHolders.add(recommendationViewHolder);
            supportLinearLayout.addView(recommendationViewHolder.getView());
        }
    }

    @Override
    public void showFieldError(String message, String code) {
        // Every holder whose code matches shows the message. If none match, nothing happens.
        for (SellRecommendationViewHolder diagnostic : recommendationHolders) {
            if (diagnostic.getCode().equals(code)) {
                diagnostic.showError(message);
            }
        }
    }

    @Override
    public void markFieldValid(String code) {
        for (SellRecommendationViewHolder diagnostic : recommendationHolders) {
            if (diagnostic.getCode().equals(code)) {
                diagnostic.hideError();
            }
        }
    }

    @Override
    public void showResume() {
        resumeNavigator.resume();
    }

    @Override
    public void onFailure(ErrorDisplayModel error) {
        // Errors are not shown by this controller.
    }

    @SuppressWarnings("unused")
    @OnClick(R.id.sellRecommendationResumeButton)
    public void onClickResumeButton() {
        // The click goes to the presenter. Its validate call ends either in per-field errors or in
        // showResume, which hands over to the resume presenter.
        presenter.validate();
    }
}
