/*
 * Builds a zero-padded yyyy-MM-dd birthday from a date-picker selection and stores it on the edit
 * screen. The label shows it only when the parsed date is at least 18 years back; otherwise a
 * toast appears and the label keeps its old text.
 */
package app.me.callback;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import com.solnora.live.R;
import com.solnora.live.ui.me.EditActivity;

import java.text.SimpleDateFormat;
import java.util.Date;

import app.dispatch.AppUtils;
import app.util.StringUtil;

public class BirthdayDateSetListener implements DatePickerDialog.OnDateSetListener {
    public final EditActivity activity;

    public BirthdayDateSetListener(EditActivity editActivity) {
        this.activity = editActivity;
    }

    @Override
    public void onDateSet(DatePicker datePicker, int year, int month, int dayOfMonth) {
        // The picker's month is zero-based, so 1 is added: year 1999, month 2, day 5 builds
        // "1999-03" and then "1999-03-05".
        int monthOfYear = month + 1;
        if (monthOfYear < 10) {
            this.activity.birthday = year + "-0" + monthOfYear;
        } else {
            this.activity.birthday = year + "-" + monthOfYear;
        }
        if (dayOfMonth < 10) {
            this.activity.birthday = this.activity.birthday + "-0" + dayOfMonth;
        } else {
            this.activity.birthday = this.activity.birthday + "-" + dayOfMonth;
        }
        Date date = null;
        try {
            date = new SimpleDateFormat("yyyy-MM-dd").parse(this.activity.birthday);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The birthday field already holds the new string here, whichever branch runs.
        if (StringUtil.yearsSinceDate(date) < 18) {
            AppUtils.showToastText(this.activity.getString(R.string.a4));
        } else {
            this.activity.mTvEditBirthday.setText(this.activity.birthday);
        }
    }
}
