/*
 * Lists the pieces of a practice book; tapping a name opens playback, and an icon marks the piece
 * as a favourite. A name tap first requests recording and storage permissions through
 * RxPermissions, and PlayActivity starts with the MusicBook only when both are granted. The
 * favourite icon sends DELETE or PUT for the piece's path and updates the bean's flag on the UI
 * thread when the call succeeds. The activity is held weakly so pending callbacks do not keep it
 * alive.
 */
package com.lornelio.musician.adapter;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.lornelio.musician.R;
import com.lornelio.musician.bean.MusicBook;
import com.lornelio.musician.devices.presenter.ConstantInfo;
import com.lornelio.musician.other.PlayActivity;
import com.lornelio.musician.splash.ResponseCommon;
import com.lornelio.musician.utils.NetUtils;
import com.lornelio.musician.utils.ToastUtils;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.functions.Consumer;

import java.lang.ref.WeakReference;
import java.util.List;

public class PracticeDetailContentsAdapter extends RecyclerView.Adapter<PracticeDetailContentsAdapter.Holder>{
    private static final String TAG = PracticeDetailContentsAdapter.class.getSimpleName();
    private final WeakReference<FragmentActivity> mActivity;
    private final List<MusicBook> mList;

    public PracticeDetailContentsAdapter(FragmentActivity activity, List<MusicBook> list) {

        mActivity = new WeakReference<>(activity);
        mList = list;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View v = LayoutInflater.from(mActivity.get()).inflate(R.layout.item_contents, parent, false);
        return new Holder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        final MusicBook bean = mList.get(position);
        holder.tvName.setText(bean.getMusicName());
        // The listener captures this row's MusicBook, so a tap acts on the bean bound at that
        // moment.
        holder.tvName.setOnClickListener(v -> {
            checkPermissions(Manifest.permission.RECORD_AUDIO,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE, bean);
        });
        // isCollection 1 means the piece is already a favourite, shown as the selected state.
        holder.ivCollect.setSelected(bean.getIsCollection() == 1);
        holder.ivCollect.setOnClickListener(v -> {
            // The icon flips at once, before the request returns, while the bean's flag changes
            // only in the success callback. Until that callback runs, the next tap still decides
            // by the old flag.
            if (bean.getIsCollection() == 1) {
                holder.ivCollect.setSelected(false);
                NetUtils.deleteData("/api/practise/music/" + bean.getId(), new NetUtils.NetCallback() {
                    @Override
                    public void onSuccess(ResponseCommon res) {
                        // The flag update and toast are posted to the UI thread through the
                        // activity, and skipped once the weak reference is cleared.
                        if (mActivity.get() != null)
                            mActivity.get().runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    bean.setIsCollection(0);
                                    ToastUtils.show("取消成功");
                                }
                            });
                    }

                    @Override
                    public void onFail(int statuCode, String res) {
                        // A failed request only writes a log line, and the bean keeps its old
                        // flag.
                        Log.e(TAG, "取消收藏失败");
                    }
                });
            } else {
                holder.ivCollect.setSelected(true);
                // Adding a favourite uses PUT on the same path with a null body.
                NetUtils.putData("/api/practise/music/" + bean.getId(), null, new NetUtils.NetCallback() {
                    @Override
                    public void onSuccess(ResponseCommon res) {
                        if (mActivity.get() != null)
                            mActivity.get().runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    bean.setIsCollection(1);
                                    ToastUtils.show("收藏成功");
                                }
                            });
                    }

                    @Override
                    public void onFail(int statuCode, String res) {
                        Log.e(TAG, "收藏失败");
                    }
                });
            }

        });

    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    @SuppressLint("CheckResult")
    private void checkPermissions(String p0, String p1, MusicBook bean) {
        RxPermissions rxPermissions = new RxPermissions(mActivity.get());
        // request emits one Boolean, true only when every requested permission is granted. The
        // returned subscription is not kept, hence the CheckResult suppression.
        rxPermissions.request(p0,p1).subscribe(new Consumer<Boolean>() {
            @Override
            public void accept(Boolean aBoolean) throws Exception {
                if (aBoolean) {
                    Intent intent = new Intent(mActivity.get(), PlayActivity.class);
                    intent.putExtra("musicbook", bean);
                    mActivity.get().startActivity(intent);
                } else {
                    // On denial, a toast asks the user to enable recording and storage permissions
                    // in system settings.
                    ConstantInfo.getInstance().showSafeToast(mActivity.get(), "录音和存储权限被拒绝影响功能使用，请到手机设置开启权限");
                }
            }
        });
    }

    static class Holder extends RecyclerView.ViewHolder{
        TextView tvName;
        ImageView ivCollect;
        public Holder(@NonNull View itemView) {
            super(itemView);
            tvName=itemView.findViewById(R.id.tv_name);
            ivCollect=itemView.findViewById(R.id.iv_collect);
        }
    }
}
