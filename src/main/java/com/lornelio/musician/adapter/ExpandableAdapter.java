/*
 * Shows a two-level expandable list: one header row per MediaNameBean group, then one child row
 * per helpBean in that group, with no footers. The grouped adapter base class asks this class for
 * counts, layouts and bindings. All group data comes from the list passed to the first
 * constructor, which is kept by reference.
 */
package com.lornelio.musician.adapter;

import android.content.Context;
import android.util.Log;

import com.donkingliang.groupedadapter.adapter.GroupedRecyclerViewAdapter;
import com.donkingliang.groupedadapter.holder.BaseViewHolder;
import com.lornelio.musician.R;
import com.lornelio.musician.bean.MediaNameBean;
import com.lornelio.musician.bean.helpBean;

import java.util.List;

public class ExpandableAdapter extends GroupedRecyclerViewAdapter {

    /**
     * Backing list of groups; its size is the group count and each element's getHelpBeans()
     * supplies the children.
     */
    private  List<MediaNameBean> mGroups;

    private Context activitys;

    public ExpandableAdapter(Context context, List<MediaNameBean> groups) {
        super(context);
        mGroups=groups;
        activitys=context;
    }

    public ExpandableAdapter(Context context, boolean needHeader) {
        super(context, needHeader);
    }

    @Override
    public int getGroupCount() {
        return mGroups.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        List<helpBean> children = mGroups.get(groupPosition).getHelpBeans();
        // A group whose help list is null is treated as having no children rather than failing.
        return children == null ? 0 : children.size();
    }

    @Override
    public boolean hasHeader(int groupPosition) {
        // Every group gets a header row, so each group shows its title even when it has no
        // children.
        return true;
    }

    @Override
    public boolean hasFooter(int groupPosition) {
        return false;
    }

    @Override
    public int getHeaderLayout(int viewType) {
        return R.layout.activity_help_header;
    }

    @Override
    public int getFooterLayout(int viewType) {
        // Never inflated, because hasFooter returns false for every group.
        return 0;
    }

    @Override
    public int getChildLayout(int viewType) {
        return R.layout.activity_help_small;
    }

    @Override
    public void onBindHeaderViewHolder(BaseViewHolder holder, int groupPosition) {
        // The header's title text is the group's getType2() value.
        holder.setText(R.id.title, mGroups.get(groupPosition).getType2());
        Log.e("afsg ","dsg ");
    }

    @Override
    public void onBindFooterViewHolder(BaseViewHolder holder, int groupPosition) {
    }

    @Override
    public void onBindChildViewHolder(BaseViewHolder holder, int groupPosition, int childPosition) {

        // childPosition indexes the same help list that getChildrenCount measured for this group.
        holder.setText(R.id.tv_about,mGroups.get(groupPosition).getHelpBeans().get(childPosition).getTitle());
    }


}
