/*
 * Fills one list row for each gym log: a relative date from TimeDiff, a workout label chosen from
 * the day-workout id, the recorded time at the gym, and a green or red completion status. Missing
 * values show as "?" or "Unknown type". The row count is taken once, when the adapter is built.
 */
package com.britenia.fun.dtpkrisgethin.tracker;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.britenia.fun.dtpkrisgethin.R;
import com.britenia.fun.dtpkrisgethin.core.TimeDiff;

import java.util.List;

public class TrackerHistoryAdapter extends BaseAdapter {

    /**
     * Holds the caller's list itself, so getView sees later changes to its entries.
     */
    List<LogCreator> mListGymLogs;
    /**
     * Fixed at construction, so adding or removing logs afterwards does not change getCount; a
     * shrunken list would make getView read past its end.
     */
    int mTotalSize;

    public TrackerHistoryAdapter(List<LogCreator> gymLogs) {
        mTotalSize = gymLogs.size();
        mListGymLogs = gymLogs;
    }

    @Override
    public int getCount() {
        return mTotalSize;
    }

    @Override
    public Object getItem(int position) {
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {

        Context context = parent.getContext();

        // A recycled row keeps its old texts and colour, so every branch below sets each field
        // again.
        if (view == null) {

            // Get the layout inflater
            LayoutInflater inflater = LayoutInflater.from(context);

            // Inflate the layout for each list row
            view = inflater.inflate(R.layout.tracker_history_list, null);
        }

        // Get the current gym log from the list
        // and fill the corresponding textviews in the list row
        TextView txtDateTitle = view.findViewById(R.id.txt_date);

        TextView txtTypeTitle = view.findViewById(R.id.txt_type);

        TextView txtTimeTitle = view.findViewById(R.id.txt_time);

        TextView txtStatusTitle = view.findViewById(R.id.txt_status);

        // A null or empty date, or an empty result from TimeDiff, shows "?".
        String datecreated = mListGymLogs.get(position).getDatecreated();
        if (!TextUtils.isEmpty(datecreated)) {
            String dateDisplay = TimeDiff.getTimeDiffString(datecreated, context);
            if (!TextUtils.isEmpty(dateDisplay)) {
                txtDateTitle.setText(dateDisplay);
            } else {
                txtDateTitle.setText("?");
            }
        } else {
            txtDateTitle.setText("?");
        }

        int dayworkoutid = mListGymLogs.get(position).getGymlogdayworkoutid();
        // Ids 1 to 4 each get a label; 0 and any other value show "Unknown type".
        if (dayworkoutid!=0) {
            switch (dayworkoutid) {
                case 1: //Legs
                    txtTypeTitle.setText("Legs and Upper Abs");
                    break;
                case 2: //Chest
                    txtTypeTitle.setText("Chest and Back");
                    break;
                case 3: //Arms
                    txtTypeTitle.setText("Arms and Lower Abs");
                    break;
                case 4: //Shoulders
                    txtTypeTitle.setText("Shoulder and Traps");
                    break;
                default:
                    txtTypeTitle.setText("Unknown type");
                    break;
            }
        } else {
            txtTypeTitle.setText("Unknown type");
        }

        String gymlogtotaltimeatgym = mListGymLogs.get(position).getGymlogtotaltimeatgym();
        if (!TextUtils.isEmpty(gymlogtotaltimeatgym)) {
            txtTimeTitle.setText(gymlogtotaltimeatgym);
        } else {
            txtTimeTitle.setText("?");
        }

        // Unboxing a null result here would throw NullPointerException.
        Boolean finished = mListGymLogs.get(position).isGymlogfinished();
        if (finished) {
            txtStatusTitle.setText("Completed");
            txtStatusTitle.setTextColor(Color.GREEN);
        } else {
            txtStatusTitle.setText("Incomplete");
            txtStatusTitle.setTextColor(Color.RED);
        }

        return view;
    }
}
