/*
 * Shows a list of SharePersonBean rows and lets the user rename or delete a row through a dialog.
 * Both actions send their request through NetUtils with this adapter as the callback, so onSuccess
 * and onFail handle replies for either action in the same way. On success the adapter leaves its
 * own list unchanged. It shows a toast and asks the weakly held Callback to reload, so the owner
 * must refresh the list and notify the adapter.
 */
package com.lornelio.musician.adapter;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.lornelio.musician.R;
import com.lornelio.musician.bean.SharePersonBean;
import com.lornelio.musician.dialog.DeleteSharePersonDialog;
import com.lornelio.musician.dialog.EditSharePersonDialog;
import com.lornelio.musician.splash.ResponseCommon;
import com.lornelio.musician.ui.AvatarView;
import com.lornelio.musician.utils.MyDateUtils;
import com.lornelio.musician.utils.NetUtils;
import com.lornelio.musician.utils.ToastUtils;

import java.lang.ref.WeakReference;
import java.util.List;

public class SharePersonAdapter extends RecyclerView.Adapter<SharePersonAdapter.Holder> implements NetUtils.NetCallback {

    
    /**
     * Used to inflate rows, to show dialogs through its support FragmentManager and to post
     * network results onto the main thread.
     */
    private final FragmentActivity mActivity;
    /**
     * The caller's list is kept by reference. Binding and getItemCount read it directly, so the
     * owner must call a notify method after changing it.
     */
    private final List<SharePersonBean> mList;
    private final String TAG = "SharePersonAdapter";
    /**
     * Held weakly so the adapter never keeps its owner alive. If the owner has been collected, a
     * successful call still shows its toast but triggers no reload.
     */
    private WeakReference<Callback> mCallback;

    public SharePersonAdapter(FragmentActivity activity, List<SharePersonBean> list, Callback callback) {
        mActivity = activity;
        mList = list;
        mCallback = new WeakReference<>(callback);
    }

    /**
     * The owner implements this to refetch the share list after an edit or a delete succeeds here.
     */
    public interface Callback {
        void onDataChanged();
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mActivity).inflate(R.layout.item_share_person_list, parent, false);
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        // The bean is captured by the click lambdas below. Each bind replaces both listeners, so a
        // recycled holder acts on the row it now shows.
        SharePersonBean vo = mList.get(position);
        holder.tvName.setText(vo.name);
        holder.tvPhone.setText(vo.getPhone());
        holder.tvAddTime.setText(MyDateUtils.getDayTimeStr(vo.getCreateTime()));
        holder.ivAvatar.loadFromUrl(vo.getAvatar());
        holder.tvEdit.setOnClickListener(view -> {
            // The dialog returns both phone and name, but only the bean's id and the new name go
            // into the request body. The phone is only logged.
            new EditSharePersonDialog((phone, name) -> {
                Log.e(TAG, "信息：" + name + " " + phone);
                JSONObject jsonObject = new JSONObject();
                try {
                    jsonObject.put("id", vo.getId());
                    jsonObject.put("name", name);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // The PUT goes to the base shares path, with the id carried in the JSON body
                // rather than in the URL as the delete does.
                NetUtils.putData("/api/device/shares/", jsonObject, SharePersonAdapter.this);
            }, EditSharePersonDialog.DialogType.EDIT, vo).show(mActivity.getSupportFragmentManager(), "编辑共享人");
        });
        holder.tvDelete.setOnClickListener(view -> {
            // The delete request is sent only when the dialog fires its confirm callback. The row
            // id is appended to the path.
            new DeleteSharePersonDialog(() -> NetUtils.deleteData("/api/device/shares/" + vo.getId(),
                    SharePersonAdapter.this)).show(mActivity.getSupportFragmentManager(), "删除人");
        });
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    /**
     * Caches the view lookups for one row so binding does no findViewById calls.
     */
    static class Holder extends RecyclerView.ViewHolder {

        private final TextView tvName;
        private final TextView tvPhone;
        private final TextView tvAddTime;
        private final TextView tvEdit;
        private final TextView tvDelete;
        private final AvatarView ivAvatar;

        public Holder(@NonNull View view) {
            super(view);
            tvName = view.findViewById(R.id.tv_name);
            tvPhone = view.findViewById(R.id.tv_phone);
            tvAddTime = view.findViewById(R.id.tv_add_time);
            tvEdit = view.findViewById(R.id.tv_edit);
            tvDelete = view.findViewById(R.id.tv_delete);
            ivAvatar = view.findViewById(R.id.iv_avatar);
        }
    }

    @Override
    public void onSuccess(ResponseCommon response) {
        // A reply can arrive after the screen is gone. In that case nothing is shown and the owner
        // is not told.
        if (mActivity == null || mActivity.isDestroyed() || mActivity.isFinishing()) return;
        // Posting to the UI thread lets the toast and the owner's reload run on the main thread,
        // whichever thread NetUtils calls back on.
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ToastUtils.show("操作成功");
                if (mCallback.get()!=null)mCallback.get().onDataChanged();
            }
        });
    }

    @Override
    public void onFail(int code, String message) {
        // Uses the same lifecycle guard as onSuccess. A failure only shows a retry toast and never
        // triggers a reload.
        if (mActivity == null || mActivity.isFinishing() || mActivity.isDestroyed()) return;
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ToastUtils.show("操作失败，请重试");
            }
        });
    }
}
