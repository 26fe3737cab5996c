/*
 * Binds MusicBook entries as rows showing book name, music name and a go button. Tapping go
 * requests audio recording and external storage permissions through RxPermissions. Once both are
 * granted it opens PlayActivity with the book as an extra; a refusal shows a toast instead. The
 * divider is hidden on the last row. The four-argument constructor, used by the pager adapter,
 * also records the page index and total page count.
 */
package com.lornelio.musician.adapter;

import android.Manifest;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.lornelio.musician.R;
import com.lornelio.musician.bean.MusicBook;
import com.lornelio.musician.devices.presenter.ConstantInfo;
import com.lornelio.musician.other.PlayActivity;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.functions.Consumer;

import java.util.List;

public class PractiseCollectListAdapter extends RecyclerView.Adapter<PractiseCollectListAdapter.Holder> {

    private final FragmentActivity mActivity;
    private final List<MusicBook> mList;
    private int mPageIndex;
    private int mTotalPageCount;
    private final String TAG = PractiseCollectListAdapter.class.getSimpleName();

    public PractiseCollectListAdapter(FragmentActivity activity, List<MusicBook> list) {
        mActivity = activity;
        mList = list;
    }

    public PractiseCollectListAdapter(FragmentActivity activity, List<MusicBook> list, int pageIndex, int totalPageCount) {
        mActivity = activity;
        mList = list;
        mPageIndex = pageIndex;
        mTotalPageCount = totalPageCount;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(mActivity).inflate(R.layout.item_practise_collect_list, parent, false);
        return new Holder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        MusicBook bean = mList.get(position);
        holder.tvName.setText(bean.getBookName());
        holder.tvSub.setText(bean.getMusicName());
        // The listener is set again on every bind so it captures this row's bean rather than one
        // from an earlier bind of the recycled holder.
        holder.tvGo.setOnClickListener(v -> {
            checkPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE, bean);
        });
        // Only the last row hides its divider. Other rows set it visible explicitly because a
        // recycled holder may have been the last row before.
        if (position == mList.size() - 1) {
            holder.line.setVisibility(View.GONE);
        } else {
            holder.line.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    public static class Holder extends RecyclerView.ViewHolder {

        View line;

        TextView tvGo;

        TextView tvName;

        TextView tvSub;

        public Holder(@NonNull View itemView) {
            super(itemView);
            tvName = itemView.findViewById(R.id.tv_name);
            tvSub = itemView.findViewById(R.id.tv_sub);
            tvGo = itemView.findViewById(R.id.tv_go);
            line = itemView.findViewById(R.id.line);
        }
    }

    /**
     * RxPermissions request emits a single Boolean that is true only when every requested
     * permission is granted.
     */
    private void checkPermissions(String permission, String otherPermission, MusicBook bean) {
        RxPermissions rxPermissions = new RxPermissions(mActivity);
        rxPermissions.request(permission, otherPermission).subscribe(new Consumer<Boolean>() {
            @Override
            public void accept(Boolean aBoolean) throws Exception {
                if (aBoolean) {
                    Intent intent = new Intent(mActivity, PlayActivity.class);
                    // The extra key "musicbook" is what the receiving screen must read. Passing
                    // the bean through putExtra requires MusicBook to be Serializable or
                    // Parcelable.
                    intent.putExtra("musicbook", bean);
                    mActivity.startActivity(intent);
                } else {
                    // Reached when either permission is denied; the toast asks the user to enable
                    // both in the phone's settings.
                    ConstantInfo.getInstance().showSafeToast(mActivity, "录音和存储权限被拒绝影响功能使用，请到手机设置开启权限");
                }
            }
        });
    }
}
