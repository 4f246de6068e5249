/*
 * Fills an account header view from an AccountInfoDisplayModel and animates its balance progress
 * bar. create builds the controller with the navigator from the app component and binds every
 * annotated view field through ButterKnife; that has to happen before any other call, because the
 * fields start out null. bind runs bindAccountInfo, then bindProgress, then animateProgress, and
 * the animation replays the progress values that bindProgress just set, so the order matters.
 * normalProgressDrawable is the only state kept between binds: it holds the bar's original
 * drawable, so a later in-range bind can restore it after an over-limit one.
 */
package net.norvemex.mescomptes.specification;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.LinearInterpolator;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import fr.lorveto.android.common.helpers.ThemeAttributes;
import fr.lorveto.android.common.specification.AccountExtraDisplayModel;
import fr.lorveto.android.common.specification.displaymodel.AccountInfoDisplayModel;
import fr.lorveto.android.common.specification.displaymodel.BalanceProgressDisplayModel;

import java.util.ArrayList;

import net.norvemex.mescomptes.R;
import net.norvemex.mescomptes.main.ThemeResolver;
import net.norvemex.mescomptes.main.AppComponentHolder;

public class AccountSpecificationHeaderViewController {
    @BindView(R.id.accountNameTextView)
    public TextView accountNameTextView;
    @BindView(R.id.accountNumberTextView)
    public TextView accountNumberTextView;
    @BindView(R.id.balanceDateTextView)
    public TextView balanceDateTextView;
    @BindView(R.id.balanceExceedingIndicatorView)
    public View balanceExceedingIndicatorView;
    @BindView(R.id.balanceExceedingTextView)
    public TextView balanceExceedingTextView;
    @BindView(R.id.balanceProgressLayout)
    public View balanceProgressLayout;
    @BindView(R.id.balanceTextView)
    public TextView balanceTextView;
    @BindView(R.id.balanceToComeLabelTextView)
    public TextView balanceToComeLabelTextView;
    @BindView(R.id.balanceToComeLayout)
    public View balanceToComeLayout;
    @BindView(R.id.balanceToComeTextView)
    public TextView balanceToComeTextView;
    @BindView(R.id.familyIndicatorView)
    public View familyIndicatorView;
    @BindView(R.id.headerLayout)
    public View headerLayout;
    @BindView(R.id.maxAmountProgressTextView)
    public TextView maxAmountProgressTextView;
    @BindView(R.id.specificationProgressbar)
    public ProgressBar specificationProgressbar;

    public final Context context;
    /**
     * Maps a family id to a theme attribute, which bindAccountInfo resolves in context to set the
     * family indicator's background.
     */
    public final ThemeResolver navigator;

    /**
     * Original progress drawable, captured the first time progress exceeds 100 and put back on a
     * later bind of 100 or less. It stays null until the first over-limit bind, so in-range binds
     * before that leave the drawable alone.
     */
    private Drawable normalProgressDrawable;

    /**
     * Takes the navigator from the app-wide component holder, then binds the views. The generated
     * binding throws if view lacks any of the annotated ids.
     */
    public static AccountSpecificationHeaderViewController create(Context context, View view) {
        AccountSpecificationHeaderViewController controller = new AccountSpecificationHeaderViewController(
                context, AppComponentHolder.INSTANCE.getComponent().getNavigator());
        ButterKnife.bind(controller, view);
        return controller;
    }

    /**
     * Leaves every view field null; a caller that uses this constructor directly must bind the
     * views before calling any other method.
     */
    public AccountSpecificationHeaderViewController(Context context, ThemeResolver navigator) {
        this.context = context;
        this.navigator = navigator;
    }

    /**
     * Applies 8dp padding on all four sides of the header and progress layouts and sets the bar
     * height from a dimension resource. It needs bound fields.
     */
    public void applyDimensions() {
        int dimensionPx = this.context.getResources().getDimensionPixelSize(R.dimen.dimen_8dp);

        this.headerLayout.setPadding(dimensionPx, dimensionPx, dimensionPx, dimensionPx);
        this.balanceProgressLayout.setPadding(dimensionPx, dimensionPx, dimensionPx, dimensionPx);

        ViewGroup.LayoutParams params = this.specificationProgressbar.getLayoutParams();
        // The params object is changed in place and then set back, so the bar's new height is
        // applied.
        params.height = this.context.getResources().getDimensionPixelSize(R.dimen.widgetProgressBarHeight);
        this.specificationProgressbar.setLayoutParams(params);
    }

