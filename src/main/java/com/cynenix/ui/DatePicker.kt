/*
 * A NativePicker that stores a date as epoch milliseconds, taken from a constructor argument, the
 * XML "epoch" attribute or the current time. showPickerDialog opens a DatePickerDialog seeded with
 * that value. A selection stores the new epoch, notifies onDateSelectedListener, writes the
 * formatted date into tv_title and calls moveLabel. For DataAware, the value travels as a decimal
 * string through getData and setData.
 */
package com.cynenix.ui

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView

import com.cynenix.configuration.model.Colors

import java.text.SimpleDateFormat
import java.util.Calendar

import timber.log.Timber

/**
 * Wrapper for date picker
 */
class DatePicker : NativePicker, DataAware {

    /**
     * The current time is assigned before any constructor body runs, so it remains the value when
     * no epoch is supplied.
     */
    var epoch = Calendar.getInstance().timeInMillis

    /** Invoked when date is selected with selected date. */
    var onDateSelectedListener: ((date: Long) -> Unit)? = null

    constructor(
            context: Context,
            epoch: Long,
            label: String,
            positiveButtonText: String,
            negativeButtonText: String,
            colors: Colors) : super(
            context,
            label,
            positiveButtonText,
            negativeButtonText,
            colors
    ) {
        this.epoch = epoch
    }

    constructor(
            context: Context,
            label: String,
            positiveButtonText: String,
            negativeButtonText: String,
            colors: Colors
    ) : this(
            context,
            Calendar.getInstance().timeInMillis,
            label,
            positiveButtonText,
            negativeButtonText,
            colors
    )

    /**
     * When the epoch attribute is absent, the current-time default stays.
     */
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {

        if (attrs != null) {
            val a = context.theme.obtainStyledAttributes(
                    attrs, R.styleable.DatePicker, 0, 0)
            try {
                val epochString = a.getString(R.styleable.DatePicker_epoch)

                if (epochString != null) {
                    // The attribute is read as a string and parsed as a decimal long, e.g.
                    // "86400000" becomes 86400000 ms.
                    epoch = java.lang.Long.parseLong(epochString)
                }
            } finally {
                a.recycle()
            }
        }

    }

    override fun showPickerDialog() {
        val picker = DatePickerDialog.newInstance(
                positiveButtonText,
                negativeButtonText,
                colors,
                epoch
        )
        // The bound reference routes the dialog's chosen epoch into onDateSelected.
        picker.setOnDateSelectedListener(::onDateSelected)
        picker.show(supportFragmentManager, javaClass.name)
    }

    private fun onDateSelected(epoch: Long) {
        this.epoch = epoch
        onDateSelectedListener?.invoke(epoch)
        // The date is formatted with the default date style and locale; format accepts the Long as
        // a Number.
        findViewById<TextView>(R.id.tv_title).text =
                SimpleDateFormat.getDateInstance().format(this.epoch)
        moveLabel()
    }

    override fun getData(): String = epoch.toString()

    override fun setData(value: String?) {
        try {
            // Null falls back to the current time. A non-numeric value such as "abc" is logged and
            // leaves epoch unchanged. Neither case updates tv_title.
            epoch = value?.toLong() ?: Calendar.getInstance().timeInMillis
        } catch (e: NumberFormatException) {
            Timber.tag("REPORT_TAG").e(e, "Invalid epoch $value")
        }
    }

}
