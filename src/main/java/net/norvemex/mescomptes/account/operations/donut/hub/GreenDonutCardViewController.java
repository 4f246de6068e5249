/*
 * Drives the category donut card: it switches a ViewFlipper between a filled donut page and an
 * empty-state page, fills titles and dates, and builds the colour legend. Instances must come from
 * create(), which binds the annotated view fields through ButterKnife; the plain constructor
 * leaves them null. bindDonut and showLegend together render a populated card, showEmptyCard
 * renders the empty case, and each title or info tap opens the same explanatory dialog.
 */
package net.norvemex.mescomptes.account.operations.donut.hub;

import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import fr.lorveto.budget.android.common.account.infrastructure.donut.CardLegendDonutDisplayModel;
import fr.lorveto.budget.android.common.account.infrastructure.donut.CategoryGroupDisplayModel;
import fr.lorveto.budget.android.common.account.infrastructure.donut.DonutCategoryGroupDisplayModel;

import java.util.List;

import net.norvemex.mescomptes.R;
import net.norvemex.mescomptes.account.operations.donut.CategoryDonutBinder;

/**
 * ViewController qui permet de modifier la card qui contient le donut des catégories
 */

public class GreenDonutCardViewController {


    @BindView(R.id.card_title_linear_layout)
    public LinearLayout cardTitleLinearLayout;

    @BindView(R.id.donutCardViewFlipper)
    public ViewFlipper donutCardViewFlipper;
    @BindView(R.id.title_textView)
    public TextView titleTextView;
    @BindView(R.id.date_textView)
    public TextView dateTextView;
    @BindView(R.id.legendContainer)
    public LinearLayout legendContainer;
    @BindView(R.id.empty_card_title)
    public TextView emptyCardTitleTextView;
    @BindView(R.id.empty_card_infobulle)
    public ImageView emptyCardTitleInfoBulle;
    @BindView(R.id.empty_card_date)
    public TextView emptyCardDateTextView;
    @BindView(R.id.empty_card_layout_container)
    public FrameLayout emptyCardLayoutContainer;


    /**
     * Context used for inflation, colours and the dialog; resources is read from it once in the
     * constructor.
     */
    public final Context context;
    public final Resources resources;
    /**
     * Root searched for the bound views and handed to CategoryDonutBinder; also the parent used
     * when inflating the empty-state layout.
     */
    public final ViewGroup parentGroup;

    public GreenDonutCardViewController(Context context, ViewGroup parentGroup) {
        this.context = context;
        this.parentGroup = parentGroup;
        this.resources = context.getResources();
    }

    public static GreenDonutCardViewController create(Context context, ViewGroup parentGroup) {
        GreenDonutCardViewController controller = new GreenDonutCardViewController(context, parentGroup);
        // Without this binding every view field stays null, and the first bind or show call throws
        // a NullPointerException.
        ButterKnife.bind(controller, parentGroup);
        return controller;
    }

    public final AlertDialog createAlertDialog() {
        // Builds and immediately shows the dialog; the close button has no listener, so tapping it
        // only dismisses, and the returned dialog is already visible.
        return new AlertDialog.Builder(context)
                .setTitle(R.string.category_donut_alert_title)
                .setMessage(R.string.category_donut_alert_content)
                .setCancelable(true)
                .setPositiveButton(R.string.close, null)
                .show();
    }

    public void bindDonut(CardLegendDonutDisplayModel donutDisplayModel) {
        // Switches the flipper to its child at index 2, the donut page, before filling it.
        donutCardViewFlipper.setDisplayedChild(2);
        // The from-date is formatted through the donut_date string resource rather than shown raw.
        dateTextView.setText(resources.getString(R.string.donut_date, donutDisplayModel.getFromDate()));
        titleTextView.setText(donutDisplayModel.getTitle());
        cardTitleLinearLayout.setOnClickListener(this::onCardTitleClick);
        // Assumes the model's data is a DonutCategoryGroupDisplayModel; any other type fails here
        // with a ClassCastException.
        DonutCategoryGroupDisplayModel donutCategoryGroupDisplayModel = (DonutCategoryGroupDisplayModel) donutDisplayModel.getData();
        // A new binder is created and bound to parentGroup on every call, then draws the donut
        // with default settings and a null second argument.
        CategoryDonutBinder donutBinder = new CategoryDonutBinder();
        donutBinder.bindViews(parentGroup);
        donutBinder.bindDonutDefault(donutCategoryGroupDisplayModel, null);

    }

