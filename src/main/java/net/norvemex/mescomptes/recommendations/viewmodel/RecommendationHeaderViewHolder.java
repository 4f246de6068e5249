/*
 * Fills the recommendation header and opens SeeMoreActivity for it. bind renders the expert text
 * as HTML, sets the other texts and stores the id. The see-more click, wired by the binding class,
 * reads that id, so bind must run first or the intent carries null.
 */
package net.norvemex.mescomptes.recommendations.viewmodel;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.text.Html;
import android.text.Spanned;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import net.norvemex.mescomptes.R;
import net.norvemex.mescomptes.recommendations.seeMore.SeeMoreActivity;

public class RecommendationHeaderViewHolder {

    public String detailId;

    /**
     * Taken from the bound view and used both to build the intent and to start the activity.
     */
    public Context context;

    @BindView(R.id.recommendationHeaderNumberTextView)
    public TextView numberTextView;
    @BindView(R.id.recommendationHeaderDateStartTextView)
    public TextView dateStartTextView;
    @BindView(R.id.recommendationHeaderDateBeforeTextView)
    public TextView dateBeforeTextView;
    @BindView(R.id.recommendationHeaderExpertTextView)
    public TextView expertTextView;

    public RecommendationHeaderViewHolder(Context context) {
        this.context = context;
    }

    /**
     * ButterKnife.bind fills the text fields and attaches the see-more click through the matching
     * binding class.
     */
    public static RecommendationHeaderViewHolder create(final View view) {
        RecommendationHeaderViewHolder handledRecommendationsViewHolder = new RecommendationHeaderViewHolder(view.getContext());

        ButterKnife.bind(handledRecommendationsViewHolder, view);
        return handledRecommendationsViewHolder;
    }


    @SuppressWarnings("deprecation")
    public void bind(final RecommendationHeaderViewModel model) {

        Spanned expert;
        // The two-argument overload exists from API 24 on, and older devices use the one-argument
        // form. FROM_HTML_MODE_LEGACY keeps the older parsing, so both branches produce the same
        // styled text.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            expert = Html.fromHtml(model.getExpert(), Html.FROM_HTML_MODE_LEGACY);
        } else {
            expert = Html.fromHtml(model.getExpert());
        }

        numberTextView.setText(model.getNumber());
        dateStartTextView.setText(model.getDateStart());
        dateBeforeTextView.setText(model.getDateBefore());
        expertTextView.setText(expert);
        detailId = model.getId();
    }

    @OnClick
    public void onClickSeeMore() {
        final Intent intent = SeeMoreActivity.createIntent(context, detailId);
        context.startActivity(intent);
    }
}
