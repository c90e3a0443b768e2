/*
 * Builds a popup in code: a row of cancel and confirm buttons above a NumberPicker whose rows are
 * the days from the builder's start time through today. The Builder collects texts, colors, sizes,
 * the start time and a listener, and build() passes itself to the private constructor. Each wheel
 * index stands for a day offset from the first day. Confirming adds the picked index in days to
 * that day, calls the listener with a "yyyy-MM-dd" text, then posts a DateEvent on the default
 * EventBus. Cancel only dismisses the popup.
 */
package com.telvavan.seven.dateView;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.telvavan.seven.event.DateEvent;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import de.greenrobot.event.EventBus;

/**
 * A bottom popup with a wheel of the days from the start time to today, a cancel and a confirm
 * button. Confirming posts a DateEvent with the picked day; the popup stays open until its owner
 * dismisses it.
 */
public class DatePickerPopWin extends PopupWindow {

    public interface OnDatePickedListener {
        void onDatePickCompleted(Date date, String dateDesc);
    }

    /**
     * The defaults give a grey "Cancel", a black "Confirm", 16 sp text and a start time of now,
     * which yields a wheel with one row, today.
     */
    public static class Builder {
        private final Context context;
        private final OnDatePickedListener listener;
        private String textConfirm = "Confirm";
        private String textCancel = "Cancel";
        private int btnTextSize = 16;
        private int viewTextSize = 16;
        private int colorCancel = Color.GRAY;
        private int colorConfirm = Color.BLACK;
        /**
         * Taken when the Builder is created, so a builder kept for later starts at its creation
         * time, not at build time.
         */
        private Date startTime = new Date();

        public Builder(Context context, OnDatePickedListener listener) {
            this.context = context;
            this.listener = listener;
        }

        public Builder textConfirm(String textConfirm) {
            this.textConfirm = textConfirm;
            return this;
        }

        public Builder textCancel(String textCancel) {
            this.textCancel = textCancel;
            return this;
        }

        /**
         * Button text size in sp.
         */
        public Builder btnTextSize(int btnTextSize) {
            this.btnTextSize = btnTextSize;
            return this;
        }

        /**
         * Wheel text size in sp.
         */
        public Builder viewTextSize(int viewTextSize) {
            this.viewTextSize = viewTextSize;
            return this;
        }

        public Builder colorCancel(int colorCancel) {
            this.colorCancel = colorCancel;
            return this;
        }

        public Builder colorConfirm(int colorConfirm) {
            this.colorConfirm = colorConfirm;
            return this;
        }

        /**
         * The earliest day on the wheel; the last one is today.
         */
        public Builder setStartTime(Date startTime) {
            this.startTime = startTime;
            return this;
        }

        public DatePickerPopWin build() {
            return new DatePickerPopWin(this);
        }
    }

    /**
     * Holds midnight of the start day. The confirm handler clones it, so adding days there never
     * moves this base.
     */
    private final Calendar firstDay = Calendar.getInstance();
    private final NumberPicker picker;

    private DatePickerPopWin(final Builder builder) {
        super(builder.context);
        Context context = builder.context;
        firstDay.setTime(builder.startTime);
        // Both ends are cut to midnight so the loop compares days only. If only today were
        // cleared, a start time of 18:00 would put today's row after today's midnight, and that
        // row would vanish.
        clearTime(firstDay);
        Calendar today = Calendar.getInstance();
        clearTime(today);
        SimpleDateFormat format = new SimpleDateFormat("EEE, dd MMM yyyy");
        List<String> days = new ArrayList<>();
        // Adds one label per day, counting both the first day and today; a start three days back
        // gives four rows.
        for (Calendar day = (Calendar) firstDay.clone(); !day.after(today); day.add(Calendar.DAY_OF_MONTH, 1)) {
            days.add(format.format(day.getTime()));
        }

        picker = new NumberPicker(context);
        // Keeps the NumberPicker's inner text field from taking focus, so tapping the wheel does
        // not open the keyboard.
        picker.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        picker.setMinValue(0);
        picker.setMaxValue(days.size() - 1);
        picker.setDisplayedValues(days.toArray(new String[days.size()]));
        picker.setWrapSelectorWheel(false);
        // Opens on the last row, today. With four rows the range is 0 to 3 and the starting value
        // is 3.
        picker.setValue(days.size() - 1);
        // NumberPicker.setTextSize exists only from API 29, so older devices keep the default
        // wheel text size. The sp value is converted to pixels first.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            picker.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, builder.viewTextSize,
                    context.getResources().getDisplayMetrics()));
        }

        TextView cancel = button(context, builder.textCancel, builder.colorCancel, builder.btnTextSize, Gravity.START);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        TextView confirm = button(context, builder.textConfirm, builder.colorConfirm, builder.btnTextSize, Gravity.END);
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Works from a clone of the first day, so the base stays put for later confirms.
                // Picking index 1 of four rows gives the day after the first day.
                Calendar picked = (Calendar) firstDay.clone();
                picked.add(Calendar.DAY_OF_MONTH, picker.getValue());
                Date date = picked.getTime();
                // The listener runs before the EventBus post, and both receive the same Date.
                builder.listener.onDatePickCompleted(date, new SimpleDateFormat("yyyy-MM-dd").format(date));
                EventBus.getDefault().post(new DateEvent(date));
            }
        });

        LinearLayout buttons = new LinearLayout(context);
        // Zero width with a weight of 1 each splits the row into equal halves: cancel text sits at
        // the start, confirm text at the end.
        buttons.addView(cancel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        buttons.addView(confirm, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.addView(buttons);
        root.addView(picker, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        setContentView(root);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Focusable, so the popup takes key input such as the back key while it is shown.
        setFocusable(true);
        setBackgroundDrawable(new ColorDrawable(Color.WHITE));
    }

    private static TextView button(Context context, String text, int color, int textSize, int gravity) {
        TextView button = new TextView(context);
        // Converts 16 dp to pixels using the screen density; at a density of 2.0 this is 32 px on
        // every side.
        int padding = (int) (16 * context.getResources().getDisplayMetrics().density);
        button.setPadding(padding, padding, padding, padding);
        button.setGravity(gravity);
        button.setText(text);
        button.setTextColor(color);
        // TextView.setTextSize with a single number treats the size as sp.
        button.setTextSize(textSize);
        return button;
    }

    /**
     * Keeps the date and drops the time of day, so two calendars on the same day compare equal.
     */
    private static void clearTime(Calendar day) {
        day.set(Calendar.HOUR_OF_DAY, 0);
        day.set(Calendar.MINUTE, 0);
        day.set(Calendar.SECOND, 0);
        day.set(Calendar.MILLISECOND, 0);
    }

    /**
     * Shows the popup at the bottom of the activity's window.
     */
    public void showPopWin(Activity activity) {
        // The decor view only supplies the window token. Gravity.BOTTOM with zero offsets places
        // the popup flush against the bottom of the window.
        showAtLocation(activity.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
    }
}
