/*
 * Base screen for a life insurance movement detail. It injects dependencies, inflates the shared
 * detail layout, binds the toolbar and sends an analytics screen event. Pressing Up in the toolbar
 * closes the screen, and subclasses add their content fragment after this onCreate returns.
 */
package net.norvemex.mescomptes.lifeinsurance.movement.detail;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import net.norvemex.mescomptes.GreenActivity;
import net.norvemex.mescomptes.R;
import net.norvemex.mescomptes.main.AppComponentHolder;

public class MovementDetailActivity extends GreenActivity {

    @BindView(R.id.toolbar)
    public Toolbar toolbar;

    public final void setupToolbar() {
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setHomeAsUpIndicator(R.drawable.ic_arrow_back);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Injection runs before super.onCreate, so injected fields are in place before the base
        // class's onCreate runs.
        AppComponentHolder.INSTANCE.getComponent().injectTransferDetail(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lifeinsurance_movement_detail);

        // Binding has to follow setContentView because the toolbar is looked up in the inflated
        // layout, and setupToolbar then relies on the bound field.
        ButterKnife.bind(this);
        setupToolbar();

        analyticsWrapper.newContent("Assurance Vie").withScreen("Releve operations/assurance vie/mouvements/detail mouvement").send();

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }
}
