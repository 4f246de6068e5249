/*
 * Holds the data of one check: two amounts, three cmc7 zone strings, processed image bytes,
 * recognition results and server status fields. The capture-side constructor rounds the amounts to
 * two decimals through the setters, while the server-side one stores them as given. Either kind
 * can be flattened to a Parcel and rebuilt by the Parcel constructor in the same field order.
 * getImage hands the check id to a shared BitmapManager, which loads the picture and reports it
 * through an adapter around the caller's callback.
 */
package com.jalrilor.sdk;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.Log;

import com.jalrilor.sdk.interfaces.GetCheckImageCallback;

import java.text.DecimalFormat;
import java.util.List;

public class Check implements Parcelable {


    /**
     * Defaults to 0 and is sent to the server as checks[i][recognizeStatus] when a deposit is
     * uploaded.
     */
    public int recognizeStatus = 0;
    public String order, recognizer, recognizedCmc7;
    public int scanTemptation;
    public long scoreAmount, scoreCmc7;
    private Double amount, amountCaptured;
    private String pictureUrl;
    private String cmcz2, cmcz3, cmcz4;
    private byte[] pictureProcessedCheck;
    private String status, checkId;
    private int statusCode;
    private String pictureUri;


    @Override
    public int describeContents() {
        return 0;
    }


    /*Parcelable */
    public Check(){

    }

    /**
     * Server-side form: the amounts are stored unrounded and may be null, the scan fields keep
     * their defaults, and pictureProcessedCheck stays null.
     */
    public Check(Double amount, Double amountCaptured, String pictureUrl, String cmcz2, String cmcz3, String cmcz4, String status, int statusCode, String checkId) {
        this.amount = amount;
        this.amountCaptured = amountCaptured;
        this.pictureUrl = pictureUrl;
        this.cmcz2 = cmcz2;
        this.cmcz3 = cmcz3;
        this.cmcz4 = cmcz4;
        this.status = status;
        this.statusCode = statusCode;
        this.checkId = checkId;
    }