    /**
     * Shows the to-come row only when the model asks for it. Its value uses the negative-amount
     * color when the value is negative and grey otherwise.
     */
    public final void bindAccountInfo(AccountInfoDisplayModel displayModel) {
        AccountExtraDisplayModel item = displayModel.getFutureAmountDisplayModel();

        if (item.getShouldDisplay()) {
            this.balanceToComeLayout.setVisibility(View.VISIBLE);
            this.balanceToComeTextView.setTextColor(ContextCompat.getColor(context, item.isValueNegative()
                    ? R.color.colorNegativeAmount
                    : R.color.pureGrey));
            this.balanceToComeLabelTextView.setText(item.getLabel());
            this.balanceToComeTextView.setText(item.getValue());
        } else
            this.balanceToComeLayout.setVisibility(View.GONE);

        this.accountNameTextView.setText(displayModel.getAccountName());
        this.balanceTextView.setText(displayModel.getBalance());
        this.accountNumberTextView.setText(displayModel.getAccountNumber());

        String amortizationDate = displayModel.getNextAmortizationDate();
        // Made visible first so that a GONE left by an earlier bind is undone. A next amortization
        // date takes priority over the balance date, and the line is hidden only when neither
        // applies.
        this.balanceDateTextView.setVisibility(View.VISIBLE);

        if (amortizationDate != null)
            this.balanceDateTextView.setText(this.context.getString(R.string.next_amortization_prefix_format, amortizationDate));
        else {
            AccountExtraDisplayModel date = displayModel.getBalanceDateDisplayModel();

            if (date.getShouldDisplay())
                this.balanceDateTextView.setText(date.getLabel());
            else
                this.balanceDateTextView.setVisibility(View.GONE);
        }

        // Resolves the family's theme attribute to a resource id in this context, so the indicator
        // colour follows the current theme.
        this.familyIndicatorView.setBackgroundResource(ThemeAttributes.getAttributeResourceId(this.context, this.navigator.accountColor(displayModel.getFamilyId())));
    }

    /**
     * Runs the three steps in the order the animation depends on: bindProgress stores the values
     * and animateProgress reads them back at the next draw.
     */
    public void bind(AccountInfoDisplayModel accountInfoDisplayModel) {
        bindAccountInfo(accountInfoDisplayModel);
        bindProgress(accountInfoDisplayModel.getBalanceProgressDisplayModel());
        animateProgress();
    }

    /**
     * A null model hides the whole progress block and leaves the bar's values and drawable as they
     * were.
     */
    public final void bindProgress(BalanceProgressDisplayModel balanceProgressDisplayModel) {
        if (balanceProgressDisplayModel != null) {
            this.balanceProgressLayout.setVisibility(View.VISIBLE);

            this.maxAmountProgressTextView.setText(balanceProgressDisplayModel.getMaxAmount());
            // The cast truncates toward zero, so 99.9 becomes 99 and falls in the in-range branch.
            int progress = (int) balanceProgressDisplayModel.getProgress();

            // Example: progress 150 gives max 150, primary 100 and secondary 150. The primary then
            // fills two thirds of the bar and the secondary fills all of it, showing the excess.
            if (progress > 100) {
                // Saved only once, so repeated over-limit binds don't overwrite the original with
                // the exceeding drawable.
                if (this.normalProgressDrawable == null)
                    this.normalProgressDrawable = this.specificationProgressbar.getProgressDrawable();
                this.specificationProgressbar.setProgressDrawable(ContextCompat.getDrawable(this.context, R.drawable.progress_account_spec_exceding));
                this.specificationProgressbar.setMax(progress);
                this.specificationProgressbar.setProgress(100);
                this.specificationProgressbar.setSecondaryProgress(progress);

                this.maxAmountProgressTextView.setVisibility(View.GONE);
                this.balanceExceedingIndicatorView.setVisibility(View.VISIBLE);
            } else {
                this.maxAmountProgressTextView.setVisibility(View.VISIBLE);
                this.balanceExceedingIndicatorView.setVisibility(View.GONE);

                if (this.normalProgressDrawable != null)
                    this.specificationProgressbar.setProgressDrawable(this.normalProgressDrawable);
                // With max 100 the progress reads directly as a percentage. The secondary is reset
                // to 0 to clear any excess from an earlier bind.
                this.specificationProgressbar.setMax(100);
                this.specificationProgressbar.setProgress(progress);
                this.specificationProgressbar.setSecondaryProgress(0);
            }

            // The exceeding text depends only on this string being non-null, not on whether
            // progress passed 100.
            String exceedingString = balanceProgressDisplayModel.getExceedingAmount();

            if (exceedingString != null) {
                this.balanceExceedingTextView.setVisibility(View.VISIBLE);
                this.balanceExceedingTextView.setText(this.context.getString(R.string.specification_exceeding_amount, exceedingString));
            } else
                this.balanceExceedingTextView.setVisibility(View.GONE);
        } else
            this.balanceProgressLayout.setVisibility(View.GONE);
    }

