// Stand-in for Apache Cordova (cordova-android framework), which the registry does not serve: only the members the shell SDK uses.
package org.apache.cordova;

import android.content.Intent;

import org.json.JSONException;

public class CordovaPlugin {

    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
    }

    public void onRequestPermissionResult(int requestCode, String[] permissions, int[] grantResults) throws JSONException {
    }
}
