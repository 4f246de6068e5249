/*
 * Shows one content fragment inside a popup-style activity. onCreate reads the launch extras,
 * applies an optional theme and inflates the container layout. It then asks
 * CCPopUpActivityContentFactory for the fragment that matches the serialized content type, and
 * loadContent adds that fragment to the container. Back presses, and on tablets touches outside
 * the window, finish with RESULT_CANCELED.
 */
package com.brataza.cci.mobile.module.snapshot.ui.widgets.popup;

import android.os.Bundle;
import android.view.MotionEvent;

import androidx.fragment.app.Fragment;

import com.melretix.cci.mobile.module.core.CCConfig;
import com.melretix.cci.mobile.module.md.R;
import com.brataza.cci.mobile.module.snapshot.data.CCBaseActivity;

import androidx.fragment.app.FragmentTransaction;

/**
 * Based on the "POPUP_ACTIVITY_CONTENT" extra, loads the matching content
 * fragment and shows it.
 *
 */

public class CCPopupActivity extends CCBaseActivity {
    /**
     * @exclude
     */
    public static final String SEARCH_WIDGET = "SEARCH";
    /**
     * @exclude
     */
    public static final String CONTENT_TYPE = "POPUP_ACTIVITY_CONTENT";
    /**
     * @exclude
     */
    public static int OPEN_SNAPSHOT = 34;

    /**
     * fragment transaction used to load the content
     */
    public FragmentTransaction fragmentTransaction;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The extras are dereferenced without a check, so the launch intent must carry them; a
        // missing CURRENT_THEME reads as 0 and keeps the default theme.
        Bundle extras = getIntent().getExtras();
        int theme = extras.getInt("CURRENT_THEME");
        if (theme > 0) {
            // setTheme runs before setContentView so the layout is inflated with that theme.
            setTheme(theme);
        }
        setContentView(R.layout.cci_snapshot_popup_activity);
        CCPopUpActivityContentFactory.CCPopUpContentTypeEnum contentTypeEnum =
                (CCPopUpActivityContentFactory.CCPopUpContentTypeEnum) extras.getSerializable(CONTENT_TYPE);
        CCPopUpActivityContentFactory factory =
                new CCPopUpActivityContentFactory(contentTypeEnum, extras);
        Fragment popupContentFragment = factory.getContentFragment();
        // On recreation the fragment manager restores the earlier fragment, so adding it again
        // would stack a duplicate.
        if (savedInstanceState == null) {
            loadContent(popupContentFragment);
        }
    }

    private void loadContent(Fragment fragment) {
        fragmentTransaction = getSupportFragmentManager().beginTransaction();
        fragmentTransaction.add(R.id.popup_container_framelayout, fragment);
        fragmentTransaction.commit();
    }

    @Override
    public void onBackPressed() {
        setResult(RESULT_CANCELED);
        super.onBackPressed();
        // Passing 0 for both animations turns off the exit transition.
        overridePendingTransition(0,0);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (CCConfig.isTablet()) {
            int action = event.getAction();
            // a touch outside the popup window closes it
            if (4 == action) {
                if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
                    // Flag 1 is POP_BACK_STACK_INCLUSIVE, and with a null name every back stack
                    // entry is popped before finishing.
                    getSupportFragmentManager().popBackStack(null, 1);
                }
                setResult(RESULT_CANCELED);
                finish();
                return true;
            }
        }
        return super.onTouchEvent(event);
    }

}
