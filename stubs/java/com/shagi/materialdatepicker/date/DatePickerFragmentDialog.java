// Stands for shagi material-datepicker's DatePickerFragmentDialog (com.shagi:material-datepicker; no registry serves
// it): a dialog fragment with a date picker between optional min/max dates and OK (id amdp_ok) / Cancel (id
// amdp_cancel) buttons; OK hands the picked date (month 0-based) to the OnDateSetListener and closes the dialog.
package com.shagi.materialdatepicker.date;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import com.cyvator.cyclebar.R;
import java.util.Calendar;

public class DatePickerFragmentDialog extends DialogFragment {

    public interface OnDateSetListener {
        void onDateSet(DatePickerFragmentDialog view, int year, int monthOfYear, int dayOfMonth);
    }

    private OnDateSetListener listener;
    private int year;
    private int monthOfYear;
    private int dayOfMonth;
    private Long minDate;
    private Long maxDate;
    private DatePicker picker;

    /**
     * These values live only in instance fields and nothing is written in onSaveInstanceState, so
     * a dialog recreated after rotation loses its date and listener; the library saves the picked
     * date.
     */
    public static DatePickerFragmentDialog newInstance(OnDateSetListener listener, int year, int monthOfYear, int dayOfMonth) {
        DatePickerFragmentDialog dialog = new DatePickerFragmentDialog();
        dialog.listener = listener;
        dialog.year = year;
        dialog.monthOfYear = monthOfYear;
        dialog.dayOfMonth = dayOfMonth;
        return dialog;
    }

    public void setMinDate(long millis) {
        minDate = millis;
        if (picker != null) picker.setMinDate(millis);
    }

    public void setMinDate(Calendar calendar) {
        setMinDate(calendar.getTimeInMillis());
    }

    public void setMaxDate(long millis) {
        maxDate = millis;
        if (picker != null) picker.setMaxDate(millis);
    }

    public void setMaxDate(Calendar calendar) {
        setMaxDate(calendar.getTimeInMillis());
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        LinearLayout root = new LinearLayout(requireContext());
        root.setOrientation(LinearLayout.VERTICAL);
        picker = new DatePicker(requireContext());
        if (minDate != null) picker.setMinDate(minDate);
        if (maxDate != null) picker.setMaxDate(maxDate);
        picker.updateDate(year, monthOfYear, dayOfMonth);
        root.addView(picker);

        LinearLayout buttons = new LinearLayout(requireContext());
        buttons.setOrientation(LinearLayout.HORIZONTAL);
        Button cancel = new Button(requireContext());
        cancel.setId(R.id.amdp_cancel);
        cancel.setText(android.R.string.cancel);
        cancel.setOnClickListener(v -> dismiss());
        Button ok = new Button(requireContext());
        ok.setId(R.id.amdp_ok);
        ok.setText(android.R.string.ok);
        ok.setOnClickListener(v -> {
            picker.clearFocus();
            if (listener != null) {
                listener.onDateSet(this, picker.getYear(), picker.getMonth(), picker.getDayOfMonth());
            }
            dismiss();
        });
        buttons.addView(cancel);
        buttons.addView(ok);
        root.addView(buttons);
        return root;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        picker = null;
    }
}
