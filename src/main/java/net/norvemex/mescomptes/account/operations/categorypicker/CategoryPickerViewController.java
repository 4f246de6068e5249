/*
 * Drives a bottom sheet for picking a category, with one RecyclerView switched between a top-level
 * list and a subcategory list. create() inflates the sheet into the container, binds the views
 * with ButterKnife and then calls initViews. initViews must run before the other methods because
 * it creates the BottomSheetBehavior, the adapter and the layout managers. Cell clicks come back
 * through onOperationSelected and go on to the OperationListPresenter, while the sheet's height
 * and collapse requests go out through the Listener.
 */
package net.norvemex.mescomptes.account.operations.categorypicker;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import fr.lorveto.android.common.account.operation.OperationListPresenter;
import fr.lorveto.android.common.account.operation.donut.DonutListener;
import fr.lorveto.budget.android.common.account.infrastructure.operation.AccountOperation;
import fr.lorveto.shared.android.managers.DeviceInfoManager;

import java.util.List;

import net.norvemex.mescomptes.R;

public class CategoryPickerViewController implements DonutListener {
    @BindView(R.id.categoryBottomSheet)
    public ViewGroup categoryBottomSheet;

    public TopLevelCategoryAdapter topLevelCategoryAdapter;

    /**
     * A two-row horizontal grid, used only for subcategories on phones when there are more than
     * seven of them.
     */
    public GridLayoutManager gridLayoutManager;

    public LinearLayoutManager linearLayoutManager;

    @BindView(R.id.pickerTitleView)
    public View pickerTitleView;

    @BindView(R.id.pickerTitleTextView)
    public TextView pickerTitleTextView;

    @BindView(R.id.backImageView)
    public View backImageView;

    @BindView(R.id.categoryRecyclerView)
    public RecyclerView categoryRecyclerView;

    /**
     * Null until initViews runs; every method that shows, hides or toggles the sheet depends on
     * it.
     */
    public BottomSheetBehavior bottomSheetBehavior;
    public final Listener listener;
    public final DeviceInfoManager deviceManager;
    public final OperationListPresenter presenter;

    /**
     * This flag and subCategoryTitleClickable are read when the title is clicked, not when the
     * listener is set. A setter called after showSubCategories still reaches applyFilter.
     */
    public boolean titleClickable;
    public boolean subCategoryTitleClickable;

    public static CategoryPickerViewController create(CoordinatorLayout container,
                                               Listener listener,
                                               DeviceInfoManager deviceManager,
                                               OperationListPresenter presenter) {
        Context context = container.getContext();

        final CategoryPickerViewController viewController = new CategoryPickerViewController(listener, deviceManager, presenter);
        final LayoutInflater inflater = LayoutInflater.from(context);
        // With attachToRoot true, the sheet is added to the container right away and the container
        // itself is returned, so ButterKnife searches the whole container for the bound ids.
        final View view = inflater.inflate(R.layout.bottom_sheet_category, container, true);
        ButterKnife.bind(viewController, view);

        viewController.initViews(context);
        return viewController;
    }

    public CategoryPickerViewController(Listener listener, DeviceInfoManager deviceInfoManager, OperationListPresenter presenter) {
        this.listener = listener;
        deviceManager = deviceInfoManager;
        this.presenter = presenter;
    }

    public void hideCategoryPicker() {
        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
        listener.onCollapseRequested();
    }

    public void showSubCategories(AccountOperation parentCategory, List<AccountOperation> subCategories) {
        SubCategoryAdapter subCategoryAdapter = new SubCategoryAdapter(subCategories);
        subCategoryAdapter.setDonutListener(this);

        // Each call builds a new adapter. On a phone with 8 subcategories the grid is used; with 7
        // or fewer, or on a larger device, the current layout manager stays as it is.
        if (deviceManager.isPhone() && subCategories.size() > 7) {
            categoryRecyclerView.setLayoutManager(gridLayoutManager);
        }

        categoryRecyclerView.setAdapter(subCategoryAdapter);

        backImageView.setVisibility(View.VISIBLE);
        pickerTitleTextView.setText(parentCategory.getYear());
        // Replaces any earlier title listener, and setOnClickListener makes the view clickable
        // again after showTopLevelCategories switched that off.
        pickerTitleView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                presenter.applyFilter(titleClickable, subCategoryTitleClickable);
            }
        });
    }

    public void showTopLevelCategories(List<AccountOperation> categories) {
        topLevelCategoryAdapter.setCategories(categories);
        topLevelCategoryAdapter.setDonutListener(this);

        // Resets to the linear horizontal list, undoing the grid that showSubCategories may have
        // set.
        RecyclerView.LayoutManager currentLayoutManager = categoryRecyclerView.getLayoutManager();

        if (currentLayoutManager != linearLayoutManager) {
            categoryRecyclerView.setLayoutManager(linearLayoutManager);
        }

        categoryRecyclerView.setAdapter(topLevelCategoryAdapter);

        pickerTitleTextView.setText(R.string.category_assignation_title);
        backImageView.setVisibility(View.GONE);
        // Removing the listener leaves the view clickable, so clickability is switched off
        // separately on the next line.
        pickerTitleView.setOnClickListener(null);
        pickerTitleView.setClickable(false);
        expandBottomSheet();
    }

    public final void initViews(Context context) {
        bottomSheetBehavior = BottomSheetBehavior.from(categoryBottomSheet);
        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN); // Start with the sheet hidden
        topLevelCategoryAdapter = new TopLevelCategoryAdapter();
        linearLayoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
        // Because the grid scrolls horizontally, a span count of 2 gives two rows.
        gridLayoutManager = new GridLayoutManager(context, 2, LinearLayoutManager.HORIZONTAL, false);
        categoryRecyclerView.setLayoutManager(linearLayoutManager);
    }

    public void expandBottomSheet() {
        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        // The height is only known after layout, so it is read in a one-shot pre-draw listener.
        // The listener removes itself before reporting, and returning true lets the frame draw.
        categoryBottomSheet.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                categoryBottomSheet.getViewTreeObserver().removeOnPreDrawListener(this);
                listener.onHeightMeasured(categoryBottomSheet.getHeight());
                return true;
            }
        });
    }

    /**
     * Any state other than fully expanded, such as hidden, collapsed or settling, leads to
     * expanding.
     */
    public void toggleBottomSheet() {
        if (bottomSheetBehavior.getState() == BottomSheetBehavior.STATE_EXPANDED) {
            hideCategoryPicker();
        } else {
            expandBottomSheet();
        }
    }

    @Override
    public void onOperationSelected(AccountOperation accountOperation) {
        presenter.onOperationSelected(accountOperation);
    }

    /**
     * Callbacks to the host: the sheet's height in pixels after each expand, and a collapse
     * request after hideCategoryPicker.
     */
    public interface Listener {
        void onHeightMeasured(int pixels);
        void onCollapseRequested();
    }

    public void setTitleClickable(boolean clickable) {
        this.titleClickable = clickable;
    }

    public void setSubCategoryTitleClickable(boolean clickable) {
        this.subCategoryTitleClickable = clickable;
    }

    /**
     * The callback is installed only when this is called; neither create() nor initViews calls it.
     * Once installed, any drag is answered by setting the sheet back to expanded.
     */
    public void setupBottomSheetCallback() {
        bottomSheetBehavior.addBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onSlide(View bottomSheet, float slideOffset) {
            }

            @Override
            public void onStateChanged(View bottomSheet, int newState) {
                if (newState == BottomSheetBehavior.STATE_DRAGGING) {
                    bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                }
            }
        });
    }
}
