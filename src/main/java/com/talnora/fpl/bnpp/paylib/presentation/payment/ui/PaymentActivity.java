/*
 * Hosts the payment screens as fragments in one content container under a custom toolbar. onCreate
 * injects dependencies, then either relaunches the app's launch activity when flag three is set,
 * or inflates the host layout, binds views and, on a fresh start, picks the first fragment from
 * the intent's EXTRA_SOURCE. onNewIntent sends later intents through the same handleIntent, which
 * replaces the current fragment. Fragments drive the toolbar through setHeader and the progress
 * methods. Backing out of PaymentAckFragment sets flag three before finishing, so a later onCreate
 * that still sees it set takes the relaunch path.
 */
package com.talnora.fpl.bnpp.paylib.presentation.payment.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talnora.fpl.bnpp.paylib.R;
import com.talnora.fpl.bnpp.paylib.data.PreferencesStore;
import com.talnora.fpl.bnpp.paylib.domain.AppComponentHolder;
import com.talnora.fpl.bnpp.paylib.helper.TrackingHelper;
import com.talnora.fpl.bnpp.paylib.presentation.base.FragmentFactory;
import com.talnora.fpl.bnpp.paylib.presentation.base.PaylibHost;

import timber.log.Timber;

public class PaymentActivity extends AppCompatActivity implements PaylibHost {

    /**
     * Injected; handleIntent uses it to build the printer fragment for source 0.
     */
    public FragmentFactory navigator;

    /**
     * Injected store of flag three, which onCreate reads and onBackPressed sets.
     */
    public PreferencesStore dataStore;

    public TrackingHelper sessionHelper;

    @BindView(R.id.paylib__host_toolbar)
    public Toolbar toolbar;
    @BindView(R.id.paylib__host_logo_wave)
    public ImageView logo;
    @BindView(R.id.paylib__host_title)
    public TextView title;

    @Override
    public void onCreate(Bundle savedInstanceState) {

        // Injection runs before super.onCreate and the flag check, so dataStore is assigned by the
        // time it is read below.
        if(AppComponentHolder.getInstance().getComponent()!= null)
            AppComponentHolder.getInstance().getComponent().inject(PaymentActivity.this);
        super.onCreate(savedInstanceState);
        if(dataStore.isFlagThree()
                ){
            // With flag three set, no UI is built: this activity finishes and the package's launch
            // intent is started in its place.
            finish();
            startActivity(getPackageManager()
                    .getLaunchIntentForPackage(getPackageName())
            );
        } else {
            Timber.d("onCreate ac");
            // Lets this window show above the lock screen.
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED);

            setContentView(R.layout.paylib__fragment_host);


            // The layout's own toolbar is used, so any action bar is hidden.
            if (getSupportActionBar() != null) {
                getSupportActionBar().hide();
            }
            // Must follow setContentView, since the bound views are looked up in the inflated
            // layout.
            ButterKnife.bind(this);

            toolbar.setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The toolbar's navigation icon goes through the same back handling as the
                    // system back button.
                    onBackPressed();
                }
            });

            // Only on a fresh start; after recreation the fragment manager has already restored
            // the content fragment, and handling the intent again would replace it.
            if (getSupportFragmentManager().findFragmentById(R.id.paylib__host_content) == null) {
                handleIntent(getIntent());
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        sessionHelper.setPageName("auto avec deverouillage");
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        Timber.d("onNewIntent ac");
        // Keeps getIntent pointing at the newest intent.
        setIntent(intent);
        handleIntent(intent);
    }

    public void handleIntent(Intent intent) {
        // A missing EXTRA_SOURCE key reads as 0. Source 0 shows the factory-built printer fragment
        // and 1 shows the payment summary. For any other value, the current fragment stays. The
        // intent must carry extras.
        switch (intent.getExtras().getInt("EXTRA_SOURCE")) {
            case 0:
                String formattedAmount = intent.getExtras().getString("EXTRA_FORMATTED_AMOUNT");
                String cardNumber = intent.getExtras().getString("EXTRA_CARD_NUMBER");
                String cardLabel = intent.getExtras().getString("EXTRA_CARD_LABEL");

                showFragment(navigator.createPrinterFragment(formattedAmount, cardNumber, cardLabel));
                break;

            case 1:
                Timber.d("********** enter pin code replace");


                // startTimer is true and showTimer false, so the summary's one-minute countdown
                // runs while its banner stays hidden.
                showFragment(PaymentSummaryFragment.newInstance(
                        intent.getExtras().getString("EXTRA_FORMATTED_AMOUNT"),
                        intent.getExtras().getString("EXTRA_CARD_NUMBER"),
                        intent.getExtras().getString("EXTRA_CARD_LABEL"),
                        intent.getExtras().getLong("EXTRA_START_TIME"),
                        intent.getExtras().getString("EXTRA_GRID_SEQUENCE"),
                        true,
                        false
                ));
                break;
        }
    }

    /**
     * Replaces whatever fragment is in the content container. commitAllowingStateLoss lets this
     * run even after state has been saved, such as from onNewIntent, without throwing.
     */
    public final void showFragment(Fragment fragment) {
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();

        ft.replace(R.id.paylib__host_content, fragment);

        ft.commitAllowingStateLoss();
    }

    @Override
    public void showHostProgress() {
        // Hiding the toolbar is the only progress shown; hideHostProgress makes it visible again.
        toolbar.setVisibility(View.GONE);
    }

    @Override
    public void hideHostProgress() {
        toolbar.setVisibility(View.VISIBLE);
    }

    public void setHeader(String title, boolean logoVisibility, int navigationIconType) {
        this.title.setText(title);
        logo.setVisibility(logoVisibility ? View.VISIBLE : View.GONE);

        // Type 1 shows a back arrow, 2 a white cross, and 0 or any other value no icon.
        // PaymentSummaryFragment passes 2.
        switch (navigationIconType) {
            case 1:
                toolbar.setNavigationIcon(R.drawable.paylib__ic_back);
                break;

            case 2:
                toolbar.setNavigationIcon(R.drawable.paylib__ic_cross_white);
                break;

            case 0:
                toolbar.setNavigationIcon(null);
                break;

            default:
                toolbar.setNavigationIcon(null);
                break;
        }
    }

    @Override
    public void onBackPressed() {

        // From the acknowledgement screen, back does not pop to an earlier fragment: it sets flag
        // three and finishes.
        if (getSupportFragmentManager().findFragmentById(R.id.paylib__host_content) instanceof PaymentAckFragment) {
            dataStore.setFlagThree(true);
            finish();
        } else
            super.onBackPressed();
    }
}
