/*
 * Splits the recording list into ViewPager pages of three items, with at most five pages. Each
 * page is a freshly inflated vertical RecyclerView run by its own HomeRecordListAdapter. The page
 * view object is what the pager tracks, and it is removed when the pager destroys that page.
 */
package com.lornelio.musician.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;

import com.lornelio.musician.R;
import com.lornelio.musician.bean.RecordItemBean;

import java.util.ArrayList;
import java.util.List;

public class HomeRecordPagerAdapter extends PagerAdapter {

    /**
     * PAGE_LIST_SIZE is the number of rows per page and MAX_PAGE_SIZE is the page limit.
     * HomeRecordListAdapter also reads both to place its "see more" slot.
     */
    public static final int PAGE_LIST_SIZE = 3;
    public static final int MAX_PAGE_SIZE = 5;
    private final List<RecordItemBean> mList;
    private final FragmentActivity mActivity;
    private int mTotalPageCount;

    public HomeRecordPagerAdapter(@NonNull FragmentActivity activity, @NonNull List<RecordItemBean> list) {
        mActivity = activity;
        mList = list;
    }

    @Override
    public int getCount() {
        // Computes the page count by rounding up, then caps it at MAX_PAGE_SIZE. For example, 10
        // items give 3 full pages plus 1 remainder, so 4 pages; 20 items give 7, which is capped
        // to 5.
        mTotalPageCount = mList.size() / PAGE_LIST_SIZE;
        mTotalPageCount=mList.size()%PAGE_LIST_SIZE==0?mTotalPageCount:mTotalPageCount+1;

        return mTotalPageCount >= MAX_PAGE_SIZE ? MAX_PAGE_SIZE : mTotalPageCount;

    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
        return view == o;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        View contentView = LayoutInflater.from(mActivity).inflate(R.layout.item_home_pager, container, false);

        // Copies at most three items for this page; for example, position 1 takes indices 3 to 5
        // and skips any index past the end of the list.
        List<RecordItemBean> list = new ArrayList<>();
        for (int i = 0; i < PAGE_LIST_SIZE; i++) {
            int index = position * PAGE_LIST_SIZE + i;
            if (index <= mList.size() - 1) list.add(mList.get(index));
        }

        RecyclerView recyclerView = contentView.findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(mActivity, RecyclerView.VERTICAL, false));
        // Passes the page count that getCount last stored in the field.
        HomeRecordListAdapter adapter = new HomeRecordListAdapter(mActivity, list, position, mTotalPageCount);
        recyclerView.setAdapter(adapter);

        container.addView(contentView);
        return contentView;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {

        // Since instantiateItem returns the page view itself, only View objects need removing.
        if (!(object instanceof View)) {
            return;
        }
        container.removeView((View) object);
    }
}
