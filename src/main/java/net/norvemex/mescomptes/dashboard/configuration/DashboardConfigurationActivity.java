/*
 * Screen where the user chooses which dashboard widgets are active and sees the main account.
 * onCreate injects dependencies, binds the layout and picks a tablet or phone screen controller.
 * onStart shows the loading child, registers this activity in viewExecutor and asks the presenter
 * to refresh; the results come back through showConfiguration, showError or showUpdateError.
 * onStop sets viewExecutor's value back to null.
 */
package net.norvemex.mescomptes.dashboard.configuration;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ViewFlipper;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.List;

import fr.lorveto.batch.BatchScreen;
import fr.lorveto.shared.android.managers.DeviceInfoManager;
import fr.lorveto.shared.error.ErrorDisplayModel;
import net.norvemex.mescomptes.GreenActivity;
import net.norvemex.mescomptes.R;
import net.norvemex.mescomptes.dashboard.configuration.viewmodel.DashboardConfigurationViewModel;
import net.norvemex.mescomptes.dashboard.configuration.viewmodel.WidgetConfigurationViewModel;
import net.norvemex.mescomptes.main.AppComponentHolder;
import net.norvemex.mescomptes.profile.accountsituation.AccountSituationActivity;

public class DashboardConfigurationActivity extends GreenActivity implements DashboardConfigurationView {

    /**
     * Holds this activity only between onStart and onStop.
     */
    public com.elnovex.executordecorator.ValueHolder<DashboardConfigurationView> viewExecutor;
    public DashboardConfigurationPresenter presenter;
    public DeviceInfoManager managers;

    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.rootViewFlipper)
    public ViewFlipper rootViewFlipper;

    @BindView(R.id.mainAccountNameTextView)
    public TextView mainAccountNameTextView;
    @BindView(R.id.changeMainAccountButton)
    public Button changeMainAccountButton;

    @BindView(R.id.dashboardConfigurationTypeAccountTextView)
    public TextView typeTextView;

    /**
     * Chosen once in onCreate by device type. showConfiguration calls into it, so it must exist
     * before any configuration arrives.
     */
    public DashboardConfigurationScreen viewController;

    /**
     * Switches from the loading child (1) to the content child (0) before filling the views.
     * typeTextView and changeMainAccountButton are hidden with GONE, so they take no space when
     * absent.
     */
    @Override
    public void showConfiguration(DashboardConfigurationViewModel viewModel) {
        // content child
        rootViewFlipper.setDisplayedChild(0);
        mainAccountNameTextView.setText(viewModel.getMainAccount());
        viewController.showActiveWidgets(viewModel.getEnabledWidgets());
        viewController.showInactiveWidgets(viewModel.getDisabledWidgets());
        typeTextView.setVisibility(viewModel.getHaveAccount() ? View.VISIBLE : View.GONE);
        changeMainAccountButton.setVisibility(viewModel.getShouldShowChangeAccount() ?
                View.VISIBLE : View.GONE);
    }

    /**
     * Any dialog dismissed through here also finishes the activity, for example the error dialog
     * opened by showError.
     */
    @Override
    public void dismissDialog(DialogInterface dialog) {
        super.dismissDialog(dialog);
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Injection runs before super.onCreate and setContentView, so managers, presenter and
        // viewExecutor are already set when the code below reads them; for example,
        // managers.isTablet() would otherwise hit a null field.
        DashboardConfigurationComponent.builder()
                .mainComponent(AppComponentHolder.INSTANCE.getComponent())
                .build()
                .inject(this);

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dashboard_configuration);
        // Must follow setContentView because it looks up the @BindView ids in the inflated layout;
        // toolbar is used on the next line.
        ButterKnife.bind(this);

        setSupportActionBar(toolbar);
        final ActionBar actionBar = getSupportActionBar();
        // getSupportActionBar can return null, so the up arrow is only enabled when an action bar
        // exists.
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

        if (managers.isTablet()) {
            viewController = new TabletDashboardConfigurationViewController();
        } else {
            viewController = new PhoneDashboardConfigurationViewController();
        }
        viewController.setActivity(this);

        analyticsWrapper.newContent("Dashboard")
                .withButton(fr.lorveto.shared.android.analytics.AnalyticsTracker2.Companion.createButton("Dashboard/parametrage"))
                .send();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // handle arrow click here
        if (item.getItemId() == android.R.id.home) {
            finish(); // close this activity
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onStart() {
        super.onStart();
        // loading child
        rootViewFlipper.setDisplayedChild(1);
        // The view is registered before refresh, so presenter output produced by the refresh can
        // reach this activity.
        viewExecutor.setValue(this);
        presenter.refresh();

        batchWrapper.trackScreen(BatchScreen.DASHBOARD_CONFIGURATION);
    }

    @Override
    public void onStop() {
        // Cleared before super.onStop, so the holder no longer references this activity once it
        // has stopped.
        viewExecutor.setValue(null);
        super.onStop();
    }

    public static Intent createIntent(Context context) {
        return new Intent(context, DashboardConfigurationActivity.class);
    }

    /**
     * Hands the selection to the presenter to save. showUpdateError below shows a short toast
     * whenever it is called.
     */
    public void showWidgets(List<WidgetConfigurationViewModel> selectedWidgets) {
        presenter.saveWidgets(selectedWidgets);
    }

    @Override
    public void showError(ErrorDisplayModel errorDisplayModel) {
        super.showErrorDialog(errorDisplayModel);
    }

    /**
     * Opens the account situation screen. When the user comes back, onStart refreshes the
     * configuration.
     */
    @OnClick(R.id.changeMainAccountButton)
    public void onChangeMainAccountButtonClicked() {
        startActivity(AccountSituationActivity.createIntent(this));
    }

    @Override
    public void showUpdateError() {
        Toast.makeText(this, R.string.dashboard_save_error, Toast.LENGTH_SHORT).show();
    }

}
