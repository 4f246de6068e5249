/*
 * Shows news content in a popup-style activity that holds a single web view fragment. onCreate
 * builds a CCIWebViewFragment from the launching intent's extras and adds it to the popup
 * container only on the first creation. On tablets a touch outside the window clears the back
 * stack and finishes with RESULT_CANCELED. Back press also reports RESULT_CANCELED and turns off
 * the exit animation.
 */
package com.brataza.cci.mobile.module.news.ui;

import android.os.Bundle;
import android.view.MotionEvent;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.melretix.cci.mobile.module.core.CCConfig;
import com.melretix.cci.mobile.module.core.utilities.CCIWebViewFragment;
import com.melretix.cci.mobile.module.md.R;

public class CCINewsPopupActivity extends FragmentActivity {

    /**
     * Holds the transaction from the last loadContent call; it is committed there and not used
     * again.
     */
    public FragmentTransaction fragmentTransaction;
    public static final String CONTENT_TYPE = "POPUP_ACTIVITY_CONTENT";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.cci_news_popup_activity);

        // Skipped when restoring, because the fragment manager brings back the earlier fragment
        // and adding again would stack a second copy.
        if (savedInstanceState == null) {
            Bundle args = getIntent().getExtras();
            CCIWebViewFragment webViewFragment = CCIWebViewFragment.newInstance(args);

            loadContent(webViewFragment);
        }
    }

    /**
     * Shows the given fragment in the popup container.
     *
     * @param contentType the fragment to be shown
     */
    private void loadContent(Fragment contentType) {
        fragmentTransaction = getSupportFragmentManager().beginTransaction();
        // The fragment is added without addToBackStack, so it is not put on the back stack.
        fragmentTransaction.add(R.id.popup_container_framelayout, contentType);
        fragmentTransaction.commit();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // On phones every touch goes to the default handling.
        if (CCConfig.isTablet()) {
            if (MotionEvent.ACTION_OUTSIDE == event.getAction()) {
                if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
					/* remove frames on tablet */
                    getSupportFragmentManager().popBackStack(null,
                            FragmentManager.POP_BACK_STACK_INCLUSIVE);
                }
                // The result is set before finish, so the caller receives RESULT_CANCELED.
                setResult(RESULT_CANCELED);
                finish();
                return true;
            }
        }
        return super.onTouchEvent(event);
    }


    @Override
    public void onBackPressed() {
        // Set before super.onBackPressed, which can finish the activity, so the result is already
        // in place.
        setResult(RESULT_CANCELED);
        super.onBackPressed();
        /* no animation */
        overridePendingTransition(0, 0);
    }
}
