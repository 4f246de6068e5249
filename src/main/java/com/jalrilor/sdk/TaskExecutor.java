/*
 * Authenticates a user against the bank-authentication endpoint and keeps the token, account and
 * device id on a singleton created on first use. authenticate either reuses a stored token, or
 * checks its inputs, parses the IBAN and posts a map of S2P- fields; a returned token is saved and
 * handed to AuthManager. requestToken sends the stored token and udid to the regenerate endpoint
 * and saves the new token. Callers learn results only through their callbacks, with integer codes
 * for authentication errors.
 */
package com.jalrilor.sdk;

import android.content.Context;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;

import com.jalrilor.sdk.interfaces.AuthenticationCallback;

import java.util.ArrayList;
import java.util.HashMap;

/**
 *         Proceeds the authentication process
 */
public final class TaskExecutor
{
    /**
     * The account information
     **/
    public IbanModel account;

    /**
     * The current TaskExecutor instance
     **/
    public static TaskExecutor instance;
    
    /** The device identifier **/
    public String udid;
    
    /** The group code **/
    public String groupCode;
    
    /** The token **/
    public String token;

    /**
     * @return the instance
     */
    public static TaskExecutor getInstance()
    {
        // The instance is made on first use and then reused, so token, udid and account persist
        // across calls.
        if (instance == null)
        	instance = new TaskExecutor();

        return instance;
    }

