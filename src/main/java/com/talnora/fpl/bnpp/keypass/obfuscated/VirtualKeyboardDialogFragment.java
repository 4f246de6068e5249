/*
 * Translucent dialog where the user enters a code on a virtual keyboard and submits it to the
 * parent ValidationContextFragment. onCreateView wires the views and calls loadKeyboard. That
 * method shows a spinner, fetches the keyboard grid through getGrille off the main thread, and
 * then loads the image, optional sound clips, key codes and grid size into
 * BetterVirtualKeyboardView. The keyboard reports the PIN length after each key. Depending on
 * cancelDisabled, which onCreate reads from a boolean resource, a length of 6 is submitted at once
 * or enables the validate button. Dismissal restarts the parent's timer.
 */
package com.talnora.fpl.bnpp.keypass.obfuscated;

import timber.log.Timber;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.util.Base64;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.talnora.fpl.bnpp.keypass.DrawableResourceIds;
import com.talnora.fpl.bnpp.keypass.R;
import com.talnora.fpl.bnpp.keypass.IdResourceIds;
import com.talnora.fpl.bnpp.keypass.KeypassManager;
import com.talnora.fpl.bnpp.keypass.LayoutResourceIds;
import com.talnora.fpl.bnpp.keypass.StringResourceIdGroup;
import com.talnora.fpl.bnpp.keypass.ui.BetterVirtualKeyboardView;
import com.talnora.fpl.bnpp.keypass.ui.validatetransaction.view.ValidationContextFragment;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Dialog fragment presenting a virtual keyboard.
 */
public final class VirtualKeyboardDialogFragment extends DialogFragment implements OnClickListener {
    /**
     * Parent fragment from which the keyboard was launched.
     */
    private ValidationContextFragment validationFragment;

    private EditText pinField;
    private ImageView deleteButton;
    private ImageView loadingView;
    private BetterVirtualKeyboardView keyboardView;
    private LinearLayout closeLayout;
    private TextView messageView;
    private Button validateButton;
    /**
     * Read only in onViewCreated, so it has to be set before the view is created to appear in the
     * prompt.
     */
    public String message;
    /**
     * When true, the dialog is not cancelable and the code is sent only through the validate
     * button. The delete button appears once input starts, and validate is enabled at length 6.
     */
    private boolean cancelDisabled;
    /**
     * animation used to show the spinner
     */
    private RotateAnimation spinAnimation;

    /**
     * Flag determining whether audio mode is on (for users with screen readers)
     */
    private boolean audioEnabled = false;

    /**
     * Instantiate fragment with a parent reference.
     *
     * @param vf parent fragment, Must not be {@code null}.
     */
    @SuppressLint("ValidFragment")
    private VirtualKeyboardDialogFragment(final ValidationContextFragment vf) {
        validationFragment = vf;
    }


    /**
     * No-argument constructor for framework re-creation; validationFragment then stays null, so
     * validate and auto-submit do nothing and dismiss does not restart the parent's timer.
     */
    public VirtualKeyboardDialogFragment() {
        super();
    }

    /**
     * @param vf parent fragment, Must not be {@code null}.
     * @return new instance
     */
    public static VirtualKeyboardDialogFragment newInstance(final ValidationContextFragment vf) {
        return new VirtualKeyboardDialogFragment(vf);
    }

    /**
     * Decodes each entry with Base64.DEFAULT and keeps the input order. An empty array gives an
     * empty result, and a malformed entry makes Base64.decode throw IllegalArgumentException.
     */
    public static byte[][] decodeSounds(String[] sounds) {
        byte[][] ret = new byte[sounds.length][];

        for (int i = 0; i < sounds.length; i++) {
            ret[i] = Base64.decode(sounds[i], Base64.DEFAULT);
        }

        return ret;
    }

