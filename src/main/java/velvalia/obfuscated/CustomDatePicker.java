package velvalia.obfuscated;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.TimePicker;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Dialog for picking a date and a time between a start and an end ("yyyy-MM-dd HH:mm"). It opens
 * on the start; "确定" gives the picked moment, kept within the range, to the callback.
 */
public class CustomDatePicker implements DialogInterface.OnClickListener {
    private final SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.ENGLISH);
    private final Context context;
    private final DateTextCallback callback;
    private Date start;
    private Date end;
    private DatePicker datePicker;
    private TimePicker timePicker;

    public CustomDatePicker(Context context, DateTextCallback callback, String startTime, String endTime) {
        this.context = context;
        this.callback = callback;
        try {
            start = format.parse(startTime);
            end = format.parse(endTime);
        } catch (ParseException e) {
            throw new IllegalArgumentException(e);
        }
    }

    public void show() {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(start);
        datePicker = new DatePicker(context);
        datePicker.setMinDate(start.getTime());
        datePicker.setMaxDate(end.getTime());
        datePicker.updateDate(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        timePicker = new TimePicker(context);
        timePicker.setIs24HourView(true);
        timePicker.setHour(calendar.get(Calendar.HOUR_OF_DAY));
        timePicker.setMinute(calendar.get(Calendar.MINUTE));
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.addView(datePicker);
        layout.addView(timePicker);
        new AlertDialog.Builder(context).setView(layout).setPositiveButton("确定", this)
                .setNegativeButton("取消", null).show();
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        Calendar picked = Calendar.getInstance();
        picked.set(datePicker.getYear(), datePicker.getMonth(), datePicker.getDayOfMonth(),
                timePicker.getHour(), timePicker.getMinute(), 0);
        Date date = picked.getTime();
        if (date.before(start)) date = start;
        if (date.after(end)) date = end;
        callback.onTextChanged(format.format(date));
    }
}
