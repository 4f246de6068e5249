/*
 * Shows a user's checkbook order history grouped by date, switching a ViewFlipper among four
 * children as the presenter calls back through CheckbooksHistoryView. onCreate injects
 * dependencies, binds views and prepares the outer list. onStart places this activity in the
 * executor decorator's holder and asks the presenter to load, and onStop clears the holder. Each
 * group row hosts its own inner RecyclerView of orders, and all inner lists under one group
 * adapter share that adapter's view pool.
 */
package net.norvemex.mescomptes.checkbooks.history;

import android.content.Context;
import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import fr.lorveto.android.common.ErrorViewController;
import fr.lorveto.android.common.checkbooks.history.CheckbooksHistoryView;
import fr.lorveto.android.common.checkbooks.history.HistoryPresenter;
import fr.lorveto.android.common.checkbooks.viewModel.CheckbooksOrderGroupViewModel;
import fr.lorveto.android.common.checkbooks.viewModel.CheckbooksOrderViewModel;
import fr.lorveto.shared.android.analytics.AnalyticsTracker2;
import fr.lorveto.shared.error.ErrorDisplayModel;

import java.util.List;

import net.norvemex.mescomptes.GreenActivity;
import net.norvemex.mescomptes.R;
import net.norvemex.mescomptes.main.AppComponentHolder;

import org.jetbrains.annotations.NotNull;

public class CheckbooksOrderHistoryActivity extends GreenActivity implements CheckbooksHistoryView {

    /**
     * Set by the component in onCreate before any view exists.
     */
    public HistoryPresenter presenter;
    /**
     * Set to this activity in onStart and to null in onStop.
     */
    public com.elnovex.executordecorator.ValueHolder<CheckbooksHistoryView> executorDecorator;
    public AnalyticsTracker2 analyticsTracker;

    /**
     * These four fields are filled by ButterKnife.bind in onCreate and stay null until that call.
     */
    @BindView(R.id.toolbar) public Toolbar toolbar;
    @BindView(R.id.rootViewFlipper) public ViewFlipper rootViewFlipper;
    @BindView(R.id.checkbooksHistoryRecyclerView) public RecyclerView checkbooksHistoryRecyclerView;
    @BindView(R.id.errorContainerLayout) public ViewGroup errorContainerLayout;

    /**
     * Created in onCreate after binding, because it wraps errorContainerLayout, which is null
     * until ButterKnife.bind has run.
     */
    public ErrorViewController errorViewController;

