/*
 * Splits the MusicBook list into pages of three books for a ViewPager. Each page is a vertical
 * RecyclerView driven by a PractiseCollectListAdapter built over that page's slice. The page count
 * is the list size divided by three, rounded up and capped at six, so only the first 18 books can
 * appear. getCount stores the uncapped count, and instantiateItem hands it to each page's adapter.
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
import com.lornelio.musician.bean.MusicBook;

import java.util.ArrayList;
import java.util.List;

public class PractiseCollectPagerAdapter extends PagerAdapter {

    private final FragmentActivity mActivity;
    private final List<MusicBook> mList;
    private int mTotalPageCount;
    public static final int PAGE_LIST_SIZE = 3;
    public static final int MAX_PAGE_SIZE = 6;

    public PractiseCollectPagerAdapter(FragmentActivity activity, List<MusicBook> list) {
        mActivity = activity;
        mList = list;
    }

    @Override
    public int getCount() {
        // The count is rounded up. For example, 7 books gives 7 / 3 = 2 with remainder 1, so 3
        // pages. 20 books gives 7 pages, which the return caps at 6. An empty list gives 0 pages.
        mTotalPageCount = mList.size() / PAGE_LIST_SIZE;
        mTotalPageCount = mList.size() % PAGE_LIST_SIZE == 0 ? mTotalPageCount : ++mTotalPageCount;
        return mTotalPageCount < MAX_PAGE_SIZE ? mTotalPageCount : MAX_PAGE_SIZE;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // instantiateItem returns the page view itself as its key object, so identity comparison
        // is enough.
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        View v = LayoutInflater.from(mActivity).inflate(R.layout.item_home_pager, container, false);
        List<MusicBook> list = new ArrayList<>();
        for (int i = 0; i < PAGE_LIST_SIZE; i++) {
            // For example, page 2 covers indices 6, 7 and 8. The bound check drops indices past
            // the end, so the last page may hold fewer than three books.
            int index = position * PAGE_LIST_SIZE + i;
            if (index <= mList.size() - 1)
                list.add(mList.get(index));
        }
        RecyclerView recyclerView = v.findViewById(R.id.recycler_view);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mActivity, RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        PractiseCollectListAdapter adapter = new PractiseCollectListAdapter(mActivity, list, position, mTotalPageCount);
        recyclerView.setAdapter(adapter);
        // The PagerAdapter contract requires the page to be added to the container here and
        // removed again in destroyItem.
        container.addView(v);
        return v;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        if (object instanceof View) {
            container.removeView((View) object);
        }
    }
}
