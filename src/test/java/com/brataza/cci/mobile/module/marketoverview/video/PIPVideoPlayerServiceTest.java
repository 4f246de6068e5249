/*
 * Checks the picture-in-picture video service through one bind cycle. onBind hands out a binder
 * that returns the service itself. The service then adds a thumbnail view to a window, moves it by
 * updating its layout params and removes it. Unbinding returns true, and the service is destroyed
 * last, after the view is gone.
 */
package com.brataza.cci.mobile.module.marketoverview.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.WindowManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

/** The picture-in-picture video service: bound by the video overlay, it shows the thumbnail over other windows. */
@RunWith(RobolectricTestRunner.class)
public class PIPVideoPlayerServiceTest {

    @Test
    public void boundServiceShowsMovesAndRemovesTheThumbnail() {
        // create() runs onCreate, which the window calls below rely on.
        ServiceController<PIPVideoPlayerService> controller = Robolectric.buildService(PIPVideoPlayerService.class).create();
        PIPVideoPlayerService service = controller.get();

        // The cast holds only while onBind returns this binder class.
        PIPVideoPlayerService.PIPVideoPlayerServiceBinder binder =
                (PIPVideoPlayerService.PIPVideoPlayerServiceBinder) service.onBind(new Intent());
        assertSame(service, binder.getService());

        View thumbnail = new View(RuntimeEnvironment.getApplication());
        WindowManager.LayoutParams params = new WindowManager.LayoutParams(120, 80);
        service.addView(thumbnail, params);
        assertNotNull(thumbnail.getParent());

        params.x = 40;
        service.updateViewLayout(thumbnail, params);
        // Reads back the params the view now holds, so the new x of 40 must have been applied to
        // the window.
        assertEquals(40, ((WindowManager.LayoutParams) thumbnail.getLayoutParams()).x);

        service.removeView(thumbnail);
        assertEquals(null, thumbnail.getParent());
        // Returning true from onUnbind asks Android to call onRebind on a later bind.
        assertTrue(service.onUnbind(new Intent()));
        controller.destroy();
    }
}