    /**
     * onCreate reads no extras, so callers pass only a context.
     */
    public static Intent createIntent(Context context) {
        return new Intent(context, CheckbooksOrderHistoryActivity.class);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Injection runs before super.onCreate, so the presenter, decorator, tracker and
        // GreenActivity's injected fields are already set when the base onCreate executes.
        DaggerCheckbooksHistoryComponent.builder()
                .setMainComponent(AppComponentHolder.INSTANCE.getComponent())
                .build()
                .inject(this);

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_checkbooks_history);
        // Must follow setContentView: the binding looks up each @BindView id in the inflated
        // layout and throws if one is missing.
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);

        ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.setDisplayHomeAsUpEnabled(true);
        }

        // Only the layout manager is set here; the adapter arrives in showOrderGroups, so until
        // then the outer list is empty.
        checkbooksHistoryRecyclerView.setLayoutManager(new LinearLayoutManager(this));

        errorViewController = ErrorViewController.create(errorContainerLayout);
        // With retry hidden, a failed load is repeated only when onStart runs again and calls
        // load().
        errorViewController.hideTryAgain();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onStart() {
        super.onStart();
        // The holder refers to this activity before load() starts.
        executorDecorator.setValue(this);
        presenter.load();
        // Child 1 stays displayed after load() returns, until a callback switches to child 0, 2 or
        // 3.
        rootViewFlipper.setDisplayedChild(1);
    }

    @Override
    public void onStop() {
        // The holder is cleared before super.onStop, so it no longer refers to this activity while
        // stopped; onStart sets it again.
        executorDecorator.setValue(null);
        super.onStop();
    }

    @Override
    public void showEmptyHistory() {
        // Any earlier adapter stays attached to the list, only hidden by the switch.
        rootViewFlipper.setDisplayedChild(3);
    }

    @Override
    public void showOrderGroups(List<CheckbooksOrderGroupViewModel> orders) {
        rootViewFlipper.setDisplayedChild(0);
        // Each call installs a new group adapter, which brings its own new shared view pool.
        checkbooksHistoryRecyclerView.setAdapter(new CheckbooksOrderGroupAdapter(orders));

        // Analytics
        analyticsTracker.newContent("Chequiers").withScreen("Services/historique des commandes de chequier").send();
    }

    @Override
    public void showError(ErrorDisplayModel errorDisplayModel) {
        // The flipper is switched first, then the error controller is filled from the model.
        rootViewFlipper.setDisplayedChild(2);
        errorViewController.showError(errorDisplayModel);
    }

    /**
     * Outer adapter with one row per date group; it owns the pool handed to every inner order list
     * it creates.
     */
    public static class CheckbooksOrderGroupAdapter extends RecyclerView.Adapter<CheckbooksOrderGroupViewHolder> {
        public final List<CheckbooksOrderGroupViewModel> groups;

        public final RecyclerView.RecycledViewPool viewPool;

        public CheckbooksOrderGroupAdapter(List<CheckbooksOrderGroupViewModel> groups) {
            this.groups = groups;
            // Sharing one pool lets order cells scrolled out of one group be reused by another
            // group's inner list instead of being inflated again.
            viewPool = new RecyclerView.RecycledViewPool();
        }

        @NotNull
        @Override
        public CheckbooksOrderGroupViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // attachToRoot is false because RecyclerView attaches the row itself.
            View orderGroupView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.cell_checkbooks_order_group, parent, false);
            // Setup runs once per created holder, not per bind, so the layout manager and
            // decoration are not added again when a row is reused.
            return new CheckbooksOrderGroupViewHolder(orderGroupView).initRecyclerView(viewPool);
        }

        @Override
        public void onBindViewHolder(CheckbooksOrderGroupViewHolder orderGroupViewHolder, int position) {
            // RecyclerView supplies positions from 0 to getItemCount() - 1, so this lookup stays
            // within the list.
            orderGroupViewHolder.bindGroup(groups.get(position));
        }

        @Override
        public int getItemCount() {
            return groups.size();
        }
    }

    public static class CheckbooksOrderGroupViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.checkbooksOrdersDateTextView) public TextView checkbooksOrdersDateTextView;
        @BindView(R.id.checkbooksOrdersRecyclerView) public RecyclerView checkbooksOrdersRecyclerView;

        public CheckbooksOrderGroupViewHolder(View itemView) {
            super(itemView);
        }

        /**
         * Rebinding installs a new order adapter for the group, so a recycled row shows only the
         * new group's orders.
         */
        public void bindGroup(CheckbooksOrderGroupViewModel groupOrderModel) {
            checkbooksOrdersDateTextView.setText(groupOrderModel.getDate());
            checkbooksOrdersRecyclerView.setAdapter(new CheckbooksOrderAdapter(groupOrderModel.getOrders()));
        }

        public CheckbooksOrderGroupViewHolder initRecyclerView(RecyclerView.RecycledViewPool viewPool) {
            // bindGroup uses these views, and onCreateViewHolder calls this right after
            // construction, so they are bound before any bind.
            ButterKnife.bind(this, itemView);
            checkbooksOrdersRecyclerView.setRecycledViewPool(viewPool);
            checkbooksOrdersRecyclerView.setLayoutManager(new LinearLayoutManager(itemView.getContext()));
            // Added once per holder; adding it on every bind would stack copies and draw the
            // divider several times.
            checkbooksOrdersRecyclerView.addItemDecoration(
                    new CheckbooksOrderDividerDecoration(ContextCompat.getDrawable(itemView.getContext(), R.drawable.divider_darken)));
            return this;
        }
    }

    public static class CheckbooksOrderAdapter extends RecyclerView.Adapter<CheckbooksOrderViewHolder> {
        public final List<CheckbooksOrderViewModel> orders;

        public CheckbooksOrderAdapter(List<CheckbooksOrderViewModel> orders) {
            this.orders = orders;
        }

        @NotNull
        @Override
        public CheckbooksOrderViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View orderView = LayoutInflater.from(parent.getContext()).inflate(R.layout.cell_checkbooks_order, parent, false);
            // initViews binds the three text views before the holder is returned, so bindOrder can
            // use them.
            return new CheckbooksOrderViewHolder(orderView).initViews();
        }

        @Override
        public void onBindViewHolder(CheckbooksOrderViewHolder orderViewHolder, int position) {
            orderViewHolder.bindOrder(orders.get(position));
        }

        @Override
        public int getItemCount() {
            return orders.size();
        }
    }

    public static class CheckbooksOrderViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.checkbooksOrderTitleTextView) public TextView checkbooksOrderTitleTextView;
        @BindView(R.id.checkbooksOrderAddressTextView) public TextView checkbooksOrderAddressTextView;
        @BindView(R.id.checkbooksOrderTypeTextView) public TextView checkbooksOrderTypeTextView;

        public CheckbooksOrderViewHolder(View itemView) {
            super(itemView);
        }

        public void bindOrder(CheckbooksOrderViewModel orderModel) {
            checkbooksOrderTitleTextView.setText(orderModel.getTitle());
            checkbooksOrderAddressTextView.setText(orderModel.getAddress());
            checkbooksOrderTypeTextView.setText(orderModel.getCheckBookType());
        }

        public CheckbooksOrderViewHolder initViews() {
            ButterKnife.bind(this, itemView);
            return this;
        }
    }

    public static class CheckbooksOrderDividerDecoration extends RecyclerView.ItemDecoration {

        public final Drawable divider;

        public CheckbooksOrderDividerDecoration(Drawable divider) {
            this.divider = divider;
        }

        // Draws the divider under every child except the adapter's last item.
        @Override
        public void onDrawOver(@NotNull Canvas c, RecyclerView parent, @NotNull RecyclerView.State state) {
            // Only the children currently laid out are visited; for an inner list of 3 orders,
            // positions 0 and 1 get a divider and position 2 does not.
            int count = parent.getChildCount();
            for (int i = 0; i < count; i++) {
                View child = parent.getChildAt(i);
                if (parent.getChildAdapterPosition(child) != parent.getAdapter().getItemCount() - 1) {
                    // The bounds cover the bottom strip of the child, as tall as the drawable:
                    // with a bottom of 120 and an intrinsic height of 2, the strip spans 118 to
                    // 120 and is drawn over the child, because onDrawOver runs after the children
                    // are drawn.
                    divider.setBounds(child.getLeft(),
                            child.getBottom() - divider.getIntrinsicHeight(),
                            child.getRight(),
                            child.getBottom());
                    divider.draw(c);
                }
            }
        }
    }
}
