package net.norvemex.mescomptes.home;

import android.content.Intent;

/**
 * Receives activity results forwarded to the home screen.
 */
public interface HomeActivityResultListener {

    /**
     * @param resultCode The result code.
     * @param data       The data.
     */
    void onActivityResult2(int resultCode, Intent data);
}
