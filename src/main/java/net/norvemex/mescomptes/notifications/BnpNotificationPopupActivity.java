/*
 * Shows an alert dialog whose title and message come from the launching intent, and finishes the
 * activity once that dialog is dismissed. newIntent writes the extras, and onCreate reads them
 * back with the same two keys.
 */
package net.norvemex.mescomptes.notifications;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import net.norvemex.mescomptes.R;

public class BnpNotificationPopupActivity extends AppCompatActivity {

    private static final String TITLE_EXTRA = "TITLE_EXTRA";
    private static final String MESSAGE_EXTRA = "MESSAGE_EXTRA";

    /**
     * The title is an int and is later passed to AlertDialog.Builder.setTitle(int), so it must be
     * a string resource id, not literal text.
     */
    public static Intent newIntent(Context context, int title, String message) {
        Intent intent = new Intent(context, BnpNotificationPopupActivity.class);
        intent.putExtra(TITLE_EXTRA, title);
        intent.putExtra(MESSAGE_EXTRA, message);
        return intent;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bnp_notification_popup);

        Intent intent = getIntent();
        String message = intent.getExtras().getString(MESSAGE_EXTRA);
        // getInt yields 0 when the title extra is absent, whereas the message read above is simply
        // null in that case.
        int title = intent.getExtras().getInt(TITLE_EXTRA);

        final AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.MesComptes_ThemeOverlay_Dialog_Alert_BusinessNotification);
        builder.setTitle(title);
        builder.setMessage(message);
        // The button only dismisses the dialog; finishing the activity is left to the dismiss
        // listener below.
        builder.setPositiveButton(R.string.common_close_upper, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        // Any dismissal, by button or otherwise, reaches this listener, so the transparent host
        // activity closes along with the dialog.
        builder.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                finish();
            }
        });
        builder.show();
    }

}
