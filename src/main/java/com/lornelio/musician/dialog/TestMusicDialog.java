/*
 * Shows a titled list of named choices in a dialog and reports the name of the tapped choice
 * through CallBack. The constructor stores the callback, title and list. onCreateView inflates the
 * layout, then initView binds the title, the list adapter and the empty-state view, and
 * initListener wires the close image. The inner adapter shares the dialog's list: on a tap it
 * marks only the tapped bean as ticked, calls back and dismisses. DialogBean pairs each name with
 * its tick flag.
 */
package com.lornelio.musician.dialog;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lornelio.musician.R;
import com.lornelio.musician.devices.dialog.BaseDialogFragment;
import com.lornelio.musician.ui.PickerView;

import java.util.ArrayList;
import java.util.List;

public class TestMusicDialog extends BaseDialogFragment {

    /**
     * Starts as an empty list, so a dialog built with the no-argument constructor shows the
     * empty-state view; its callback and title stay null in that case.
     */
    private List<DialogBean> mList = new ArrayList<>();
    private TextView title;
    private TextView empty;
    private ImageView tvCancel;
    private RecyclerView mRecyclerView;
    private TestMusicAdapter mLevelAdapter;
    private int mSelectedPosition = 0;
    private CallBack mCallBack;
    private String mLevel;

    public TestMusicDialog() {
    }

    @SuppressLint("ValidFragment")
    public TestMusicDialog(CallBack callBack, String level, List<DialogBean> mPopularBeans) {
        this.mCallBack = callBack;
        this.mLevel = level;
        this.mList = mPopularBeans;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Asks for a window without a title bar; this has to happen before the dialog's content is
        // set, which is why it is done here.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = inflater.inflate(R.layout.dialog_testmusicl, container, false);
        initView(view);
        initListener();
        return view;
    }

    private void initView(View view) {
        empty = view.findViewById(R.id.empty);
        title = view.findViewById(R.id.tv_confirm);
        title.setText(mLevel);
        tvCancel = view.findViewById(R.id.tv_cancel);
        mRecyclerView = view.findViewById(R.id.rv);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        mLevelAdapter = new TestMusicAdapter(getActivity(), mList);
        mRecyclerView.setAdapter(mLevelAdapter);
        // The empty-state view follows the list size: a list of 0 shows it, and a list of 3 hides
        // it.
        empty.setVisibility(mList.size() > 0 ? View.GONE : View.VISIBLE);
    }

    private void initListener() {
        tvCancel.setOnClickListener(v -> {
            dismiss();
        });
    }

    public class TestMusicAdapter extends RecyclerView.Adapter<TestMusicAdapter.Holder> {
        /**
         * This is the same list object as the dialog's mList, so flags set here are seen by the
         * dialog and by its caller.
         */
        private final List<DialogBean> mList;
        private final FragmentActivity mActivity;

        public TestMusicAdapter(FragmentActivity activity, List<DialogBean> dialogBean) {
            this.mActivity = activity;
            this.mList = dialogBean;
        }

        @NonNull
        @Override
        public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(mActivity).inflate(R.layout.item_testmusic_dialog, parent, false);
            return new TestMusicAdapter.Holder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull Holder holder, int position) {
            DialogBean mPopularBean = mList.get(position);
            holder.tvName.setText(mPopularBean.getName());
            // The tick icon follows each bean's isVisible flag, so a bean the caller flagged
            // before showing the dialog appears pre-selected.
            holder.ivIcon.setVisibility(mPopularBean.isVisible ? View.VISIBLE : View.GONE);
            holder.itemView.setOnClickListener(v -> {
                // Every flag is cleared and then the tapped one is set, so exactly one bean stays
                // ticked. With three beans and a tap on index 1, the flags become false, true,
                // false.
                for (int i = 0; i < mList.size(); i++) {
                    mList.get(i).setVisible(false);
                }
                mList.get(position).setVisible(true);
                // Rebinds all rows so the old tick disappears. The callback is optional, and the
                // dialog closes straight after.
                mLevelAdapter.notifyDataSetChanged();
                if (mCallBack != null)
                    mCallBack.onCall(mList.get(position).getName());
                dismiss();
            });
        }

        @Override
        public int getItemCount() {
            return mList.size();
        }

        class Holder extends RecyclerView.ViewHolder {
            TextView tvName;
            ImageView ivIcon;

            public Holder(View itemView) {
                super(itemView);
                tvName = itemView.findViewById(R.id.tv);
                ivIcon = itemView.findViewById(R.id.mvSelect);
            }
        }
    }

    public interface CallBack {
        void onCall(String name);
    }

    public static class DialogBean {
        String name;
        boolean isVisible;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public boolean isVisible() {
            return isVisible;
        }

        public void setVisible(boolean visible) {
            isVisible = visible;
        }
    }

    /**
     * Adapts a plain string to PickerView.PickerItem; getText returns value unchanged, which is
     * null until it is set.
     */
    class ItemText implements PickerView.PickerItem {

        public String value;

        @Override
        public String getText() {
            return value;
        }

    }
}