    /**
     * The keyboard is made invisible rather than gone, so its space in the layout is kept while
     * the spinner turns.
     */
    private void showLoading() {
        keyboardView.setVisibility(View.INVISIBLE);
        loadingView.setVisibility(View.VISIBLE);
        loadingView.startAnimation(spinAnimation);
    }

    /**
     * Clears both the keyboard's internal PIN and the masked field. In cancelDisabled mode the
     * delete button is also hidden and validate disabled until input arrives again.
     */
    private void resetPin() {
        keyboardView.resetPin();
        pinField.getText().clear();

        if (cancelDisabled) {
            deleteButton.setVisibility(View.INVISIBLE);
        }

        if (cancelDisabled) {
            styleValidateDisabled();
        }

    }


    private void styleValidateDisabled() {
        // getResources would throw once the fragment is detached, so styling is skipped when there
        // is no context.
        if (getContext() == null) {
            return;
        }

        this.validateButton.setBackgroundResource(R.drawable.validateDisabledBackground);
        this.validateButton.setTextColor(super.getResources().getColor(R.color.validateDisabledText));
        this.validateButton.setEnabled(false);
    }

    private void styleValidateEnabled() {
        if (getContext() == null) {
            return;
        }

        this.validateButton.setBackgroundResource(R.drawable.validateEnabledBackground);
        this.validateButton.setTextColor(super.getResources().getColor(R.color.validateEnabledText));
        this.validateButton.setEnabled(true);
    }

    /**
     * Validate is disabled only in cancelDisabled mode. In the other mode, the button's state does
     * not change here.
     */
    private void refreshValidateStyle() {
        if (cancelDisabled) {
            styleValidateDisabled();
        }
    }

    /**
     * Only hides the spinner view. The keyboard stays invisible, which is what leaves a failed
     * load showing nothing.
     */
    private void hideLoading() {
        loadingView.setVisibility(View.INVISIBLE);
    }

    private void showKeyboard() {
        loadingView.setVisibility(View.INVISIBLE);
        loadingView.clearAnimation();
        keyboardView.setVisibility(View.VISIBLE);
    }

