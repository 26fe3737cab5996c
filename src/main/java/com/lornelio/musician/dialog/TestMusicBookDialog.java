/*
 * Lets the user pick one entry from a list of named items, with a text box that filters the list
 * as it changes. The constructor's list is copied into listNew, which the adapter displays. Each
 * filter pass rebuilds listNew from mList in place and notifies the adapter, so the adapter's
 * reference stays valid. Tapping a row marks that item as selected, reports its name and id to the
 * callback, and dismisses.
 */
package com.lornelio.musician.dialog;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lornelio.musician.R;
import com.lornelio.musician.devices.dialog.BaseDialogFragment;
import com.lornelio.musician.ui.PickerView;
import com.lornelio.musician.utils.Window;

import java.util.ArrayList;
import java.util.List;

public class TestMusicBookDialog extends BaseDialogFragment {

    private TextView title;
    private EditText editText;
    private ImageView clear;
    private RecyclerView mRecyclerView;
    RelativeLayout rly;
    private TextView empty;
    ConstraintLayout conView;



    /**
     * Row model; the adapter sets isVisible directly on tap to show the selection icon, and these
     * are the same objects the caller passed in.
     */
    public static class DialogBean{
        int id;
        String name;
        boolean isVisible;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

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
     * type receives the tapped item's name and id receives its id.
     */
    public interface CallBack {
        void onCall(String type, int id);
    }

    public TestMusicBookDialog(){
    }


    /**
     * Full source list, replaced by the constructor's list without copying; filtering reads it but
     * never changes it.
     */
    private List<DialogBean> mList = new ArrayList<>();
    /**
     * Filtered list handed to the adapter; it is cleared and refilled rather than replaced, so the
     * adapter keeps pointing at the same instance.
     */
    ArrayList<DialogBean> listNew = new ArrayList<>();
    private TestMusicAdapter mLevelAdapter;
    private int mSelectedPosition = 0;
    private CallBack mCallBack;
    private ImageView tvCancel;
    private String mLevel;

    public TestMusicBookDialog(CallBack callBack, String level, List<DialogBean> list) {
        mCallBack = callBack;
        mLevel = level;
        mList = list;
    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        getDialog().requestWindowFeature(android.view.Window.FEATURE_NO_TITLE);
        View view = inflater.inflate(R.layout.dialog_testmusicbook, container, false);
        initView(view);
        initListener();
        return view;
    }


    private void initView(View view) {
        conView = view.findViewById(R.id.view);

        // rly is assigned inside the cast, then given a height of four fifths of
        // Window.getHeight(). Integer division runs first: 2000 gives 400*4 = 1600, and 1999 gives
        // 399*4 = 1596.
        ConstraintLayout.LayoutParams paramsLly = (ConstraintLayout.LayoutParams) (rly=view.findViewById(R.id.rly)).getLayoutParams();
        paramsLly.height = Window.getHeight()/5*4;
        rly.setLayoutParams(paramsLly);
        title = view.findViewById(R.id.tv_confirm);
        title.setText(mLevel);
        tvCancel = view.findViewById(R.id.tv_cancel);
        editText = view.findViewById(R.id.search);
        clear = view.findViewById(R.id.mv2);
        mRecyclerView = view.findViewById(R.id.rv);
        empty = view.findViewById(R.id.empty);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        // Clearing first stops listNew from collecting duplicates if the view is created again.
        listNew.clear();
        listNew.addAll(mList);
        mLevelAdapter = new TestMusicAdapter(getActivity(), listNew);
        mRecyclerView.setAdapter(mLevelAdapter);
        // With an empty source list the empty label shows and no text watcher is added, so typing
        // never filters.
        empty.setVisibility(mList.size() > 0 ? View.GONE : View.VISIBLE);
        if (mList.size() > 0) {
            editText.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    if (s.toString().trim().length() > 0) {
                        clear.setVisibility(View.VISIBLE);
                    } else {
                        clear.setVisibility(View.GONE);
                    }
                    // Filtering is a case-sensitive substring match on the trimmed text; an empty
                    // query matches every name, which restores the full list.
                    String yyy = editText.getText().toString().trim();
                    listNew.clear();
                    for (DialogBean item : mList) {
                        if (item.getName().contains(yyy)) {
                            listNew.add(item);
                        }
                    }
                    // The list and the empty label swap visibility, so a query with no matches
                    // shows only the label.
                    if (listNew.size() > 0) {
                        mRecyclerView.setVisibility(View.VISIBLE);
                        empty.setVisibility(View.GONE);
                    } else {
                        mRecyclerView.setVisibility(View.GONE);
                        empty.setVisibility(View.VISIBLE);
                    }
                    mLevelAdapter.notifyDataSetChanged();

                }
            });
        }

        // When a watcher exists, setText("") already refills the list through it; the explicit
        // refill also covers the case where no watcher was added.
        clear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                editText.setText("");
                listNew.clear();
                listNew.addAll(mList);
                mLevelAdapter.notifyDataSetChanged();
            }
        });

    }


    private void initListener() {
        tvCancel.setOnClickListener(v -> {
            dismiss();
        });

    }



    /**
     * An inner, non-static class, so row taps can reach the dialog's callback, mLevelAdapter and
     * dismiss. Its mList is the dialog's listNew, not the dialog's full mList.
     */
    public class TestMusicAdapter extends RecyclerView.Adapter<TestMusicAdapter.Holder> {

        private final List<DialogBean> mList;
        private final FragmentActivity mActivity;

        public TestMusicAdapter(FragmentActivity activity, List<DialogBean> list) {
            mActivity = activity;
            mList = list;
        }

        @NonNull
        @Override
        public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(mActivity).inflate(R.layout.item_testmusic_dialog, parent, false);
            Holder holder = new Holder(view);
            return holder;
        }

        @Override
        public void onBindViewHolder(@NonNull Holder holder, int position) {
            // Holders are reused, so the inner view is set visible again on every bind.
            holder.view.setVisibility(View.VISIBLE);
            DialogBean rollPoint = mList.get(position);
            holder.tvName.setText(rollPoint.getName());
            holder.ivIcon.setVisibility(rollPoint.isVisible?View.VISIBLE:View.GONE);
            // Clears the flag on every item in the shown list, sets it on the tapped one, and
            // redraws. position is the value captured at bind time. Items hidden by the current
            // filter keep whatever flag they had.
            holder.itemView.setOnClickListener(v -> {
                for (int i = 0; i < mList.size(); i++) {
                    mList.get(i).setVisible(false);
                }
                mList.get(position).setVisible(true);
                mLevelAdapter.notifyDataSetChanged();
                if (mCallBack != null) {
                    mCallBack.onCall(mList.get(position).getName(),mList.get(position).getId());
                }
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
            View view;

            public Holder(View view) {
                super(view);
                tvName = view.findViewById(R.id.tv);
                ivIcon = view.findViewById(R.id.mvSelect);
                this.view = view.findViewById(R.id.view);

            }
        }
    }

    /**
     * Adapts a plain string to PickerView.PickerItem; getText returns value unchanged, including
     * null.
     */
    class ItemText implements PickerView.PickerItem {
        public String value;

        public ItemText() {
        }

        @Override
        public String getText() {
            return this.value;
        }
    }
}
