/*
 * Declares the shell's security operations: string encryption and decryption with a caller-given
 * key, the same with a key the implementation holds (the Data methods), encryption of file
 * content, hardening of screens, views, text fields and web views, a root check, and a getter for
 * an Apache HttpClient.
 */
package com.jallanix.ssc.imb.sf.shell.sdk.manager.security;

import android.content.Context;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import java.io.File;
import org.apache.http.client.HttpClient;

/**
 * Security services of the shell: certificates, encryption and device checks.
 */
public interface ISecurityManager {

    String encrypt(String plaintext, String key);

    String decrypt(String ciphertext, String key);

    String encryptUsingCrypto(String input, String key);

    String decryptUsingCrypto(String input, String key);

    /**
     * Decrypts with the implementation's own key rather than one passed in.
     */
    String decryptData(String cipherText);

    void restrictTouchHijack(View parent);

    void secureAppScreen(Context context, String imbScreenId);

    boolean isRooted();

    String encryptData(String clearText);

    String encryptDataUsingCrypto(String clearText);

    String decryptDataUsingCrypto(String cipherText);

    String encryptFileContent(File file);

    String decryptFileContent(File file);

    void secureEditTextfield(EditText inputText);

    void secureWebview(Context context, WebView webView);

    HttpClient getSecureHttpClient();
}