    /**
     * The order matters: the spinner and the PIN reset run before the request, so the result
     * always arrives to an empty PIN.
     */
    public void loadKeyboard() {
        showLoading();
        resetPin();

        if (getContext() != null) {
            // The screen-reader state decides both the flag sent with the request ("1" or "0") and
            // whether the grid image and sounds are taken for audio mode.
            audioEnabled = AccessibilityUtils.isScreenReaderActive(getContext());
        }

        // The request runs on the io scheduler and its callbacks on the main thread, so view
        // changes in the observer are made on the UI thread.
        KeypassManager.getInstance().getCoreComponent().getGrille(getString(R.string.grilleRequestValue), (audioEnabled ? "1" : "0"))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ResponseEnvelope<VirtualKeypadGrid>>() {

                    @Override
                    public void onCompleted() {
                        // NOOP
                    }

                    @Override
                    public void onError(Throwable e) {
                        Timber.e(e, "Failed to load keyboard");

                        // Errors after the view has gone are only logged. Otherwise the spinner is
                        // hidden, and the keyboard stays invisible until loadKeyboard is called
                        // again.
                        if (isViewReady()) {
                            hideLoading();
                        }
                    }

                    @Override
                    public void onNext(final ResponseEnvelope<VirtualKeypadGrid> response) {
                        Timber.d("Keyboard loaded");

                        if (isViewReady()) {
                            hideLoading();

                            // Any return code other than "0" hides the spinner and leaves the
                            // keyboard invisible with no message.
                            if (response.getCodeRetour().equals("0")) {
                                // The setup is queued on keyboardView's message queue instead of
                                // running inline in the callback.
                                keyboardView.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        // Key codes come from an integer-array resource and are
                                        // collected into a list first, then copied into an int
                                        // array below.
                                        final List<Integer> dks = new ArrayList<Integer>() {
                                            {
                                                int[] lids = getResources().getIntArray(LayoutResourceIds.layoutId);

                                                for (int lid : lids) {
                                                    this.add(lid);
                                                }
                                            }
                                        };

                                        // getGrille(audioEnabled) selects the image that matches
                                        // the mode, and it is decoded from Base64 into a Bitmap.
                                        String base64Value = response.getData().getGrille(audioEnabled);
                                        byte[] temp = Base64.decode(base64Value, Base64.DEFAULT);
                                        Bitmap bitmap = BitmapFactory.decodeByteArray(temp, 0, temp.length);

                                        // Without audio mode the keyboard gets an empty clip
                                        // array, never null.
                                        byte[][] sounds = new byte[0][];
                                        if (audioEnabled) {
                                            String[] soundArr = response.getData().getGrilleAccessibilite().getPosition().getSoundsArray();

                                            sounds = VirtualKeyboardDialogFragment.decodeSounds(soundArr);
                                        }

                                        // The column count comes from the firstId integer
                                        // resource, and the row count from secondId.
                                        int firstValue = getResources().getInteger(IdResourceIds.firstId);
                                        int secondValue = getResources().getInteger(IdResourceIds.secondId);
                                        keyboardView.backgroundBitmap = bitmap;
                                        keyboardView.soundClips = sounds;
                                        keyboardView.hoverEnabled = audioEnabled;
                                        keyboardView.rowCount = secondValue;
                                        keyboardView.columnCount = firstValue;

                                        int[] keyValues = new int[dks.size()];
                                        int index = 0;
                                        for (Integer value : dks) {
                                            keyValues[index] = value;
                                            index++;
                                        }
                                        keyboardView.keyCodes = keyValues;
                                        // Keys are computed only after bitmap, sounds and key
                                        // values are all set, because updateScale reads them.
                                        keyboardView.updateScale();
                                        keyboardView.invalidate();
                                        // The PIN is reset again after the new grid is in place,
                                        // so no digits from an earlier grid remain.
                                        keyboardView.resetPin();

                                        showKeyboard();
                                    }
                                });
                            }
                        }
                    }
                });
    }

    public boolean isViewReady() {
        // Callbacks arrive after an asynchronous request, so all five checks must hold before any
        // view is touched.
        return getActivity() != null && !isDetached() && getView() != null && isResumed() && isAdded();
    }

    @Override
    public void dismiss() {
        // Calls made while the fragment is not added to a manager are ignored.
        if (isAdded()) {
            super.dismiss();
        }
    }

    @Override
    public void onClick(final View v) {
        // The delete button is matched by reference and the close layout by id, since closeLayout
        // may be missing from the layout.
        if (v == deleteButton) {
            resetPin();
        } else if (v.getId() == R.id.closeLayout) {
            resetPin();
            dismiss();
        }
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle has effect only before the dialog is created, so it is called in onCreate.
        setStyle(STYLE_NO_TITLE, android.R.style.Theme_Translucent_NoTitleBar);


        if (getContext() != null) {
            cancelDisabled = getResources().getBoolean(DrawableResourceIds.drawableId);
        }


        // Cancelable is the inverse of cancelDisabled. When cancelDisabled is true, back presses
        // and outside touches do not close the dialog.
        setCancelable(!cancelDisabled);
    }

    @Override
    public Dialog onCreateDialog(final Bundle savedInstanceState) {
        final Dialog dialog = super.onCreateDialog(savedInstanceState);
        final Window window = dialog.getWindow();
        final WindowManager.LayoutParams wlp = window.getAttributes();
        // The window's attribute object is changed in place, before the dialog is shown, to use
        // the animation style in StringResourceIdGroup.firstStringId.
        wlp.windowAnimations = StringResourceIdGroup.firstStringId;
        return dialog;
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container,
                             final Bundle savedInstanceState) {
        // The same theme wrapper as in MessageDialog styles the keyboard layout. Every view found
        // below except closeLayout is used without a null check.
        LayoutInflater localInflater = inflater.cloneInContext(new ContextThemeWrapper(this.getActivity(), StringResourceIdGroup.thirdStringId));
        final View rootView = localInflater.inflate(R.layout.keyboardDialog, container, false);
        keyboardView = (BetterVirtualKeyboardView) rootView.findViewById(R.id.keyboardView);
        pinField = (EditText) rootView.findViewById(R.id.pinField);
        deleteButton = (ImageView) rootView.findViewById(R.id.deleteButton);
        messageView = (TextView) rootView.findViewById(R.id.keyboardMessage);
        closeLayout = (LinearLayout) rootView.findViewById(R.id.closeLayout);
        validateButton = (Button) rootView.findViewById(R.id.validateButton);
        loadingView = (ImageView) rootView.findViewById(R.id.loadingSpinner);
        deleteButton.setOnClickListener(this);
        if (closeLayout != null) {
            closeLayout.setOnClickListener(this);
        }

        validateButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(final View v) {
                // Submits whatever PIN the keyboard holds. In cancelDisabled mode the button is
                // enabled only at length 6.
                if (validationFragment != null) {
                    validationFragment.submitCardCode(keyboardView.getPinAsString());
                }
            }
        });

        keyboardView.setCallbacks(new BetterVirtualKeyboardView.KeyboardCallbacks() {

            @Override
            public void onPinLengthChanged(final int length) {
                // One mask character is added per entered key, so a length of 3 shows three marks
                // and the digits are never shown.
                final StringBuilder sb = new StringBuilder();

                for (int i = 0; i < length; i++) {
                    sb.append('\u25CF');
                }

                pinField.setText(sb.toString());

                if (cancelDisabled) {
                    // In cancelDisabled mode, 6 enables validate. Any other length, for example 3,
                    // shows delete and keeps validate disabled. In the other mode, 6 is submitted
                    // at once if a parent is set.
                    if (length == 6) {
                        styleValidateEnabled();
                    } else {
                        deleteButton.setVisibility(View.VISIBLE);
                        refreshValidateStyle();
                    }
                } else {
                    if (length == 6 && validationFragment != null) {
                        validationFragment.submitCardCode(keyboardView.getPinAsString());
                    }
                }
            }

            @Override
            public void onInvalidKey() {
                // An invalid key is handled like the delete button, which clears the whole PIN
                // rather than one digit.
                onClick(deleteButton);
            }
        });

        // One full turn about the view's centre every 1000 ms, repeating, with linear speed. It
        // has to be built before loadKeyboard, because showLoading starts it.
        spinAnimation = new RotateAnimation(0.0F, 360.0F, Animation.RELATIVE_TO_SELF, 0.5F, Animation.RELATIVE_TO_SELF, 0.5F);
        spinAnimation.setDuration(1000);
        spinAnimation.setRepeatMode(Animation.INFINITE);
        spinAnimation.setRepeatCount(Animation.INFINITE);
        spinAnimation.setInterpolator(new LinearInterpolator());

        loadKeyboard();

        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Removes the files in the app cache directory whose names start with tempaudio, each time
        // the view is destroyed.
        for (final File cf : keyboardView.getContext().getCacheDir().listFiles()) {
            if (cf.getName().startsWith("tempaudio")) {
                cf.delete();
            }
        }
    }

    @Override
    public void onDismiss(final DialogInterface dialog) {
        super.onDismiss(dialog);
        if (validationFragment != null) {
            // Runs on every dismissal, including the close layout and an automatic close, so the
            // parent's timer restarts each time.
            validationFragment.startTimer();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each return to the foreground clears any digits entered before.
        resetPin();
    }


    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // A null or empty message gives the default prompt. Otherwise the message is passed as the
        // argument of keyboardMessageWithText and the result is parsed as HTML.
        messageView.setText(Html.fromHtml(TextUtils.isEmpty(message) ? getString(R.string.keyboardMessageDefault) : getString(R.string.keyboardMessageWithText, message)));
    }


}
