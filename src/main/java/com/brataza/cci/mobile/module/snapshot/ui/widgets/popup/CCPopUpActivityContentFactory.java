/*
 * Maps a popup content type to the fragment that shows it. The constructor builds either a web
 * view fragment or a graph fragment from the same bundle and stores it in contentFragment, and the
 * getter hands that fragment back.
 */
package com.brataza.cci.mobile.module.snapshot.ui.widgets.popup;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.brataza.cci.mobile.module.snapshot.data.CCCommonWebViewFragment;
import com.brataza.cci.mobile.module.snapshot.ui.widgets.graph.graph.GraphVmc;

/**
 * Build the content based on the content type.
 *
 */
public class CCPopUpActivityContentFactory {

    /**
     * @exclude
     */
    public enum CCPopUpContentTypeEnum {
        INAPP_BROWSER(0),
        GRAPH(1);

        public final int index;

        CCPopUpContentTypeEnum(int index) {
            this.index = index;
        }

        /**
         * @return An int representing the position.
         */
        public int getIndex() {
            return index;
        }
    }

    public Fragment contentFragment;

    /**
     * Creates the content fragment for the given content type.
     */
    public CCPopUpActivityContentFactory(CCPopUpContentTypeEnum contentType, Bundle bundle) {
        // A null contentType makes this enum switch throw NullPointerException, while the default
        // branch leaves contentFragment null.
        switch (contentType) {
            case INAPP_BROWSER:
                contentFragment = CCCommonWebViewFragment.newInstance(bundle);
                break;
            case GRAPH:
                contentFragment = GraphVmc.getInstance(bundle);
                break;
            default:
                break;
        }
    }


    /**
     * @return Fragment, popupContentFragment
     */
    public Fragment getContentFragment() {
        // Both branches return the field, so the result is null exactly when no case set it.
        if (contentFragment == null) {
            return null;
        } else {
            return contentFragment;
        }
    }
}