    public void showEmptyCard(int emptyLayoutId, String title, String date) {
        // Child index 3 is the empty-state page, so the filled and empty cases are never shown
        // together.
        donutCardViewFlipper.setDisplayedChild(3);
        emptyCardDateTextView.setText(resources.getString(R.string.donut_date, date));
        emptyCardTitleTextView.setText(title);
        emptyCardTitleTextView.setOnClickListener(this::onEmptyTitleClick);
        emptyCardTitleInfoBulle.setOnClickListener(this::onInfoBulleClick);
        // Inflated with attachToRoot false so parentGroup only supplies layout parameters; the
        // view is added to the container below instead.
        View view = LayoutInflater.from(donutCardViewFlipper.getContext()).inflate(emptyLayoutId, parentGroup, false);
        // Its parameters are replaced with match-parent on both axes so the empty layout fills the
        // container.
        view.setLayoutParams(new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        // Clearing first keeps repeated calls from stacking several empty layouts in the
        // container.
        emptyCardLayoutContainer.removeAllViews();
        emptyCardLayoutContainer.addView(view);
    }


    private void onCardTitleClick(View view) {
        createAlertDialog();
    }

    private void onEmptyTitleClick(View view) {
        createAlertDialog();
    }

    private void onInfoBulleClick(View view) {
        createAlertDialog();
    }

    public void showLegend(List<CategoryGroupDisplayModel> items) {
        // Old cells are removed first; an empty list then leaves the legend blank, and the check
        // keeps addLegendCell from reading index 0 of an empty list.
        legendContainer.removeAllViews();
        if (!items.isEmpty()) {
            addLegendCell(items, 0);
        }
    }

    /**
     * Adds one cell, then waits for its pre-draw pass to decide on the next, so cells are added
     * one at a time until one overflows or the list ends; index must be within the list.
     */
    public final void addLegendCell(List<CategoryGroupDisplayModel> items, int index) {
        final CategoryGroupDisplayModel item = items.get(index);
        final View legendCell = LayoutInflater.from(context).inflate(R.layout.cell_legend_for_donut, legendContainer, false);
        View circleView = legendCell.findViewById(R.id.circle_legend_imageview);
        // The circle background is tinted with the colour resource id returned by
        // getCategory().getDay().
        DrawableCompat.setTint(circleView.getBackground(), ContextCompat.getColor(context, item.getCategory().getDay()));

        TextView labelTextView = legendCell.findViewById(R.id.legend_textview);
        // The label comes from the string resource id returned by getCategory().getYear().
        labelTextView.setText(resources.getString(item.getCategory().getYear()));

        legendContainer.addView(legendCell);

        legendCell.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                // Removed first so this check runs once per cell; later layout passes do not
                // repeat it.
                legendCell.getViewTreeObserver().removeOnPreDrawListener(this);
                // Worked case with 80-pixel cells stacked in a 300-pixel container: bottoms are
                // 80, 160, 240 and then 320, which exceeds 300, so the fourth cell is removed and
                // the rest of the list is never tried.
                int bottom = legendCell.getTop() + legendCell.getHeight();
                int maxBottom = legendContainer.getHeight();
                // Stop adding legend cells once the last one no longer fits in the container
                if (bottom > maxBottom) {
                    legendContainer.removeView(legendCell);
                } else {
                    final int nextIndex = index + 1;
                    // Same as nextIndex < items.size(); stops after the last item without reading
                    // past the list.
                    if (nextIndex <= items.size() - 1) {
                        addLegendCell(items, nextIndex);
                    }
                }
                // Returning true lets the current frame draw even when a cell was just removed.
                return true;
            }
        });
    }

}
