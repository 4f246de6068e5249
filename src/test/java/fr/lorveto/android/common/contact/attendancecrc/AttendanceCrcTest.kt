/*
 * Runs AttendanceCrcInteractor and its presenter against a canned weekly attendance feed, with the
 * clock fixed at the start of a Wednesday. Loading shows the week rotated to begin with today.
 * Selecting a day by its key turns that day's half-hour counts into bars, and the tests read the
 * bars' labels, heights and colours from the captured view models. The feed's days, and whether it
 * fails, are fields the data source reads each time it executes.
 */
package fr.lorveto.android.common.contact.attendancecrc

import androidx.collection.SimpleArrayMap
import fr.lorveto.bellaren.network.model.bnp.contact.attendancecrc.JsonAttendanceCrcData
import fr.lorveto.bellaren.network.repository.bnp.AttendanceCrcRepository
import fr.lorveto.core.interactors.contact.attendancecrc.AttendanceCrcInteractor
import fr.lorveto.shared.android.formatter.DateFormatter
import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.network.helpers.NetworkObjectMapper
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.threeten.bp.Clock
import org.threeten.bp.LocalDate
import org.threeten.bp.ZoneId

/** The customer service's busy hours on the contact screen: the week from today, then a day's chart. */
@RunWith(RobolectricTestRunner::class)
class AttendanceCrcTest {

    private val resources = RuntimeEnvironment.getApplication().resources
    private val shown = mutableListOf<String>()
    private var week: List<AttendanceCrcDayLabelViewModel> = emptyList()
    private var chart: List<AttendanceCrcHourViewModel> = emptyList()
    /**
     * When true, the data source throws a network error, and the presenter answers by hiding the
     * block.
     */
    private var down = false

    /**
     * Day keys the feed returns, in this order; the second test shortens the list.
     */
    private var days = listOf("lundi", "mardi", "mercredi", "jeudi", "vendredi", "samedi", "dimanche")

    private fun interactor(): AttendanceCrcInteractor {
        val wednesday = LocalDate.of(2026, 12, 16)
        val repository = AttendanceCrcRepository(object : DataSource<Unit, JsonAttendanceCrcData> {
            override fun validate(param: Unit) = Unit
            override fun execute(param: Unit): JsonAttendanceCrcData {
                if (down) throw DataSource.NetworkException("down")
                // Every day except dimanche gets 16 slots from 8h00 to 15h30 at half-hour steps,
                // with slot i holding i × 7. Dimanche gets its data as a string instead of an
                // array, which is the closed-day case.
                val week = days.joinToString(",") { day ->
                    val datasets = if (day == "dimanche") """{"data":"","label":"9h"}"""
                    else (0 until 16).joinToString(",") { """{"data":[${it * 7}],"label":"${8 + it / 2}h${if (it % 2 == 0) "00" else "30"}"}""" }
                    """{"day":"$day","datasets":[$datasets]}"""
                }
                return NetworkObjectMapper.mapper.readValue("""{"jours":[$week]}""", JsonAttendanceCrcData::class.java)
            }
        }, CacheManager(SimpleArrayMap(), 60_000L), object : ErrorReporter {
            override fun logException(throwable: Throwable, tag: String, message: String?) = Unit
            override fun logWarning(tag: String, message: String) = Unit
            override fun logInfo(tag: String, message: String) = Unit
        })
        return AttendanceCrcInteractor(repository, AttendanceCrcPresenter(
            Clock.fixed(wednesday.atStartOfDay(ZoneId.systemDefault()).toInstant(), ZoneId.systemDefault()),
            object : AttendanceCrcView {
                override fun hideAttendance() { shown += "hidden" }
                // Keeps the last week shown and records only the selected position.
                override fun showWeek(days: List<AttendanceCrcDayLabelViewModel>, selectedPosition: Int) { week = days; shown += "week $selectedPosition" }
                override fun showNoData() { shown += "no data" }
                // Only the day's bars are kept; showDay adds nothing to shown.
                override fun showDay(day: AttendanceCrcDayViewModel) { chart = day.hours }
            }, resources, DateFormatter()))
    }

    @Test
    fun `the week starts today and a day shows its busy hours`() {
        val interactor = interactor()
        interactor.loadAttendances()

        // Today is labelled "Aujourd'hui" and the other days follow, wrapping past dimanche to
        // lundi and mardi. The label's curly apostrophe is normalised before comparing, and the
        // first entry's key is still the day name.
        assertEquals(listOf("Aujourd'hui", "jeudi", "vendredi", "samedi", "dimanche", "lundi", "mardi"), week.map { it.label.replace('’', '\'') })
        assertEquals("mercredi", week[0].key)

        // An upper-case key still matches mardi.
        interactor.selectAttendance("MARDI")
        val bar = resources.getDimensionPixelSize(fr.lorveto.android.common.R.dimen.attendance_bar_width)
        // The 16 slots give 14 bars.
        assertEquals(14, chart.size)
        // Only whole hours get a label; the half-hour bar between them has none.
        assertEquals(listOf("8h00", null, "9h00"), chart.take(3).map { it.label })
        // Height is the slot's count times the bar-width resource: counts 0, 7, 14 and 21 give 0,
        // 7, 14 and 21 bar widths.
        assertEquals(listOf(0, 7 * bar, 14 * bar, 21 * bar), chart.take(4).map { it.height })
        // Bar 2 (count 14) is low, bar 3 (count 21) is medium, and bar 6 is high.
        assertEquals(listOf(fr.lorveto.android.common.R.color.attendance_low, fr.lorveto.android.common.R.color.attendance_medium,
            fr.lorveto.android.common.R.color.attendance_high), listOf(chart[2].color, chart[3].color, chart[6].color))
        assertEquals(listOf("week 0"), shown)
    }

    @Test
    fun `a week that does not hold today is shown in its own order`() {
        // Neither day is today's key, so the week is neither rotated nor given "Aujourd'hui", and
        // position 0 is still selected.
        days = listOf("lundi", "mardi")
        interactor().loadAttendances()

        assertEquals(listOf("lundi", "mardi"), week.map { it.label })
        assertEquals(listOf("week 0"), shown)
    }

    @Test
    fun `a closed day, an unknown day and a failed request are answered`() {
        val interactor = interactor()
        // Selecting without loading first still answers from the feed. The closed dimanche gives
        // "no data", an unknown key hides the block, and a fresh interactor whose request fails
        // hides it too.
        interactor.selectAttendance("dimanche")
        interactor.selectAttendance("jour férié")
        down = true
        interactor().loadAttendances()

        assertEquals(listOf("no data", "hidden", "hidden"), shown)
    }
}
