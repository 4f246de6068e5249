/*
 * Shows a full-screen, non-cancelable loading dialog whose spinner image rotates without end.
 * newInstance stores the arguments; onCreateDialog reads the grey-background and back-press flags
 * from them, builds the inner dialog and takes over the back key. The inner dialog centres the
 * image at a size read from a string resource and starts the spin each time it is shown.
 */
package com.melretix.cci.tx.ui.widgets;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.WindowManager;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.brataza.cci.tx.service.logger.Logger;

import fr.lorveto.android.common.cci.R;

import androidx.fragment.app.DialogFragment;

public class ProgressDialogVmc extends DialogFragment
{
  public static final String TAG = "ProgressDialogVmc";
  public static String BACKGROUND_COLOR = "background";
  public static String BACKPRESS = "backpress";

  public ProgressDialogVmc()
  {
  }

  public static ProgressDialogVmc newInstance(Bundle args) {
    ProgressDialogVmc f = new ProgressDialogVmc();
    f.setArguments(args);
    return f;
  }

  public Dialog onCreateDialog(Bundle savedInstanceState)
  {
    // Arguments must already be set, as newInstance does; grey background defaults to false and
    // back press to true.
    final boolean isGreyBack = getArguments().getBoolean(BACKGROUND_COLOR, false);

    final boolean backpressEnable = getArguments().getBoolean(BACKPRESS, true);

    Dialog dialog = new TransparentProgressDialog(getActivity(), R.drawable.cci_tx_core_loading_spinner, isGreyBack);

    dialog.setCanceledOnTouchOutside(false);
    dialog.getWindow().setLayout(-1, -1);
    dialog.setOnKeyListener(new DialogInterface.OnKeyListener()
    {
      public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event)
      {
        // Only the release of Back is acted on, and every path returns true, so the dialog
        // consumes all keys, including Back when it is disabled.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getAction() == KeyEvent.ACTION_UP))
        {
          try {
            if (backpressEnable)
            {
              dialog.dismiss();
              // The dialog is dismissed before the back press goes to the host activity; if that
              // throws, the catch dismisses, logs and still returns true.
              ProgressDialogVmc.this.getActivity().onBackPressed();
            }
            return true;
          } catch (Exception e) {
            dialog.dismiss();
            Logger.e("ProgressDialogVmc", "error", e);
          }
        }
        return true;
      }
    });
    return dialog;
  }

  public class TransparentProgressDialog extends Dialog
  {
    public ImageView iv;

    public TransparentProgressDialog(Context context, int resourceIdOfImage, boolean isGreyBackground)
    {
      super(context, R.style.custom_progress_bar);

      WindowManager.LayoutParams wmlp = getWindow().getAttributes();

      // 17 is Gravity.CENTER.
      wmlp.gravity = 17;
      // Feature 1 is FEATURE_NO_TITLE, and it must be requested before addContentView below, or
      // the window throws.
      requestWindowFeature(1);
      getWindow().setAttributes(wmlp);
      setTitle(null);
      setCancelable(false);
      setOnCancelListener(null);
      LinearLayout layout = new LinearLayout(context);
      layout.setGravity(17);
      layout.setOrientation(1);
      // The same resource string is parsed for width and height in pixels, so the spinner is
      // square; a non-numeric value throws NumberFormatException.
      LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(Integer.valueOf(ProgressDialogVmc.this.getResources().getString(R.string.CCITx_cci_progress_wheel)).intValue(), Integer.valueOf(ProgressDialogVmc.this.getResources().getString(R.string.CCITx_cci_progress_wheel)).intValue());

      this.iv = new ImageView(context);
      this.iv.setImageResource(resourceIdOfImage);
      layout.addView(this.iv, params);
      if (isGreyBackground){
        layout.setBackgroundResource(R.drawable.cci_tx_loading_fragment_background);
      }
      addContentView(layout, new LinearLayout.LayoutParams(-1, -1));
    }

    public void show()
    {
      super.show();
      // Pivot type 1 is RELATIVE_TO_SELF at 0.5, so the image turns about its own centre, once
      // every 3 seconds at a constant speed, repeating forever.
      RotateAnimation anim = new RotateAnimation(0.0F, 360.0F, 1, 0.5F, 1, 0.5F);

      anim.setInterpolator(new LinearInterpolator());
      anim.setRepeatCount(-1);
      anim.setDuration(3000L);

      this.iv.setAnimation(anim);
      this.iv.startAnimation(anim);
    }
  }
}
