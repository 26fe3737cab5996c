/*
 * Adapter for a dropdown of filter strings. Each row shows one string; the row equal to
 * defaultItem is drawn green and the rest white. A click passes the row's string to the
 * QueryChangeListener. Rows are inflated with the application context and reused through a
 * ViewHolder stored in the view tag.
 */
package com.lornelio.musician;

import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

public class RecordFiltterDropdownAdatper extends BaseAdapter {


    class ViewHolder {

        TextView mContent;

        ViewHolder(View view) {

            mContent = view.findViewById(R.id.content);
        }
    }

    private QueryChangeListener mListener;
    private String[] mData;
    private String defaultItem;

    /**
     * defaultItem is only compared with each row's text to choose its color. When mListener is
     * null, clicks do nothing.
     */
    public RecordFiltterDropdownAdatper(String[] data, String defaultItem, QueryChangeListener mListener) {
        this.mData = data;
        this.mListener = mListener;
        this.defaultItem = defaultItem;
    }

    @Override
    public int getCount() {
        return mData.length;
    }

    @Override
    public Object getItem(int position) {
        return mData[position];
    }

    @Override
    public long getItemId(int position) {
        return -1;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if(convertView == null){
            convertView= LayoutInflater.from(MusicianApp.mAppContext).inflate(R.layout.record_dropdown_item,parent ,false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        }else{
            // A recycled row keeps its holder in the tag, so findViewById runs only once per row
            // view.
            holder=(ViewHolder) convertView.getTag();
        }
        if(mData[position].equals(defaultItem))
            holder.mContent.setTextColor(MusicianApp.mAppContext.getColor(R.color.text_green));
        else
            holder.mContent.setTextColor(MusicianApp.mAppContext.getColor(R.color.white));
        holder.mContent.setText(mData[position]);
        convertView.setForegroundGravity(Gravity.CENTER);
        // A new listener is set on every bind, so a reused row reports the string at its current
        // position, not the one it first showed.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.onTagChanged(mData[position]);
                }
            }
        });
        return convertView;
    }

    public interface QueryChangeListener {

        void onTagChanged(String tagValue);

    }
}
