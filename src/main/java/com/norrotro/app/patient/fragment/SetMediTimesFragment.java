/*
 * Builds a dialog for choosing how many medicine reminders to take a day, from 1 to 5, and the
 * time of each. loadTimes fills times from a saved MediRemind argument, or with two 08:00
 * defaults. The minus and plus buttons change timesCount and trim or extend times, and tapping a
 * row opens a time picker for that position. The confirm button hands the fragment to
 * MediTimesConfirmListener.
 */
package com.norrotro.app.patient.fragment;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.app.TimePickerDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.norrotro.app.patient.R;
import com.norrotro.app.patient.model.MediRemind;
import util2.ToastUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;

/**
 * 设置每天什么时间提醒服药的对话框
 *
 */
public class SetMediTimesFragment extends DialogFragment implements View.OnClickListener, AdapterView.OnItemClickListener {

    /**
     * 默认有几次
     */
    private int timesCount = 2;

    /**
     * 用来显示什么时间提醒的列表
     */
    private ListView listView;

    /**
     * 用来显示次数的标签
     */
    TextView countLabel;

    /**
     * 数据源
     */
    List<String> times = new ArrayList<>();

    /**
     * 用来显示提醒时间的适配器
     */
    ArrayAdapter timesAdapter;


    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());

        // 载入视图，获取控件
        View layout = getActivity().getLayoutInflater().inflate(R.layout.layout_med_times_selector, null);
        TextView countMinusBtn = (TextView) layout.findViewById(R.id.btn_count_minus);
        TextView countPlusBtn = (TextView) layout.findViewById(R.id.btn_count_plus);
        // listView and countLabel must be assigned before loadTimes, which sets the label and
        // attaches the adapter.
        listView = (ListView) layout.findViewById(R.id.med_times_list_view);
        countLabel = (TextView) layout.findViewById(R.id.times_count_label);

        countMinusBtn.setOnClickListener(this);
        countPlusBtn.setOnClickListener(this);
        // countLabel shares this listener but has no case in onClick, so taps on it do nothing.
        countLabel.setOnClickListener(this);

        // 加载时间
        loadTimes();

        listView.setOnItemClickListener(this);

        // A null negative listener lets the Cancel button only close the dialog.
        builder.setView(layout)
                .setPositiveButton(getString(R.string.confirm), new MediTimesConfirmListener(this))
                .setNegativeButton(getString(R.string.cancel), null);

        return builder.create();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_count_minus:
                timesCount--;
                // Example: at 1, a minus press gives 0, shows the too-few toast and returns to 1;
                // the list keeps at least one entry.
                if (timesCount < 1) {
                    ToastUtils.showShort(getString(R.string.message_times_too_less));
                    timesCount = 1;
                }
                if (times.size() > 1) {
                    times.remove(times.size() - 1);
                    timesAdapter.notifyDataSetChanged();
                }
                countLabel.setText(getString(R.string.medi_times_pattern, timesCount));
                break;
            case R.id.btn_count_plus:
                timesCount++;
                // The cap is 5, and any press that reaches 5 shows the too-many toast, for example
                // going from 4 to 5; new rows always start at 08:00.
                if (timesCount >= 5) {
                    ToastUtils.showShort(getString(R.string.message_times_too_many));
                    timesCount = 5;
                }
                if (times.size() < 5) {
                    times.add("08:00");
                    timesAdapter.notifyDataSetChanged();
                }
                countLabel.setText(getString(R.string.medi_times_pattern, timesCount));
                break;
        }
    }

    /**
     * 加载提醒用药时间列表，没有之前的提醒设置时使用默认的时间
     */
    private void loadTimes() {
        // 从参数中获得之前的提醒设置
        MediRemind mediRemind = (MediRemind) getArguments().getSerializable("mediRemindDetails");

        // Requires the arguments Bundle read above to be set. With no saved reminder or no detail
        // list, the two defaults are used.
        if (mediRemind != null && mediRemind.getMediRemindDtls() != null) {
            List<MediRemind.MediRemindDtls> dtlsList = mediRemind.getMediRemindDtls();
            // 按顺序把每次服药和提醒时间关联起来
            Collections.sort(dtlsList, new MediRemindDtlsComparator(this));
            for (MediRemind.MediRemindDtls dtls : dtlsList) {
                // Each detail goes to index serial - 1 in comparator order; for example, serials
                // 1, 2, 3 fill indices 0, 1, 2. An index beyond the current size makes List.add
                // throw IndexOutOfBoundsException.
                times.add(dtls.getSerial() - 1, dtls.getRemindTime());
            }
        } else {
            // 没有之前的提醒设置，提醒默认为8：00，默认为2次
            times.add("08:00");
            times.add("08:00");
        }

        // Here the label shows the number of loaded entries, and the count starts from it.
        timesCount = times.size();
        countLabel.setText(getString(R.string.medi_times_pattern, times.size()));
        // The ArrayAdapter wraps times itself, so changes the buttons make to the list show after
        // notifyDataSetChanged.
        timesAdapter = new ArrayAdapter(getActivity(), R.layout.layout_list_view_item_temp, times);
        listView.setAdapter(timesAdapter);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The picker opens at the current hour and minute in 24-hour mode, and TimeSetListener
        // receives the tapped row's position.
        TimePickerDialog dialog = new TimePickerDialog(getActivity(), new TimeSetListener(this, position),
                Calendar.getInstance().get(Calendar.HOUR_OF_DAY), Calendar.getInstance().get(Calendar.MINUTE), true);
        dialog.show();
    }
}
