/*
 * Every string and file method funnels into one pair, encrypt and decrypt; the UsingCrypto and
 * Data variants only choose which key text to pass, and the file methods read the file as UTF-8
 * text first. The view methods set platform flags on what they are given and do nothing on null.
 * mDataKey is state shared by all Data methods, so setDataKey has to run before them for a chosen
 * key to be used.
 */
package com.jallanix.ssc.imb.sf.shell.sdk.manager.security.impl;

import android.app.Activity;
import android.content.Context;
import android.text.InputType;
import android.util.Base64;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.EditText;

import com.jallanix.ssc.imb.sf.shell.sdk.manager.security.ISecurityManager;
import com.jallanix.ssc.imb.sf.shell.sdk.utils.BLog;

import org.apache.http.client.HttpClient;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Default security manager of the shell: AES/CBC with a random IV put in front of the cipher text
 * (Base64), the key being the SHA-256 of the given key text; the "Data" methods use the key
 * text given to setDataKey (empty until then). Screens, fields and web views are secured with the
 * platform's own flags. Null comes back when encryption or decryption fails.
 */
public class SecurityManagerApi implements ISecurityManager {

    private static final String TAG = "SecurityManagerApi";
    /**
     * PKCS5 padding makes the body a whole number of 16-byte blocks: a 5-byte UTF-8 plaintext
     * becomes 16 bytes, and a 16-byte one becomes 32.
     */
    private static final String TRANSFORMATION = "AES/CBC/PKCS5Padding";
    /**
     * Files whose presence isRooted takes as a sign of root access; the first one found ends the
     * scan with true.
     */
    private static final String[] SU_PATHS = {"/system/bin/su", "/system/xbin/su", "/sbin/su", "/system/app/Superuser.apk"};

    /**
     * Read by the Data methods at call time, so setDataKey affects only calls made after it.
     */
    private String mDataKey = "";

    /** The key text of the "Data" methods. */
    public void setDataKey(String dataKey) {
        mDataKey = dataKey;
    }

    private static SecretKeySpec keyOf(String key) throws Exception {
        // SHA-256 yields 32 bytes whatever the key text's length, so the AES key is always
        // 256-bit; a null key throws here, and the caller's catch turns that into null.
        byte[] digest = MessageDigest.getInstance("SHA-256").digest(key.getBytes(StandardCharsets.UTF_8));
        return new SecretKeySpec(digest, "AES");
    }

    @Override
    public String encrypt(String plaintext, String key) {
        if (plaintext == null) {
            return null;
        }
        try {
            // A fresh random IV on each call means the same plaintext and key give different
            // output each time; decrypt reads the IV back from the first 16 bytes.
            byte[] iv = new byte[16];
            new SecureRandom().nextBytes(iv);
            Cipher cipher = Cipher.getInstance(TRANSFORMATION);
            cipher.init(Cipher.ENCRYPT_MODE, keyOf(key), new IvParameterSpec(iv));
            byte[] body = cipher.doFinal(plaintext.getBytes(StandardCharsets.UTF_8));
            // The layout is the IV followed by the cipher body: a 5-byte plaintext gives 16 + 16 =
            // 32 bytes, which Base64 turns into 44 characters with no line breaks.
            byte[] all = new byte[iv.length + body.length];
            System.arraycopy(iv, 0, all, 0, iv.length);
            System.arraycopy(body, 0, all, iv.length, body.length);
            return Base64.encodeToString(all, Base64.NO_WRAP);
        } catch (Exception e) {
            BLog.e(TAG, "encrypt failed", e);
            return null;
        }
    }

