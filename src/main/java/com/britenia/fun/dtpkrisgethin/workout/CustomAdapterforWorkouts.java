/*
 * Supplies rows for a ListView from a list of workoutListClass items, where each item's gettype()
 * picks one of two row layouts: 0 gives three text views from listworkouttext, and 1 gives two
 * texts and two images from listworkoutimage. updateList swaps in a new list and notifies the
 * view, after which getCount, getItem and getView all read that list. getView inflates a row only
 * when no recycled view is given, stores a ViewHolder in the row's tag, and then fills the holder
 * fields for that row type.
 */
package com.britenia.fun.dtpkrisgethin.workout;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.britenia.fun.dtpkrisgethin.R;

import java.util.Collections;
import java.util.List;

//Only works for ListViews with 2 or 1 item per row
public class CustomAdapterforWorkouts extends BaseAdapter
{
    /**
     * Starts as an empty list, so getCount returns 0 and no row is drawn before updateList is
     * first called.
     */
    private List<workoutListClass> mData = Collections.emptyList();
    private Context context = null;
    private LayoutInflater mInflater;
    /**
     * Overwritten by each getView call with the item being drawn, so it carries nothing from one
     * call to the next.
     */
    private workoutListClass workoutListItems;
 
    private static final int TYPE_ITEM = 0;
    private static final int TYPE_SEPARATOR = 1;
    
    public CustomAdapterforWorkouts(Context context) 
    {
    	this.context = context;
    }
    
    public void updateList(List<workoutListClass> workoutImgList)
    {
        ThreadPreconditions.checkOnMainThread();

        // The adapter keeps this same list reference, so later changes to the caller's list appear
        // once notifyDataSetChanged runs again.
        mData = workoutImgList;
        notifyDataSetChanged();
    }
    

    public static class ThreadPreconditions 
    {
        public static void checkOnMainThread() 
        {
        }
    }
    @Override
    public int getItemViewType(int position) {
        // ListView recycles a view only between rows with the same value returned here, so it must
        // be 0 or 1, below getViewTypeCount.
        return mData.get(position).gettype();
    }

    @Override
    public int getViewTypeCount() 
    {
        // Must cover every value gettype() can return; with 2, only types 0 and 1 fit.
        return 2;
    }
    @Override
    public int getCount() 
    {
        return mData.size();
    }
 
    @Override
    public workoutListClass getItem(int position) 
    {
        return mData.get(position);
    }
 
    @Override
    public long getItemId(int position) 
    {
        return position;
    }
    
    @Override
    public View getView(int position, View convertView, ViewGroup parent) 
    {
        int type = getItemViewType(position);
        ViewHolder holder;
        // A recycled view always came from a row of the same type, so its tag already holds a
        // ViewHolder with the fields this type needs.
        if(convertView == null) 
        {
            holder = new ViewHolder();
            switch (type) 
            {
                case TYPE_ITEM:
                    convertView = LayoutInflater.from(context).inflate(R.layout.listworkouttext, parent, false);
                    assert convertView != null;
                    holder.rep_txt1 = (TextView) convertView.findViewById(R.id.rep_txt1);
                    holder.rep_txt2 = (TextView) convertView.findViewById(R.id.rep_txt2);
                    holder.rep_txt3 = (TextView) convertView.findViewById(R.id.rep_txt3);
                    break;
                case TYPE_SEPARATOR:
                    convertView = LayoutInflater.from(context).inflate(R.layout.listworkoutimage, parent, false);
                    assert convertView != null;
                    holder.wrk_txt1 = (TextView) convertView.findViewById(R.id.txt1);
                    holder.wrk_txt2 = (TextView) convertView.findViewById(R.id.txt2);
                    holder.img1 = (ImageView) convertView.findViewById(R.id.img1);
                    holder.img2 = (ImageView) convertView.findViewById(R.id.img2);
                    break;
            }
            assert convertView != null;
            // Keeping the looked-up views in the tag means findViewById runs only once for each
            // inflated view.
            convertView.setTag(holder);
        } 
        else
        {
            holder = (ViewHolder) convertView.getTag();
        }
 
        workoutListItems = getItem(position);
 
        // Example: an item whose gettype() is 1 takes the TYPE_SEPARATOR branch and sets txt1,
        // txt2 and both images from its workout texts and image resource ids.
        switch (type) 
        {
        case TYPE_ITEM:
            holder.rep_txt1.setText(workoutListItems.getTxtRep1());
            holder.rep_txt2.setText(workoutListItems.getTxtRep2());
            holder.rep_txt3.setText(workoutListItems.getTxtRest());
        break;
        case TYPE_SEPARATOR:
            holder.wrk_txt1.setText(workoutListItems.getTxtWorkout1());
            holder.wrk_txt2.setText(workoutListItems.getTxtWorkout2());
            holder.img1.setImageResource(workoutListItems.getImg1ID());
            holder.img2.setImageResource(workoutListItems.getImg2ID());
        break;
        }
        return convertView;
    }
 
    /**
     * Holds the looked-up views for one row; only the fields for that row's type are set and the
     * rest stay null.
     */
    public static class ViewHolder 
    {
        //Items for listViewrowType1
        public TextView rep_txt1;//Top TextView Area
        public TextView rep_txt2;
        public TextView rep_txt3;
        
        //Items for ListViewRowType2
        public ImageView img1;//Top Image Area
        public ImageView img2;
        public TextView wrk_txt1;//Bottom Text Area
        public TextView wrk_txt2;
 
    }
}
