/*
 * Hosts LifeInsuranceSynthesisFragment in its updated form for the contract id passed through
 * createIntent. onCreate injects dependencies, sets the layout, and installs the toolbar with a
 * close icon as the up indicator. It adds the fragment only on a fresh start. Selecting the home
 * item finishes the activity.
 */
package net.norvemex.mescomptes.lifeinsurance.synthesis;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import net.norvemex.mescomptes.GreenActivity;
import net.norvemex.mescomptes.R;
import net.norvemex.mescomptes.main.AppComponentHolder;

public class LifeInsuranceUpdatedSynthesisActivity extends GreenActivity {

    @BindView(R.id.toolbar)
    public Toolbar toolbar;

    public static Intent createIntent(Context context, String contractId) {
        final Intent intent = new Intent(context, LifeInsuranceUpdatedSynthesisActivity.class);
        // The key contractId must match the one onCreate reads back with getStringExtra.
        intent.putExtra("contractId", contractId);
        return intent;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        AppComponentHolder.INSTANCE.getComponent().injectGreenActivity(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_life_insurance_synthesis_updated);
        ButterKnife.bind(this);

        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        // getSupportActionBar can return null, and then the up button and close icon are simply
        // skipped.
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setHomeAsUpIndicator(R.drawable.ic_close_white_24dp);
        }

        // After recreation with a saved state the fragment manager restores the fragment.
        if (savedInstanceState == null) {
            String contractId = getIntent().getStringExtra("contractId");
            LifeInsuranceSynthesisFragment fragment = LifeInsuranceSynthesisFragment.newUpdatedInstance(contractId);
            getSupportFragmentManager().beginTransaction().add(R.id.synthesisFragmentContainer, fragment).commit();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // After finish() the call still falls through to super, which gets the same item.
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

}