    @Override
    public String decrypt(String ciphertext, String key) {
        if (ciphertext == null) {
            return null;
        }
        try {
            // NO_WRAP matches the encoding side; input shorter than 16 bytes makes the IV or
            // length step throw, and the catch returns null.
            byte[] all = Base64.decode(ciphertext, Base64.NO_WRAP);
            Cipher cipher = Cipher.getInstance(TRANSFORMATION);
            cipher.init(Cipher.DECRYPT_MODE, keyOf(key), new IvParameterSpec(all, 0, 16));
            // Only the bytes after the IV are decrypted.
            return new String(cipher.doFinal(all, 16, all.length - 16), StandardCharsets.UTF_8);
        } catch (Exception e) {
            BLog.e(TAG, "decrypt failed", e);
            return null;
        }
    }

    @Override
    public String encryptUsingCrypto(String input, String key) {
        // Same routine and output format as encrypt.
        return encrypt(input, key);
    }

    @Override
    public String decryptUsingCrypto(String input, String key) {
        return decrypt(input, key);
    }

    @Override
    public String decryptData(String cipherText) {
        return decrypt(cipherText, mDataKey);
    }

    @Override
    public void restrictTouchHijack(View parent) {
        if (parent != null) {
            // Touches are dropped while another window covers this view.
            parent.setFilterTouchesWhenObscured(true);
        }
    }

    @Override
    public void secureAppScreen(Context context, String imbScreenId) {
        // FLAG_SECURE keeps the window's content out of screenshots and non-secure displays; only
        // an Activity has a window to flag, so other Contexts are passed over.
        if (context instanceof Activity) {
            ((Activity) context).getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);
        }
    }

    @Override
    public boolean isRooted() {
        for (String path : SU_PATHS) {
            if (new File(path).exists()) {
                return true;
            }
        }
        return false;
    }

    @Override
    public String encryptData(String clearText) {
        return encrypt(clearText, mDataKey);
    }

    @Override
    public String encryptDataUsingCrypto(String clearText) {
        return encryptData(clearText);
    }

    @Override
    public String decryptDataUsingCrypto(String cipherText) {
        return decryptData(cipherText);
    }

    @Override
    public String encryptFileContent(File file) {
        // The content is encrypted as text under the data key; a read failure gives null.
        String content = read(file);
        return content == null ? null : encryptData(content);
    }

    @Override
    public String decryptFileContent(File file) {
        String content = read(file);
        // Trimmed first, which removes surrounding whitespace such as a trailing newline before
        // the Base64 decode.
        return content == null ? null : decryptData(content.trim());
    }

    private static String read(File file) {
        try (FileInputStream in = new FileInputStream(file)) {
            // The buffer is sized from file.length() cast to int; the loop keeps reading because
            // read may return fewer bytes than asked, and it stops at end of stream if the file
            // shrank, with offset counting what was actually read.
            byte[] bytes = new byte[(int) file.length()];
            int offset = 0;
            int read;
            while (offset < bytes.length && (read = in.read(bytes, offset, bytes.length - offset)) != -1) {
                offset += read;
            }
            return new String(bytes, 0, offset, StandardCharsets.UTF_8);
        } catch (IOException e) {
            BLog.e(TAG, "cannot read " + file, e);
            return null;
        }
    }

    @Override
    public void secureEditTextfield(EditText inputText) {
        if (inputText != null) {
            // The OR keeps the field's existing input type bits and adds no-suggestions; turning
            // long-click off removes the long-press text menu.
            inputText.setInputType(inputText.getInputType() | InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS);
            inputText.setLongClickable(false);
            inputText.setFilterTouchesWhenObscured(true);
        }
    }

    @Override
    public void secureWebview(Context context, WebView webView) {
        if (webView != null) {
            WebSettings settings = webView.getSettings();
            // File access from the web view is turned off and form data is not saved.
            settings.setAllowFileAccess(false);
            settings.setSaveFormData(false);
            webView.setFilterTouchesWhenObscured(true);
        }
    }

    /** The shell makes its connections with HttpURLConnection; there is no Apache client. */
    @Override
    public HttpClient getSecureHttpClient() {
        return null;
    }
}