    /**
     * Must read the fields in exactly the order writeToParcel writes them, so any change to one
     * side needs the same change to the other.
     */
    public Check(Parcel source) {
        this.recognizeStatus = source.readInt();
        this.order = source.readString();
        this.scanTemptation = source.readInt();
        this.recognizer = source.readString();
        this.scoreAmount = source.readLong();
        this.recognizedCmc7 = source.readString();
        this.scoreCmc7 = source.readLong();
        // readValue restores the boxed Double written by writeValue, including null, so an absent
        // amount survives the round trip.
        this.amount = (Double) source.readValue(Double.class.getClassLoader());
        this.amountCaptured = (Double) source.readValue(Double.class.getClassLoader());
        this.pictureUrl = source.readString();
        this.pictureProcessedCheck = source.createByteArray();
        this.cmcz2 = source.readString();
        this.cmcz3 = source.readString();
        this.cmcz4 = source.readString();
        this.status = source.readString();
        this.statusCode = source.readInt();
        this.checkId = source.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.recognizeStatus);
        dest.writeString(this.order);
        dest.writeInt(this.scanTemptation);
        dest.writeString(this.recognizer);
        dest.writeLong(this.scoreAmount);
        dest.writeString(this.recognizedCmc7);
        dest.writeLong(this.scoreCmc7);
        dest.writeValue(this.amount);
        dest.writeValue(this.amountCaptured);
        dest.writeString(this.pictureUrl);
        dest.writeByteArray(this.pictureProcessedCheck);
        dest.writeString(this.cmcz2);
        dest.writeString(this.cmcz3);
        dest.writeString(this.cmcz4);
        dest.writeString(this.status);
        dest.writeInt(this.statusCode);
        dest.writeString(this.checkId);
    }

    public static final Creator<Check> CREATOR = new Creator<Check>() {
        @Override
        public Check createFromParcel(final Parcel parcel) {
            return new Check(parcel);
        }

        @Override
        public Check[] newArray(final int count) {
            return new Check[count];
        }
    };

    public void getImage(Context context, GetCheckImageCallback callback) {
        DepositManager.getInstance();
        String url = ApiUrls.depositImagesUrl;
        String checkId = this.checkId;
        Bitmap.CompressFormat format = Bitmap.CompressFormat.JPEG;
        ImageConfig.Size size = ImageConfig.Size.MEDIUM;
        ImageConfig config = new ImageConfig(5120, format);
        config.size = size;
        config.ignoreSize = true;
        // Lazily create the shared bitmap manager
        if (BitmapManager.instance == null) {
            // The second null test inside the lock stops two threads that both saw null from each
            // creating a manager.
            synchronized (BitmapManager.class) {
                if (BitmapManager.instance == null) {
                    BitmapManager.instance = new BitmapManager();
                }
            }
        }
        BitmapManager manager = BitmapManager.instance;
        manager.init(context);
        // If the shared instance is null after init, the call fails here instead of loading.
        if (BitmapManager.instance == null) {
            throw new IllegalStateException("BM_BitmapManager has been shutdown, please get a new one.");
        }
        // The config is stored on the shared manager, so it also applies to loads started
        // elsewhere until another call sets a new one.
        BitmapManager.instance.config = config;
        List pendingRequests = BitmapManager.pendingRequests;
        CheckImageCallbackAdapter listener = new CheckImageCallbackAdapter(callback);
        if (BitmapManager.instance == null) {
            Log.e("TAG", "BM_BitmapManager has been shutdown. No more request can be handled");
        } else {
            // Loads through the local reference, keyed by the images URL and this check's id, and
            // a null checkId is passed on as it is.
            manager.loadImage(context, url, checkId, listener);
        }
    }

    /**
     * Capture-side form: the amounts go through the setters and are rounded, while status,
     * statusCode, checkId and pictureUrl keep their defaults.
     */
    public Check(Double amount, Double capturedAmount, byte[] pictureProcessedCheck, String cmcz2,
                 String cmcz3, String cmcz4, int recognizeStatus, String order, int scanTemptation,
                 String recognizer, long scoreAmount, String recognizedCmc7, long scoreCmc7) {
        setAmount(amount);
        setCapturedAmount(capturedAmount);
        this.pictureProcessedCheck = pictureProcessedCheck;
        this.cmcz2 = cmcz2;
        this.cmcz3 = cmcz3;
        this.cmcz4 = cmcz4;
        this.recognizeStatus = recognizeStatus;
        this.order = order;
        this.scanTemptation = scanTemptation;
        this.recognizer = recognizer;
        this.scoreAmount = scoreAmount;
        this.recognizedCmc7 = recognizedCmc7;
        this.scoreCmc7 = scoreCmc7;

    }

    public Double getAmount() {
        return amount;
    }

    /**
     * Rounds to two decimals by formatting and then parsing back. The comma swap covers locales
     * whose decimal separator is a comma: 1234.567 formats as "1234,57" and becomes 1234.57. The
     * pattern has no grouping, so no thousands separator appears, and a null amount makes the
     * format call throw.
     */
    public void setAmount(Double amount) {
        DecimalFormat df = new DecimalFormat("#######0.00");
        this.amount = Double.parseDouble(df.format(amount).replace(',' , '.'));
    }

    public Double getAmountCaptured() {
        return amountCaptured;
    }

    /**
     * Applies the same two-decimal rounding as setAmount to the captured amount.
     */
    public void setCapturedAmount(Double amount) {
        DecimalFormat df = new DecimalFormat("#######0.00");
        this.amountCaptured = Double.parseDouble(df.format(amount).replace(',', '.'));
    }

    /**
     * Joins zones 2, 3 and 4 in that order and skips any that are null or empty, so zones "12",
     * null and "34" give "1234", and all empty give "".
     */
    public String getCmc7() {
        StringBuilder cmc7Sb = new StringBuilder();
        cmc7Sb.append(TextUtils.isEmpty(cmcz2)? "" : cmcz2);
        cmc7Sb.append(TextUtils.isEmpty(cmcz3)? "" : cmcz3);
        cmc7Sb.append(TextUtils.isEmpty(cmcz4)? "" : cmcz4);
        return cmc7Sb.toString();
    }

    public String getCmc7Z2() {
        return cmcz2;
    }

    public String getCmc7Z3() {
        return cmcz3;
    }

    public String getCmc7Z4() {
        return cmcz4;
    }

    /**
     * Returns the same stored array as getPictureProcessedCheck, not a copy.
     */
    public byte[] getImageCaptured() {
        return pictureProcessedCheck;
    }

    public byte[] getPictureProcessedCheck() {
        return pictureProcessedCheck;
    }

    public String getStatus() {
        return status;
    }

    public int getStatusCode() {
        return statusCode;
    }

    public int getRecognizeStatus() {
        return recognizeStatus;
    }

    public void setRecognizeStatus(final int recognizeStatus) {
        this.recognizeStatus = recognizeStatus;
    }

    public long getScoreAmount() {
        return scoreAmount;
    }

    public long getScoreCmc7() {
        return scoreCmc7;
    }
}
