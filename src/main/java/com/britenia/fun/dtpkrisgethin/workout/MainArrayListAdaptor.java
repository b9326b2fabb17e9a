/*
 * Shows a list of MainListClass items in a ListView and picks one of six row layouts from each
 * item's gettype() value. Types 0 to 2 are single-text header rows using list_header_s,
 * list_header_m and list_header_l, 3 and 4 pair one text with one image, and 5 shows two texts
 * with one image. Callers hand over the list through updateList, which notifies the view. getView
 * then builds or reuses a row, keeps its looked-up views in a ViewHolder tag, and copies the
 * matching item fields into them.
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

import java.util.List;

public class MainArrayListAdaptor extends BaseAdapter
{
    /**
     * Holds the list passed to updateList by reference, so the caller's later edits are what
     * getCount and getItem see.
     */
    private List<MainListClass> mData;
    Context context = null;
    /**
     * Reassigned in each getView call to the item being drawn.
     */
    private MainListClass MainListClassItems;

    public TextView header_l;
    public TextView header_m;
    public TextView header_s;
    public ImageView img1ID;
    public ImageView img2ID;
    public ImageView img3ID;
    public TextView imgtxt_l;
    public TextView imgtxt_ls1;
    public TextView imgtxt_ls2;
    public TextView imgtxt_s;
 
    public MainArrayListAdaptor(Context context) 
    {
    	this.context = context;
    }
    
    public void updateList(List<MainListClass> workoutImgList)
    {
        mData = workoutImgList;
        notifyDataSetChanged();
    }
    
    @Override
    public int getItemViewType(int position) {
        // The row type decides both the layout and which ViewHolder fields exist, and ListView
        // only hands back a recycled view made for the same type.
        return mData.get(position).gettype();
    }

    @Override
    public int getViewTypeCount() 
    {
        // Six types, matching the values 0 to 5 handled in getView; gettype() must stay inside
        // that range for recycling to line up.
        return 6;
    }
    @Override
    public int getCount() 
    {
        return mData.size();
    }
 
    @Override
    public MainListClass getItem(int position) 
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
        if(convertView == null) 
        {
        	// The inflater is fetched only when a new row has to be built, not for recycled rows.
        	LayoutInflater vi = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

            holder = new ViewHolder();
            switch (type) 
            {
                // Case numbers match the type codes set by the MainListClass constructors: 0 to 2
                // from the text-only constructor, 3 and 4 from the text-and-image one, and 5 from
                // the two-text one.
                case 0:

                    convertView = vi.inflate(R.layout.list_header_s, null);
                    assert convertView != null;
                    holder.header_s = (TextView) convertView.findViewById(R.id.list_header_s1);
                    break;
                case 1:
                    convertView = vi.inflate(R.layout.list_header_m, null);
                    assert convertView != null;
                    holder.header_m = (TextView) convertView.findViewById(R.id.list_header_m1);
                    break;
                case 2:
                    convertView = vi.inflate(R.layout.list_header_l, null);
                    assert convertView != null;
                    holder.header_l = (TextView) convertView.findViewById(R.id.list_header_l1);
                    break;
                case 3:
                    convertView = vi.inflate(R.layout.list_imgtxt_s, null);
                    assert convertView != null;
                    holder.imgtxt_s = (TextView) convertView.findViewById(R.id.list_imgtxt_s1);
                    holder.img1ID = (ImageView) convertView.findViewById(R.id.imageView1);
                    break;
                case 4:
                    convertView = vi.inflate(R.layout.list_imgtxt_l, null);
                    assert convertView != null;
                    holder.imgtxt_l = (TextView) convertView.findViewById(R.id.list_imgtxt_l1);
                    holder.img2ID = (ImageView) convertView.findViewById(R.id.imageView2);
                    break;
                case 5:
                    convertView = vi.inflate(R.layout.list_imgtxt_ls, null);
                    assert convertView != null;
                    holder.imgtxt_ls1 = (TextView) convertView.findViewById(R.id.list_imgtxt_ls1);
                    holder.imgtxt_ls2 = (TextView) convertView.findViewById(R.id.list_imgtxt_ls2);
                    holder.img3ID = (ImageView) convertView.findViewById(R.id.imageView3);
                    break;
            }
            assert convertView != null;
            // Storing the holder in the tag lets later reuse of this view skip findViewById.
            convertView.setTag(holder);
        } 
        else
        {
            // The tag was set when this view was first inflated for the same type, so the holder
            // has the fields the second switch uses.
            holder = (ViewHolder) convertView.getTag();
        }
 
        MainListClassItems = getItem(position);
 
        // The second switch fills only the views the first switch looked up; for example, type 4
        // sets list_imgtxt_l1 from get_imgtxt_l and imageView2 from getImg2ID.
        switch (type) 
        {
	        case 0:        	
	            holder.header_s.setText(MainListClassItems.get_header_s());
		        break;
	        case 1:
	            holder.header_m.setText(MainListClassItems.get_header_m());
		        break;
	        case 2:
	            holder.header_l.setText(MainListClassItems.get_header_l());
		        break;
	        case 3:
	            holder.imgtxt_s.setText(MainListClassItems.get_imgtxt_s());
	            // Image values are drawable resource ids passed to the MainListClass constructor.
	            holder.img1ID.setImageResource(MainListClassItems.getImg1ID());
	            break;
	        case 4:
	            holder.imgtxt_l.setText(MainListClassItems.get_imgtxt_l());
	            holder.img2ID.setImageResource(MainListClassItems.getImg2ID());
	            break;
	        case 5:
	            holder.imgtxt_ls1.setText(MainListClassItems.get_imgtxt_ls1());
	            holder.imgtxt_ls2.setText(MainListClassItems.get_imgtxt_ls2());
	            holder.img3ID.setImageResource(MainListClassItems.getImg3ID());
	            break;
	        }
        return convertView;
    }
 
    /**
     * One holder exists for each inflated row, and only the views for that row's type are set.
     */
    public static class ViewHolder 
    {
        //Items for listViewrowType1
        public TextView header_s;//Top TextView Area
        public TextView header_m;//Middle TextView Area
        public TextView header_l;//Larg TextView Area
        public TextView imgtxt_s;//Top TextView Area
        public TextView imgtxt_l;//Middle TextView Area
        public TextView imgtxt_ls1;//Middle TextView Area
        public TextView imgtxt_ls2;//Middle TextView Area
        
        //Items for ListViewRowType2
        public ImageView img1ID;//Middle Image Area
        public ImageView img2ID;//Large Image Area
        public ImageView img3ID;//Large Image Area
    }
}
