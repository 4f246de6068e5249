/*
 * An image view that shows the flag of a Country as its background drawable. Each listed country
 * has an optional XML attribute holding a drawable resource; initView reads them once at
 * construction, with -1 marking an attribute that was not given. setCountryFlag then uses the
 * custom drawable when present and otherwise falls back to a built-in flag drawable, while OTHER
 * hides the view.
 */
package com.melretix.cbmd.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import com.melretix.cbmd.utils.Country
import com.melretix.core.widget.InspectableImageView
import com.melretix.md.R

class CountryFlagsImageView : InspectableImageView {
    /**
     * Resource ids read from the matching styleable attributes; -1 tells setCountryFlag to use the
     * built-in drawable instead.
     */
    private var countryFlagFR: Int = 0
    private var countryFlagDE: Int = 0
    private var countryFlagBE: Int = 0
    private var countryFlagES: Int = 0
    private var countryFlagPT: Int = 0
    private var countryFlagNL: Int = 0
    private var countryFlagUK: Int = 0
    private var countryFlagIT: Int = 0
    private var countryFlagCH: Int = 0
    private var countryFlagUS: Int = 0

    constructor(context: Context) : super(context) {
        initView(context, null)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        initView(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        initView(context, attrs)
    }

    /**
     * Called from every constructor after the superclass constructor, so the fields are filled
     * before any call to setCountryFlag.
     */
    private fun initView(context: Context, attrs: AttributeSet?) {
        // A null attrs, as from the single-argument constructor, leaves every attribute unset, so
        // all ten fields become -1 and only built-in flags are used.
        val a = context.obtainStyledAttributes(attrs, R.styleable.CountryFlagsImageView)
        countryFlagFR = a.getResourceId(R.styleable.CountryFlagsImageView_obr_country_flag_fr, -1)
        countryFlagDE = a.getResourceId(R.styleable.CountryFlagsImageView_obr_country_flag_de, -1)
        countryFlagBE = a.getResourceId(R.styleable.CountryFlagsImageView_obr_country_flag_be, -1)
        countryFlagES = a.getResourceId(R.styleable.CountryFlagsImageView_obr_country_flag_es, -1)
        countryFlagPT = a.getResourceId(R.styleable.CountryFlagsImageView_obr_country_flag_pt, -1)
        countryFlagNL = a.getResourceId(R.styleable.CountryFlagsImageView_obr_country_flag_nl, -1)
        countryFlagUK = a.getResourceId(R.styleable.CountryFlagsImageView_obr_country_flag_uk, -1)
        countryFlagIT = a.getResourceId(R.styleable.CountryFlagsImageView_obr_country_flag_it, -1)
        countryFlagCH = a.getResourceId(R.styleable.CountryFlagsImageView_obr_country_flag_ch, -1)
        countryFlagUS = a.getResourceId(R.styleable.CountryFlagsImageView_obr_country_flag_us, -1)
        // The fields already hold plain resource ids, so nothing refers to the typed array after
        // it is recycled.
        a.recycle()
    }

    fun setCountryFlag(country: Country) {
        visibility = View.VISIBLE
        // A Country value not listed here hits the empty else branch: the view is made visible but
        // keeps whatever background it had.
        when (country) {
            Country.FRANCE -> {
                // Example: with the fr attribute set to a custom drawable, France shows that
                // drawable; without it, countryFlagFR is -1 and obr_flag_france is used.
                if (countryFlagFR != -1) {
                    // The flag is set as the background, not the image content, so it is drawn to
                    // fill the view's bounds.
                    setBackgroundResource(countryFlagFR)
                } else {
                    setBackgroundResource(R.drawable.obr_flag_france)
                }
            }
            Country.GERMANY -> {
                if (countryFlagDE != -1) {
                    setBackgroundResource(countryFlagDE)
                } else {
                    setBackgroundResource(R.drawable.obr_flag_germany)

                }
            }
            Country.BELGIUM -> {
                if (countryFlagBE != -1) {
                    setBackgroundResource(countryFlagBE)
                } else {
                    setBackgroundResource(R.drawable.obr_flag_belgium)
                }
            }
            Country.SPAIN -> {
                if (countryFlagES != -1) {
                    setBackgroundResource(countryFlagES)
                } else {
                    setBackgroundResource(R.drawable.obr_flag_spain)
                }
            }
            Country.PORTUGAL -> {
                if (countryFlagPT != -1) {
                    setBackgroundResource(countryFlagPT)
                } else {
                    setBackgroundResource(R.drawable.obr_flag_portugal)
                }
            }
            Country.NETHERLANDS -> {
                if (countryFlagNL != -1) {
                    setBackgroundResource(countryFlagNL)
                } else {
                    setBackgroundResource(R.drawable.obr_flag_netherlands)
                }
            }
            Country.ITALY -> {
                if (countryFlagIT != -1) {
                    setBackgroundResource(countryFlagIT)
                } else {
                    setBackgroundResource(R.drawable.obr_flag_italy)
                }
            }
            Country.SWITZERLAND -> {
                if (countryFlagCH != -1) {
                    setBackgroundResource(countryFlagCH)
                } else {
                    setBackgroundResource(R.drawable.obr_flag_switzerland)
                }
            }
            Country.UNITED_KINGDOM -> {
                if (countryFlagUK != -1) {
                    setBackgroundResource(countryFlagUK)
                } else {
                    setBackgroundResource(R.drawable.obr_flag_united_kingdom)
                }
            }
            Country.UNITED_STATES -> {
                if (countryFlagUS != -1) {
                    setBackgroundResource(countryFlagUS)
                } else {
                    setBackgroundResource(R.drawable.obr_flag_united_states)
                }
            }
            // OTHER hides the view; each call first makes the view visible again, so a later call
            // with a known country shows its flag.
            Country.OTHER -> {
                // GONE rather than INVISIBLE, so the view takes no space in the layout while
                // hidden.
                visibility = View.GONE
            }
            else -> {
            }
        }
    }
}
