/*
 * Shows mixed search results in one list. A bean with book id 0 is drawn as a book entry, with a
 * cover image and name; any other bean is drawn as a piece, with piece name, book name and a go
 * button. In both forms the search word is coloured green via StringUtils.setColor. Tapping a book
 * entry opens PracticeDetailSearchActivity with the bean. Tapping go builds a MusicBook from the
 * bean, takes its book type from the stored "type" setting, requests record-audio and storage
 * permission, and opens PlayActivity only if both are granted.
 */
package com.lornelio.musician.adapter;

import static android.Manifest.permission.RECORD_AUDIO;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;

import android.content.Intent;
import android.text.SpannableStringBuilder;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.lornelio.musician.R;
import com.lornelio.musician.bean.MusicBook;
import com.lornelio.musician.bean.SearchAllBean;
import com.lornelio.musician.devices.presenter.ConstantInfo;
import com.lornelio.musician.other.PlayActivity;
import com.lornelio.musician.other.PracticeDetailSearchActivity;
import com.lornelio.musician.utils.SharedPUtil;
import com.lornelio.musician.utils.StringUtils;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.functions.Consumer;

import java.util.List;

public class SearchAllAdapter extends RecyclerView.Adapter<SearchAllAdapter.Holder> {
    private final FragmentActivity mActivity;
    private final List<SearchAllBean> mList;
    private final String TAG = "SearchAllAdapter";
    private static int type;
    /**
     * Text to highlight, passed unchanged to StringUtils.setColor for each row.
     */
    private String word;

    public SearchAllAdapter(FragmentActivity activity, List<SearchAllBean> list, String word) {
        mActivity = activity;
        mList = list;

        this.type = type;
        this.word = word;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(mActivity).inflate(R.layout.item_search_book_list, parent, false);

        Holder holder = new Holder(inflate);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        // Book id 0 selects the book-entry form. Holders are recycled, so each branch sets all
        // five switchable views and its own click handling; a recycled holder may come from the
        // other form.
        if (mList.get(position).getBookId() == 0) {
            holder.mv.setVisibility(View.VISIBLE);
            holder.tvGo.setVisibility(View.GONE);
            holder.tvZj.setVisibility(View.VISIBLE);
            holder.tvName.setVisibility(View.GONE);
            holder.tvSub.setVisibility(View.GONE);

            // Padding values are raw pixels, not dp, so the real inset varies with screen density.
            holder.tvZj.setPadding(36, 0, 195, 0);
            SearchAllBean bean = mList.get(position);
            SpannableStringBuilder text = StringUtils.setColor(bean.getName(), word, mActivity.getResources().getColor(R.color.text_green));
            holder.tvZj.setText(text);
            // Glide loads the cover asynchronously into mv, and the request is tied to the
            // activity's lifecycle.
            Glide.with(mActivity).asBitmap().load(bean.getPictrue()).into(holder.mv);
            // Only the last row hides its divider; with 4 results, position 3 has none.
            if (position == mList.size() - 1) {
                holder.line.setVisibility(View.GONE);
            } else {
                holder.line.setVisibility(View.VISIBLE);
            }
            // A book entry responds to taps on the whole row.
            holder.itemView.setOnClickListener(v -> {
                Intent intent = new Intent(mActivity, PracticeDetailSearchActivity.class);
                intent.putExtra("bookinfo", bean);
                mActivity.startActivity(intent);
            });
        } else {
            holder.mv.setVisibility(View.GONE);
            holder.tvGo.setVisibility(View.VISIBLE);
            holder.tvName.setVisibility(View.VISIBLE);
            holder.tvSub.setVisibility(View.VISIBLE);
            holder.tvZj.setVisibility(View.GONE);
            // Clears a row listener left by an earlier book-entry binding, so a piece row reacts
            // only through its go button.
            holder.itemView.setOnClickListener(null);


            holder.tvName.setPadding(69, 0, 195, 0);
            holder.tvSub.setPadding(69, 0, 195, 0);


            SearchAllBean bean = mList.get(position);
            holder.tvSub.setText(bean.getBookName());
            SpannableStringBuilder text = StringUtils.setColor(bean.getMusicName(), word, mActivity.getResources().getColor(R.color.text_green));
            holder.tvName.setText(text);


            // The MusicBook is built when tapped, not at bind time, from the bean captured here.
            holder.tvGo.setOnClickListener(v -> {
                MusicBook bean1 = new MusicBook();
                bean1.setIsCollection(bean.getIsCollection());
                bean1.setBookId(bean.getBookId());
                bean1.setBookName(bean.getBookName());
                bean1.setMusicName(bean.getMusicName());
                bean1.setId(bean.getId());
                bean1.setMusicPdf(bean.getMusicPdf());
                bean1.setMusicMid(bean.getMusicMid());

                // A stored 100, which is also the default when nothing is stored, gives book type
                // 1. Both 200 and any other value give 4; a stored 300 also gives 4.
                int type = SharedPUtil.getInt("type", 100);
                if (type == 100) {
                    bean1.setBookType(1);
                } else if (type == 200) {
                    bean1.setBookType(4);
                } else {
                    bean1.setBookType(4);
                }
                checkPermissions(RECORD_AUDIO, WRITE_EXTERNAL_STORAGE, bean1);

            });
            if (position == mList.size() - 1) {
                holder.line.setVisibility(View.GONE);
            } else {
                holder.line.setVisibility(View.VISIBLE);
            }
        }

    }

    @Override
    public int getItemCount() {
        return mList.size();
    }


    /**
     * Requests both permissions together. RxPermissions emits true only when every requested
     * permission is granted, and only then does PlayActivity start with the MusicBook. A denial
     * shows a toast instead.
     */
    private void checkPermissions(String permission1, String permission2, MusicBook bean) {
        RxPermissions rxPermissions = new RxPermissions(mActivity);
        rxPermissions
                .request(permission1, permission2)
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean aBoolean) throws Exception {
                        if (aBoolean) {
                            // 用户已经同意该权限
                            Intent intent = new Intent(mActivity, PlayActivity.class);
                            intent.putExtra("musicbook", bean);
                            mActivity.startActivity(intent);
                        } else {
                            // 用户拒绝了该权限
                            ConstantInfo.getInstance().showSafeToast(mActivity, "录音和存储权限被拒绝影响功能使用，请到手机设置开启权限");
                        }
                    }
                });
    }

    /**
     * Holds the views of the one row layout that both result forms switch between.
     */
    public static class Holder extends RecyclerView.ViewHolder {

        TextView tvName;
        TextView tvSub;
        TextView tvGo;
        View line;
        TextView tvZj;
        ImageView mv;

        public Holder(@NonNull View itemView) {
            super(itemView);
            tvName = itemView.findViewById(R.id.tv_name);
            tvSub = itemView.findViewById(R.id.tv_sub);
            tvGo = itemView.findViewById(R.id.tv_go);
            line = itemView.findViewById(R.id.line);
            tvZj = itemView.findViewById(R.id.tv_zj);
            mv = itemView.findViewById(R.id.mv);
        }
    }
}
