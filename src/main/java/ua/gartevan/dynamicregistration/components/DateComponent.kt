/*
 * Renders a date text field whose tap opens a Material date picker limited to dates between 30 and
 * 18 years before today, all computed in UTC. A picked date is written into the field as
 * dd-MM-yyyy, and the field's text-change callback then reports it to the form callback as (type,
 * uniqueKey, text). setContext must be called before the field is tapped, because the picker is
 * shown through that activity's fragment manager.
 */
package ua.gartevan.dynamicregistration.components

import android.os.Parcel
import android.os.Parcelable
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import com.google.android.material.datepicker.CalendarConstraints
import com.google.android.material.datepicker.CompositeDateValidator
import com.google.android.material.datepicker.DateValidatorPointForward
import com.google.android.material.datepicker.MaterialDatePicker
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone
import app.res.id.ViewIds
import ua.gartevan.dynamicregistration.components.uiViews.DateComponent as DateView
import ua.gartevan.dynamicregistration.components.uiViews.SingleTextWatcherEditText
import app.step.render.FormControl

class DateComponent(private val container: ViewGroup) {

    /**
     * This is set only through setContext; tapping the field before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var fragmentActivity: FragmentActivity
    val uiView: DateView = initView(container)

    /**
     * This formats in UTC because picker selections are UTC-midnight millis; formatting in a zone
     * west of UTC would show the previous day.
     */
    fun formatDate(date: Long) =
        SimpleDateFormat("dd-MM-yyyy", Locale.US).apply { timeZone = TimeZone.getTimeZone("UTC") }.format(date)


    fun initView(container: ViewGroup): DateView {
        return DateView(container)
    }

    fun render(userInput: FormControl, listener: (String, String, String) -> Unit) {
        uiView.setHint(userInput.title)

        // Hint animation is off around the prefill so the hint takes its floating position at
        // once, and it is switched back on for user edits.
        uiView.view.findViewById<TextInputLayout>(ViewIds.textInputLayout)
            .setHintAnimationEnabled(false)
        uiView.view.findViewById<SingleTextWatcherEditText>(ViewIds.textInputEditText)
            .setTextWithNoTextChangeCallback(userInput.currentValue)
        uiView.view.findViewById<TextInputLayout>(ViewIds.textInputLayout)
            .setHintAnimationEnabled(true)

        // The calendar is cleared and then set to the current millis, so it keeps today's time of
        // day, and both bounds below inherit it.
        val calendar = CalendarHelper.createUtcCalendar()
        val calendarTodayMillis = System.currentTimeMillis()
        calendar.timeInMillis = calendarTodayMillis
        val builder = MaterialDatePicker.Builder.datePicker()

        val constraintsBuilder = CalendarConstraints.Builder()

        // latest selectable date: 18 years back, one day earlier
        calendar[calendar[Calendar.YEAR] - 18, calendar[Calendar.MONTH]] =
            calendar[Calendar.DAY_OF_MONTH] - 1
        // calendar[y, m] = d calls Calendar.set(year, month, day); on the 1st the day becomes 0,
        // which the lenient calendar rolls to the last day of the previous month.
        val maxDateMillis = calendar.timeInMillis
        constraintsBuilder.setEnd(maxDateMillis)

        // earliest selectable date: 30 years back
        calendar.timeInMillis = calendarTodayMillis
        // The reset to now just above keeps this bound independent of the first one; if today is
        // the 15th, the earliest date is the 15th of the same month 30 years back.
        calendar[calendar[Calendar.YEAR] - 30, calendar[Calendar.MONTH]] =
            calendar[Calendar.DAY_OF_MONTH]
        val minDateMillis = calendar.timeInMillis
        constraintsBuilder.setStart(minDateMillis)

        // setStart and setEnd only bound the months shown; the validators disable individual days,
        // and MaxDateValidator excludes maxDateMillis itself because its check is strict.
        constraintsBuilder.setValidator(
            CompositeDateValidator.allOf(
                listOf(
                    // From the earliest day's UTC midnight, so that day itself stays selectable.
                    DateValidatorPointForward.from(minDateMillis - minDateMillis % 86_400_000L),
                    MaxDateValidator(maxDateMillis)
                )
            )
        )
        builder.setCalendarConstraints(constraintsBuilder.build())
        // The picker is built once per render and reused by every tap on the field.
        val materialDatePicker = builder.build()

        uiView.view.findViewById<TextInputEditText>(ViewIds.textInputEditText).setOnClickListener {
            // The isAdded check ignores repeated taps while the dialog is open, so the same
            // fragment is never shown twice.
            if (materialDatePicker.isAdded) {
                return@setOnClickListener
            }

            materialDatePicker.show(
                fragmentActivity.supportFragmentManager,
                CalendarHelper.toString()
            )
        }

        /** Writes the picked date into the input field */
        materialDatePicker.addOnPositiveButtonClickListener { selection -> uiView.view.findViewById<TextInputEditText>(ViewIds.textInputEditText).setText(formatDate(selection as Long)) }
        // The text-change callback below is attached after the prefill, so the initial value is
        // not reported.
        container.addView(uiView.view)


        // A picked date reaches this callback through setText in the positive-button listener, so
        // the formatted date string is what gets reported.
        uiView.view.findViewById<SingleTextWatcherEditText>(ViewIds.textInputEditText)
            .setOnTextChanged {
                val text = uiView.view.findViewById<SingleTextWatcherEditText>(ViewIds.textInputEditText)
                    .editableText.toString()
                listener(userInput.type, userInput.uniqueKey, text)
            }


    }

    /**
     * This must run before the field is first tapped; render itself does not use the activity.
     */
    fun setContext(context: FragmentActivity) {
        fragmentActivity = context
    }

    companion object CalendarHelper {

        /**
         * clear() resets every field, including the time, giving callers a blank UTC calendar.
         */
        fun createUtcCalendar(): Calendar {
            val calendar = Calendar.getInstance(TimeZone.getTimeZone("UTC"))
            calendar.clear()
            return calendar
        }
    }

    /**
     * Accepts only dates before [maxDate].
     */
    class MaxDateValidator(
        private val maxDate: Long
    ) : CalendarConstraints.DateValidator {

        /**
         * This reads the single long written by writeToParcel, so both must keep the same type and
         * order.
         */
        constructor(src: Parcel) : this(src.readLong())

        override fun isValid(date: Long): Boolean {
            return date < maxDate
        }

        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeLong(maxDate)
        }


        companion object {
            @JvmField
            val CREATOR = ParcelCreator()
        }

        class ParcelCreator : Parcelable.Creator<MaxDateValidator> {
            override fun createFromParcel(source: Parcel): MaxDateValidator = MaxDateValidator(source)

            override fun newArray(size: Int): Array<MaxDateValidator?> = arrayOfNulls(size)
        }
    }

}
