package com.talnora.fpl.bnpp.paylib.presentation.utils;

import android.content.Intent;
import android.net.Uri;

/** Intents that hand a message to the device's SMS or sharing apps. */
public final class IntentFactory {

    private IntentFactory() {
    }

    /** An SMS to the given number, with the text already typed. */
    public static Intent createSmsIntent(String phoneNumber, String text) {
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:" + phoneNumber));
        intent.putExtra("sms_body", text);
        return intent;
    }

    /** A plain text message for any app that shares text. */
    public static Intent createMessageIntent(String text) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, text);
        return intent;
    }

    /** A plain text message followed by the help link. */
    public static Intent createMessageIntent(String helpUrl, String text) {
        return createMessageIntent(text + "\n" + helpUrl);
    }
}
