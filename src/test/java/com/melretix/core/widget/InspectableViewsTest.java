/*
 * Checks that InspectableTextView.setTextResource both shows the string and keeps the resource id
 * in textResId, using the application's own app_name resource under Robolectric.
 */
package com.melretix.core.widget;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class InspectableViewsTest {

    @Test
    public void setTextRemembersTheResourceId() {
        Context context = RuntimeEnvironment.getApplication();
        InspectableTextView view = new InspectableTextView(context);
        view.setTextResource(net.norvemex.mescomptes.R.string.app_name);
        assertEquals(net.norvemex.mescomptes.R.string.app_name, view.textResId);
        assertEquals("Mes Comptes", view.getText().toString());
    }
}