    /**
     * Authenticates the user with base API (and his bank).
     *
     * @param iban          The IBAN value
     * @param bic           The BIC value
     * @param groupCode     The code group
     * @param entity        The entity
     * @param name          The first name
     * @param lastname      The lastname
     * @param pushToken     The push token
     * @param allowPush     Tells either push notifications are allowed
     * @param useToken      Tells either the IBAN value is an authentication token
     * @param callback      The callback
     */
    public final void authenticate(Context context, String iban, String bic, String groupCode,
    		String entity, String name, String lastname, String pushToken, boolean allowPush,
    		boolean useToken, AuthenticationCallback callback)
    {
    	// With a stored token and a callback, no request is sent and AuthManager is called with
    	// the saved account's bank code; with no callback the method falls through and
    	// authenticates again from the arguments.
    	if (! TextUtils.isEmpty(this.token) && callback != null)
    	{
    		AuthManager.getInstance().authenticate(this.token, account.bankCode, callback);
    		return;
    	}
    	
        // Required inputs are checked in the order iban, bic, groupCode; the first empty one
        // reports its own code (10, 11 or 15) and nothing is sent.
        if (TextUtils.isEmpty(iban))
        {
            if(callback != null)
            	callback.OnAuthenticationError(10);
            
            return;
        }

        if (TextUtils.isEmpty(bic))
        {
            if(callback != null)
            	callback.OnAuthenticationError(11);
            
            return;
        }

        if (TextUtils.isEmpty(groupCode))
        {
            if(callback != null)
            	callback.OnAuthenticationError(15);
            
            return;
        }

        account = new IbanModel();
        try
        {
            // An IndexOutOfBoundsException from parsing clears account, so the null check below
            // reports code 12 instead of the exception escaping.
            account.parseIban(iban, useToken);
        }
        catch (IndexOutOfBoundsException e)
        {
            account = null;
        }

        if(account == null)
        {
            if(callback != null)
            	callback.OnAuthenticationError(12);

            return;
        }
        
        // The device id is built once per instance from ANDROID_ID and the current time in
        // milliseconds, then reused by later requests, including requestToken.
        if(TextUtils.isEmpty(this.udid))
        {
        	String now = String.valueOf(System.currentTimeMillis());
        	String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        	this.udid = StringUtil.concat(id, now);
        }
        
        this.groupCode = groupCode;

        IbanModel account = this.account;
        String uuid = this.udid;
        HashMap<String, String> data = new HashMap<>();

        data.put("S2P-public_salt", AppConfig.getInstance().sessionKey);
        data.put("S2P-api_id", AppConfig.getInstance().token);
        data.put("S2P-device", "android");
        // In token mode the raw IBAN value is sent as the auth token; otherwise each parsed IBAN
        // part goes in its own field.
        if(useToken)
        {
        	data.put("S2P-auth_token", account.rawIban);
        }
        else
        {
            data.put("S2P-iban_cle", account.ribKey);
            data.put("S2P-iban_code_guichet", account.branchCode);
            data.put("S2P-iban_code_banque", account.bankCode);
            data.put("S2P-iban_cle_controle", String.valueOf(account.checkDigits));
            data.put("S2P-iban_code_pays", account.countryCode);
            data.put("S2P-iban_compte", account.encryptedAccount);
        }
        data.put("S2P-name", name);
        data.put("S2P-lastname", lastname);
        data.put("S2P-iban_bic", bic);
        data.put("S2P-code_groupe", groupCode);
        data.put("S2P-udid", uuid);
        // The entity field is added only when it is non-empty, while the names and push token are
        // put even when null.
        if (! TextUtils.isEmpty(entity))
        	data.put("S2P-entite", entity);
        data.put("S2P-push_token", pushToken);
        data.put("S2P-notification_enabled", String.valueOf(allowPush ? 1: 0));

        ApiClient.getInstance().getApi().postDeposit(ApiUrls.bankAuthenticationUrl, data).enqueue(new ApiCallback()
        {
            @Override
            public final void handleSuccess(BaseResponse2 object)
            {
                DepositsResponse response = (DepositsResponse) object;
            	// A reply with no token counts as error 2, even though the HTTP call itself
            	// succeeded.
            	if (response == null 
            		|| response.result == null
            		|| TextUtils.isEmpty(response.result.token))
                {
            		Log.e("SdkAuthentication", "onRequestSuccessValid");
                	if(callback != null)
                    	callback.OnAuthenticationError(2);
           
                    return;
                }
            	
            	// The token is stored before AuthManager is called, so a later authenticate call
            	// with a callback takes the reuse path above.
            	TaskExecutor.this.token = response.result.token;
                AuthManager.getInstance().authenticate(response.result.token, entity, callback);
            }

            @Override
            public final void handleFailure(ArrayList errors)
            {
                Log.e("SdkAuthentication", "onRequestSuccessNotValid");
                // Maps the server messages to authentication error codes
                int error = 2;
                // Each check can overwrite the earlier result, so when several messages are
                // present the last match wins. For example, errors holding both ERROR_NETWORK and
                // "code groupe non reconnu" give 15, while null errors or no match leave 2.
                error = (errors != null && errors.contains("ERROR_NETWORK")) ? 1 : error;
                error = (errors != null && errors.contains("ERROR_API")) ? 2 : error;
                error = (errors != null && errors.contains("Vos coordonn\u00e9es bancaires sont incorrectes.")) ? 12 : error;
                error = (errors != null && errors.contains("Le pr\u00e9nom invalide ou manquant.")) ? 13 : error;
                error = (errors != null && errors.contains("Le nom invalide ou manquant.")) ? 14 : error;
                error = (errors != null && (errors.contains("le champs public_salt est invalide ou manquant.") || errors.contains("le champs api_id est invalide ou manquant."))) ? 2 : error;
                error = (errors != null && errors.contains("code groupe non reconnu")) ? 15 : error; 

                if(callback != null)
                	callback.OnAuthenticationError(error);
            }
        });
    }
    
    /**
     * Regenerates the session token
     *
     * @param callback The callback
     */
    public final void requestToken(final ApiCallback<? super DepositsResponse> callback)
    {
    	// Token and udid are read once before the call and sent with the same salt, api id and
    	// device fields that authenticate uses.
    	final String token = this.token;
    	final String udid = this.udid;
    	
        HashMap<String, String> data = new HashMap<>();
        data.put("S2P-public_salt", AppConfig.getInstance().sessionKey);
        data.put("S2P-api_id", AppConfig.getInstance().token);
        data.put("S2P-device", "android");
        data.put("S2P-token", token);
        data.put("S2P-udid", udid);
        
        ApiClient.getInstance().getApi().fetchBalance(ApiUrls.regenerateTokenUrl, data).enqueue(new ApiCallback<DepositsResponse>() {

            @Override
            public final void handleSuccess(DepositsResponse response)
            {
				// The stored token is replaced only when the reply has a result, but the caller's
				// callback gets the response either way, so callback must not be null.
				if (response != null && response.result != null)
					TaskExecutor.this.token = response.result.token;

                callback.handleSuccess(response);
            }

            @Override
            public final void handleFailure(ArrayList<String> errors)
            {
            	callback.handleFailure(errors);
            }
        });
    }
}