    /**
     * Defers the animation to the next pre-draw pass, when the bar and the indicator have measured
     * widths. It then replays the bound values starting from zero.
     */
    public final void animateProgress() {
        this.specificationProgressbar.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            public boolean onPreDraw() {
                // Removed first so the animation starts once, not on every later draw of the bar.
                specificationProgressbar.getViewTreeObserver().removeOnPreDrawListener(this);
                AnimatorSet set = new AnimatorSet();
                ArrayList<Animator> sequence = new ArrayList<>();
                // Reads the values bindProgress left on the bar before they are zeroed for the
                // animation.
                int progress = specificationProgressbar.getProgress();
                int exceedingAmount = specificationProgressbar.getSecondaryProgress();

                specificationProgressbar.setProgress(0);
                specificationProgressbar.setSecondaryProgress(0);

                // With progress 0 the sequence stays empty, the set starts with nothing to play,
                // and the bar stays at zero. That matches the bound value, because bindProgress
                // sets a secondary value only when progress exceeds 100.
                if (progress > 0) {
                    AnimatorSet progressSet = new AnimatorSet();
                    ArrayList<Animator> progressSequence = new ArrayList<>();
                    ObjectAnimator progressAnim = ObjectAnimator.ofInt(specificationProgressbar, "progress", new int[]{progress});
                    // Duration is 5 ms per progress unit, so progress 60 animates over 300 ms.
                    progressAnim.setDuration((long) (((double) progress) / 0.2d));
                    progressAnim.setInterpolator(new LinearInterpolator());
                    progressSequence.add(progressAnim);

                    // Example: in the over-limit case with secondary 150, the secondary runs for
                    // 750 ms alongside the 500 ms primary.
                    if (exceedingAmount > 0) {
                        ObjectAnimator exceedingAnim = ObjectAnimator.ofInt(specificationProgressbar, "secondaryProgress", new int[]{exceedingAmount});
                        exceedingAnim.setDuration((long) (((double) exceedingAmount) / 0.2d));
                        exceedingAnim.setInterpolator(new LinearInterpolator());
                        progressSequence.add(exceedingAnim);
                    }

                    // Both bar animators form one step of the outer sequence, so the indicator
                    // slide waits until the longer of them finishes.
                    progressSet.playTogether(progressSequence);
                    sequence.add(progressSet);

                    if (exceedingAmount > 0) {
                        // Centers the indicator on the end of the regular progress, then slides it up into place
                        int width = specificationProgressbar.getWidth();
                        // Percentage of the bar width where the primary ends: progress 100 over
                        // secondary 150 gives about 66.67.
                        float progressEndX = (float) (progress * 100) / exceedingAmount;

                        // Example: a 300 px bar and a 20 px indicator give 200 − 10 = 190 px.
                        balanceExceedingIndicatorView.setTranslationX(progressEndX * width / 100.0f - balanceExceedingIndicatorView.getWidth() / 2.0f);
                        // Starts the indicator one full height below its resting place, so the
                        // animation to 0 slides it up.
                        balanceExceedingIndicatorView.setTranslationY((float) balanceExceedingIndicatorView.getHeight());

                        ObjectAnimator exceedingIndicatorAnim = ObjectAnimator.ofFloat(balanceExceedingIndicatorView, View.TRANSLATION_Y, new float[]{0.0f});
                        exceedingIndicatorAnim.setDuration(175);
                        exceedingIndicatorAnim.setInterpolator(new androidx.interpolator.view.animation.LinearOutSlowInInterpolator());
                        sequence.add(exceedingIndicatorAnim);
                    }
                }

                // Sequential play makes the indicator slide start only after the bar fill
                // completes.
                set.playSequentially(sequence);
                set.start();

                // Returning true lets the current draw go ahead with the zeroed values as the
                // first frame.
                return true;
            }
        });
    }
}
