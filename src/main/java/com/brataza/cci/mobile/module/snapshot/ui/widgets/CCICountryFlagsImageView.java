/*
 * Chooses a flag background for an image view from a two-letter market code. Every constructor
 * calls initView, which reads optional per-country drawable overrides from the layout attributes
 * into the public int fields and stores -1 for any attribute that is not given. setCountryFlag
 * then uses the override when one is present and otherwise a built-in flag drawable, and hides the
 * view for any code it does not match. The fields are only read inside setCountryFlag, so they can
 * also be assigned directly before it is called.
 */
package com.brataza.cci.mobile.module.snapshot.ui.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.melretix.cci.mobile.module.md.R;

/**
 * @desc ImageView that will set flags depending on the market where the price of an alert is quoted in.
 */
public class CCICountryFlagsImageView extends ImageView {

    /**
     * Each field holds a drawable resource id from the matching attribute, or -1 when none was
     * supplied; -1 is the value every branch of setCountryFlag tests for.
     */
    public int countryFlagFR;
    public int countryFlagDE;
    public int countryFlagBE;
    public int countryFlagES;
    public int countryFlagPT;
    public int countryFlagNL;
    public int countryFlagUK;
    public int countryFlagIT;
    public int countryFlagCH;
    public int countryFlagUS;

    public CCICountryFlagsImageView(Context context) {
        super(context);
        // attrs is null here, so there are no layout values to read and the overrides normally
        // keep their -1 default.
        initView(context, null);
    }

    public CCICountryFlagsImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    public CCICountryFlagsImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs);
    }

    private void initView(Context context, AttributeSet attrs) {
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.CCIExchangeCountryFlags);
        countryFlagFR = ta.getResourceId(R.styleable.CCIExchangeCountryFlags_cci_exchange_country_flag_fr, -1);
        countryFlagDE = ta.getResourceId(R.styleable.CCIExchangeCountryFlags_cci_exchange_country_flag_de, -1);
        countryFlagBE = ta.getResourceId(R.styleable.CCIExchangeCountryFlags_cci_exchange_country_flag_be, -1);
        countryFlagES = ta.getResourceId(R.styleable.CCIExchangeCountryFlags_cci_exchange_country_flag_es, -1);
        countryFlagPT = ta.getResourceId(R.styleable.CCIExchangeCountryFlags_cci_exchange_country_flag_pt, -1);
        countryFlagNL = ta.getResourceId(R.styleable.CCIExchangeCountryFlags_cci_exchange_country_flag_nl, -1);
        countryFlagUK = ta.getResourceId(R.styleable.CCIExchangeCountryFlags_cci_exchange_country_flag_uk, -1);
        countryFlagIT = ta.getResourceId(R.styleable.CCIExchangeCountryFlags_cci_exchange_country_flag_it, -1);
        countryFlagCH = ta.getResourceId(R.styleable.CCIExchangeCountryFlags_cci_exchange_country_flag_ch, -1);
        countryFlagUS = ta.getResourceId(R.styleable.CCIExchangeCountryFlags_cci_exchange_country_flag_us, -1);
        // Recycling hands the TypedArray back for reuse, so it has to come after the last
        // getResourceId call.
        ta.recycle();
    }

    /**
     * Matching is exact and case-sensitive, and a null code throws NullPointerException because a
     * Java String switch calls hashCode on its value.
     */
    public void setCountryFlag(String flag) {
        switch (flag) {
            case "FR":
                // For example, with no cci_exchange_country_flag_fr attribute countryFlagFR is -1,
                // so "FR" falls back to cci_alert_flag_france; with the attribute set, that
                // drawable is used instead.
                if (countryFlagFR != -1) {
                    setBackgroundResource(countryFlagFR);
                } else {
                    setBackgroundResource(R.drawable.cci_alert_flag_france);
                }
                break;
            case "DE":
                if (countryFlagDE != -1) {
                    setBackgroundResource(countryFlagDE);
                } else {
                    setBackgroundResource(R.drawable.cci_alert_flag_germany);
                }
                break;
            case "BE":
                if (countryFlagBE != -1) {
                    setBackgroundResource(countryFlagBE);
                } else {
                    setBackgroundResource(R.drawable.cci_alert_flag_belgium);
                }
                break;
            case "ES":
                if (countryFlagES != -1) {
                    setBackgroundResource(countryFlagES);
                } else {
                    setBackgroundResource(R.drawable.cci_alert_flag_spain);
                }
                break;
            case "PT":
                if (countryFlagPT != -1) {
                    setBackgroundResource(countryFlagPT);
                } else {
                    setBackgroundResource(R.drawable.cci_alert_flag_portugal);
                }
                break;
            case "NL":
                if (countryFlagNL != -1) {
                    setBackgroundResource(countryFlagNL);
                } else {
                    setBackgroundResource(R.drawable.cci_alert_flag_netherlands);
                }
                break;
            // The code tested is "GB", but the override comes from the countryFlagUK field and its
            // _uk attribute.
            case "GB":
                if (countryFlagUK != -1) {
                    setBackgroundResource(countryFlagUK);
                } else {
                    setBackgroundResource(R.drawable.cci_alert_flag_united_kingdom);
                }
                break;
            case "IT":
                if (countryFlagIT != -1) {
                    setBackgroundResource(countryFlagIT);
                } else {
                    setBackgroundResource(R.drawable.cci_alert_flag_italy);
                }
                break;
            case "US":
                if (countryFlagUS != -1) {
                    setBackgroundResource(countryFlagUS);
                } else {
                    setBackgroundResource(R.drawable.cci_alert_flag_united_states);
                }
                break;
            case "CH":
                if (countryFlagCH != -1) {
                    setBackgroundResource(countryFlagCH);
                } else {
                    setBackgroundResource(R.drawable.cci_alert_flag_switzerland);
                }
                break;
            // Any other value, such as "JP", lowercase "fr" or an empty string, removes the view
            // from layout and leaves its background unchanged.
            default:
                setVisibility(GONE);
                break;
        }

    }
}
