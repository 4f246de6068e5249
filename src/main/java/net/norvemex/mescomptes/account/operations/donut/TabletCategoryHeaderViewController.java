/*
 * Drives the tablet header, which shows either the totals or one selected category. attach binds
 * the annotated views with Butter Knife and keeps the back listener only weakly.
 * showFilteredCategory fills the category panel, then either reveals it from the back button or
 * blends its background toward the new color. showTotals shrinks that panel away before writing
 * the totals. The panel's visibility is the shared state: INVISIBLE means no category is shown,
 * VISIBLE means one is. attach must run before any other method, since every view field is null
 * until then.
 */
package net.norvemex.mescomptes.account.operations.donut;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ArgbEvaluator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewAnimationUtils;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.lang.ref.WeakReference;

import fr.lorveto.budget.android.common.account.infrastructure.donut.CategoryGroupDisplayModel;
import fr.lorveto.budget.android.common.account.infrastructure.donut.CategoryGroupTotalDisplayModel;
import net.norvemex.mescomptes.R;

class TabletCategoryHeaderViewController {

    /**
     * Callback run when the back button is tapped. It is held only through a WeakReference, so the
     * implementer must be kept alive elsewhere or the tap is ignored.
     */
    public interface CategoryBackListener {
        void onBackClicked();
    }

    @BindView(R.id.totalTitleTabletTextView)
    public TextView totalTitleTabletTextView;

    @BindView(R.id.totalAmountTabletTextView)
    public TextView totalAmountTabletTextView;

    @BindView(R.id.filteredCategoryLayout)
    public View filteredCategoryLayout;

    @BindView(R.id.filteredCategorySelectedBackButton)
    public View filteredCategorySelectedBackButton;

    @BindView(R.id.filteredCategoryTitleTextView)
    public TextView filteredCategoryTitleTextView;

    @BindView(R.id.filteredCategoryCountTextView)
    public TextView filteredCategoryCountTextView;

    @BindView(R.id.filteredCategoryAmountTextView)
    public TextView filteredCategoryAmountTextView;

    /**
     * Weak so this controller does not keep the listener alive; once the reference is cleared,
     * back taps do nothing.
     */
    public WeakReference<CategoryBackListener> listener;

    public void showTotals(final CategoryGroupTotalDisplayModel totals) {
        if (filteredCategoryLayout.getVisibility() == View.VISIBLE) {
            // The circle's centre is the back button's centre, its left or top edge plus half its
            // width or height; e.g. left 16 and width 48 give cx 40.
            int cx = filteredCategorySelectedBackButton.getLeft() + filteredCategorySelectedBackButton.getWidth() / 2;
            int cy = filteredCategorySelectedBackButton.getTop() + filteredCategorySelectedBackButton.getHeight() / 2;
            // The panel's diagonal is the radius that covers it from any point inside; a 300 by
            // 400 panel gives 500.
            double finalRadius = Math.hypot(filteredCategoryLayout.getWidth(), filteredCategoryLayout.getHeight());
            // The radius runs from the diagonal down to 0, so the panel shrinks into the back
            // button.
            Animator anim = ViewAnimationUtils.createCircularReveal(filteredCategoryLayout, cx, cy, (float) finalRadius, 0.F);
            anim.setDuration(200);
            anim.addListener(new AnimatorListenerAdapter() {

                @Override
                public void onAnimationEnd(final Animator animation) {
                    filteredCategoryLayout.setVisibility(View.INVISIBLE);
                }
            });
            anim.start();
        }

        // Totals are set at once, without waiting for the shrink to finish.
        totalAmountTabletTextView.setText(totals.getTotalAmount());
        totalTitleTabletTextView.setText(totals.getTotalTitle());

    }

    public void showFilteredCategory(final CategoryGroupDisplayModel model) {
        Context context = filteredCategoryLayout.getContext();

        filteredCategoryTitleTextView.setText(model.getCategory().getYear());
        // getQuantityString picks the plural form from the count and also formats the count into
        // it, hence count is passed twice; e.g. counts 1 and 5 can select different wordings.
        filteredCategoryCountTextView.setText(context.getResources().getQuantityString(R.plurals.operation_count, model.getCount(), model.getCount()));
        filteredCategoryAmountTextView.setText(model.getAmount());

        // getDay() is passed as a color resource id and resolved to an ARGB int through this
        // context.
        final int targetColor = ContextCompat.getColor(context, model.getCategory().getDay());

        // INVISIBLE is the state showTotals leaves. In that state the panel is revealed; otherwise
        // only its color changes.
        if (filteredCategoryLayout.getVisibility() == View.INVISIBLE) {
            // Reveal the category color from the back button
            filteredCategoryLayout.setAlpha(1.F);
            // Color and visibility are set before the animation starts, so the growing circle
            // shows the new color rather than the previous one.
            filteredCategoryLayout.setBackgroundColor(targetColor);
            filteredCategoryLayout.setVisibility(View.VISIBLE);

            int cx = filteredCategorySelectedBackButton.getLeft() + filteredCategorySelectedBackButton.getWidth() / 2;
            int cy = filteredCategorySelectedBackButton.getTop() + filteredCategorySelectedBackButton.getHeight() / 2;
            double finalRadius = Math.hypot(filteredCategoryLayout.getWidth(), filteredCategoryLayout.getHeight());
            // The radius grows from 0 to the panel diagonal, the reverse of the shrink in
            // showTotals, and runs 275 ms against the 200 ms hide.
            Animator anim = ViewAnimationUtils.createCircularReveal(filteredCategoryLayout, cx, cy, 0.F, (float) finalRadius);
            anim.setDuration(275);
            anim.start();
        } else {
            // Already shown, animate between colors
            final ValueAnimator valueAnimator = ValueAnimator.ofObject(new ArgbEvaluator(), ((ColorDrawable) filteredCategoryLayout.getBackground()).getColor(),
                    targetColor);
            // The start color is read by casting the current background to ColorDrawable, so the
            // background must be one or the cast throws. ArgbEvaluator blends the color channels,
            // and each frame sets the blended value as the background.
            valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(final ValueAnimator animation) {
                    filteredCategoryLayout.setBackgroundColor((int) animation.getAnimatedValue());
                }
            });
            valueAnimator.setDuration(275);
            valueAnimator.start();
        }
    }


    /**
     * Fields stay null until attach binds them.
     */
    public TabletCategoryHeaderViewController() {
    }

    public void attach(final View view, final CategoryBackListener listener) {
        this.listener = new WeakReference<>(listener);

        // ButterKnife.bind fills every @BindView field from view and wires the back-button click;
        // a missing required view makes it throw.
        ButterKnife.bind(this, view);
    }

    @OnClick(R.id.filteredCategorySelectedBackButton)
    public void onCategoryBackClicked() {
        // get returns null once the listener has been collected; the tap is then dropped.
        CategoryBackListener listener = this.listener.get();
        if (listener != null) {
            listener.onBackClicked();
        }
    }
}
