// Stand-in: the CCI SDK's host activity type of another product, not in the build;
// AccountsFilterViewAdjuster only casts its Context to it and runs code on its UI thread.
package core.ui.base;

import android.app.Activity;

public class HostActivity extends Activity {
}
