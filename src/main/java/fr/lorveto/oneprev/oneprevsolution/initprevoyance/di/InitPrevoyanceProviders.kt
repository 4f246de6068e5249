/*
 * Hands out a new InitPrevoyanceHolder on each call, and a Calendar set to the current time in the
 * default zone and locale.
 */
package fr.lorveto.oneprev.oneprevsolution.initprevoyance.di

import fr.lorveto.oneprev.oneprevsolution.initprevoyance.data.InitPrevoyanceHolder

import java.util.Calendar

class InitPrevoyanceProviders {

    fun provideDataSource(): InitPrevoyanceHolder {
        return InitPrevoyanceHolder()
    }

    fun provideCalendar(): Calendar {
        return Calendar.getInstance()
    }
}
