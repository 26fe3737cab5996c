/*
 * Walks the user through setting up a mock exam: pick an examining unit, then a grade, then up to
 * five pieces in order, and finally either start the exam or go to payment. onCreate reads the
 * instrument code and the remaining times from the intent and fetches the unit names. Choosing a
 * unit fetches its grades, and choosing a grade fetches the piece catalogue for that grade, unit
 * and instrument. Each piece slot's dialog offers the catalogue minus the pieces in earlier slots,
 * and every pick resets all later slots to the placeholder text. Network replies land in DwList,
 * gradeList and musicBookListAll, which later clicks read.
 */
package com.lornelio.musician.simulated;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.lornelio.musician.R;
import com.lornelio.musician.bean.MusicBook;
import com.lornelio.musician.bean.TestKjBean;
import com.lornelio.musician.devices.activity.BaseActivity;
import com.lornelio.musician.dialog.TestMusicBookDialog;
import com.lornelio.musician.dialog.TestMusicDialog;
import com.lornelio.musician.splash.ResponseCommon;
import com.lornelio.musician.utils.NetUtils;
import com.lornelio.musician.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class TestMusicActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView back;

    @BindView(R.id.tv_title_bar)
    TextView title;
    @BindView(R.id.tv1)
    TextView tv1;
    @BindView(R.id.tv2)
    TextView tv2;
    @BindView(R.id.tv3)
    TextView tv3;
    @BindView(R.id.tv4)
    TextView tv4;
    @BindView(R.id.tv5)
    TextView tv5;
    @BindView(R.id.tv7)
    TextView tv7;
    @BindView(R.id.tv8)
    TextView tv8;
    @BindView(R.id.next)
    TextView next;
    @BindView(R.id.tv_type)
    TextView type;

    /**
     * id1..id5 hold the ids returned by the piece dialog for slots tv1..tv5. A reset changes only
     * the slot text, not its id, but the next button reads an id only when its slot text is not
     * the placeholder, so a leftover id is never sent.
     */
    private int id1;
    private int id2;
    private int id3;
    private int id4;
    private int id5;
    /**
     * Unit names from /api/mock/exam/co/, replaced whole on success. Until that reply arrives the
     * list is empty, and the unit dialog opens with no entries.
     */
    List<String> DwList = new ArrayList<>();
    /**
     * Scratch list, rebuilt from musicBookListAll on every piece-slot click and then trimmed of
     * pieces already in earlier slots.
     */
    List<MusicBook> musicBookList = new ArrayList<>();
    /**
     * Full piece catalogue for the current grade, unit and instrument, replaced by getMusicData on
     * success.
     */
    List<MusicBook> musicBookListAll = new ArrayList<>();
    /**
     * Instrument code from the intent, defaulting to 2. The code only ever tests whether it equals
     * 2.
     */
    private int typeStr;

    /**
     * Taken from the intent with a default of 0. A positive value sends the next button to
     * TestStartActivity; zero or less sends it to TestOrderPayActivity.
     */
    private int times;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set before super.onCreate, and the bound views type and title are used as
        // soon as it returns.
        setContentView(R.layout.activity_testmusic);

        super.onCreate(savedInstanceState);
        typeStr = getIntent().getIntExtra("type", 2);
        times = getIntent().getIntExtra("times", 0);
        // Code 2 shows the first instrument label; any other value shows the second.
        if (typeStr == 2) {
            type.setText("钢琴");
        } else {
            type.setText("古筝");
        }
        // The request is asynchronous, so a tap on the unit row straight after opening may still
        // see an empty DwList.
        initData();
        title.setText("模拟考试");
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * Requests the unit names for the instrument code; for example, typeStr 2 requests
     * /api/mock/exam/co/2. The reply data is parsed as a JSON array of strings. Failures are
     * ignored, so DwList keeps its previous contents.
     */
    private void initData() {
        NetUtils.getFormData("/api/mock/exam/co/" + typeStr, new NetUtils.NetCallback() {
            @Override
            public void onSuccess(ResponseCommon response) {
                String data = response.getData();
                DwList = JSONObject.parseArray(data, String.class);
            }

            @Override
            public void onFail(int code, String msg) {

            }
        });

    }

    /**
     * Grades for the chosen unit, filled by the unit dialog's callback. Each MusicBook entry
     * supplies a grade name (getGrade) and its gradeId, which later lookups match by name.
     */
    private List<MusicBook> gradeList = new ArrayList<>();

    /**
     * Each row enforces the selection order by returning early while the row before it still shows
     * the placeholder: the grade needs a unit, piece 1 needs a grade, and piece n needs piece n-1.
     */
    @OnClick({R.id.music1, R.id.music2, R.id.music3, R.id.music4, R.id.music5, R.id.music7, R.id.music8, R.id.next})
    public void onClick(View view) {
        if (view.getId() == R.id.music7) {
            // Builds one option per unit name with the flag off, then turns on setVisible for the
            // option whose name equals the current tv7 text.
            List<TestMusicDialog.DialogBean> list = new ArrayList<>();
            for (int i = 0; i < DwList.size(); i++) {
                TestMusicDialog.DialogBean bean = new TestMusicDialog.DialogBean();
                bean.setVisible(false);
                bean.setName(DwList.get(i));
                list.add(bean);
            }
            for (int i = 0; i < list.size(); i++) {
                if (tv7.getText().toString().trim().equals(list.get(i).getName().trim())) {
                    list.get(i).setVisible(true);
                }
            }
            // A new unit invalidates the grade and every piece, so all of them go back to the
            // placeholder and the dim colour before the grades are refetched.
            new TestMusicDialog(s -> {
                tv7.setText(s);
                tv7.setTextColor(getResources().getColor(R.color.color_F4F4F4));
                tv8.setTextColor(getResources().getColor(R.color.color_86898b));
                tv1.setTextColor(getResources().getColor(R.color.color_86898b));
                tv2.setTextColor(getResources().getColor(R.color.color_86898b));
                tv3.setTextColor(getResources().getColor(R.color.color_86898b));
                tv4.setTextColor(getResources().getColor(R.color.color_86898b));
                tv5.setTextColor(getResources().getColor(R.color.color_86898b));
                tv8.setText("请选择");
                tv1.setText("请选择");
                tv2.setText("请选择");
                tv3.setText("请选择");
                tv4.setText("请选择");
                tv5.setText("请选择");
                // The grade URL uses the trimmed unit name just written to tv7 as its last path
                // segment. gradeList is replaced only on success, so the grade dialog shows
                // whatever the list holds at the moment the row is clicked.
                NetUtils.getFormData("/api/mock/exam/grades/" + tv7.getText().toString().trim(), new NetUtils.NetCallback() {
                    @Override
                    public void onSuccess(ResponseCommon response) {
                        String data = response.getData();
                        gradeList = JSONObject.parseArray(data, MusicBook.class);
                    }

                    @Override
                    public void onFail(int code, String msg) {

                    }
                });
            }, "考级单位选择", list).show(getSupportFragmentManager(), "考级单位选择");
        } else if (view.getId() == R.id.music8) {
            if (tv7.getText().toString().trim().equals("请选择")) {
                return;
            }
            List<TestMusicDialog.DialogBean> list = new ArrayList<>();
            // Grade options are labelled with getGrade() of each gradeList entry, flagged the same
            // way as the unit options.
            for (int i = 0; i < gradeList.size(); i++) {
                TestMusicDialog.DialogBean bean = new TestMusicDialog.DialogBean();
                bean.setVisible(false);
                bean.setName(gradeList.get(i).getGrade());
                list.add(bean);
            }
            for (int i = 0; i < list.size(); i++) {
                if (tv8.getText().toString().trim().equals(list.get(i).getName().trim())) {
                    list.get(i).setVisible(true);
                }
            }
            // tv8 must be set before getMusicData runs, because that method reads tv8 to find the
            // gradeId for the catalogue request.
            new TestMusicDialog(s -> {
                tv8.setText(s);
                tv8.setTextColor(getResources().getColor(R.color.color_F4F4F4));
                tv1.setTextColor(getResources().getColor(R.color.color_86898b));
                tv2.setTextColor(getResources().getColor(R.color.color_86898b));
                tv3.setTextColor(getResources().getColor(R.color.color_86898b));
                tv4.setTextColor(getResources().getColor(R.color.color_86898b));
                tv5.setTextColor(getResources().getColor(R.color.color_86898b));
                tv1.setText("请选择");
                tv2.setText("请选择");
                tv3.setText("请选择");
                tv4.setText("请选择");
                tv5.setText("请选择");
                getMusicData();
            }, "等级选择", list).show(getSupportFragmentManager(), "等级选择");
        } else if (view.getId() == R.id.music1) {
            if (tv8.getText().toString().trim().equals("请选择")) {
                return;
            }
            // Slot 1 has no earlier picks, so it offers the whole catalogue.
            musicBookList.clear();
            musicBookList.addAll(musicBookListAll);
            List<TestMusicBookDialog.DialogBean> list = new ArrayList<>();
            for (int i = 0; i < musicBookList.size(); i++) {
                TestMusicBookDialog.DialogBean bean = new TestMusicBookDialog.DialogBean();
                bean.setVisible(false);
                bean.setName(musicBookList.get(i).getMusicName());
                bean.setId(musicBookList.get(i).getId());
                list.add(bean);
            }
            for (int i = 0; i < list.size(); i++) {
                if (tv1.getText().toString().trim().equals(list.get(i).getName().trim())) {
                    list.get(i).setVisible(true);
                }
            }
            // The piece dialog's callback returns both the name and the id; the id is kept in id1.
            // Later slots are reset because their options were built without the new first pick.
            new TestMusicBookDialog((s, id) -> {
                id1 = id;
                tv1.setText(s);
                tv1.setTextColor(getResources().getColor(R.color.color_F4F4F4));
                tv2.setTextColor(getResources().getColor(R.color.color_86898b));
                tv3.setTextColor(getResources().getColor(R.color.color_86898b));
                tv4.setTextColor(getResources().getColor(R.color.color_86898b));
                tv5.setTextColor(getResources().getColor(R.color.color_86898b));
                tv2.setText("请选择");
                tv3.setText("请选择");
                tv4.setText("请选择");
                tv5.setText("请选择");
            }, "曲目选择", list).show(getSupportFragmentManager(), "曲目一");
        } else if (view.getId() == R.id.music2) {
            if (tv1.getText().toString().trim().equals("请选择")) {
                return;
            }
            musicBookList.clear();
            musicBookList.addAll(musicBookListAll);
            // Leave out pieces already picked in earlier slots
            for (MusicBook m : musicBookList) {
                // Only the first entry whose name matches is removed. The break is also required
                // because removing from the list while a for-each loop keeps iterating would throw
                // ConcurrentModificationException.
                if (m.getMusicName().trim().equals(tv1.getText().toString().trim())) {
                    musicBookList.remove(m);
                    break;
                }
            }
            List<TestMusicBookDialog.DialogBean> list = new ArrayList<>();
            for (int i = 0; i < musicBookList.size(); i++) {
                TestMusicBookDialog.DialogBean bean = new TestMusicBookDialog.DialogBean();
                bean.setVisible(false);
                bean.setName(musicBookList.get(i).getMusicName());
                bean.setId(musicBookList.get(i).getId());
                list.add(bean);
            }
            for (int i = 0; i < list.size(); i++) {
                if (tv2.getText().toString().trim().equals(list.get(i).getName().trim())) {
                    list.get(i).setVisible(true);
                }
            }
            new TestMusicBookDialog((s, id) -> {
                id2 = id;
                tv2.setText(s);
                tv2.setTextColor(getResources().getColor(R.color.color_F4F4F4));
                tv3.setTextColor(getResources().getColor(R.color.color_86898b));
                tv4.setTextColor(getResources().getColor(R.color.color_86898b));
                tv5.setTextColor(getResources().getColor(R.color.color_86898b));
                tv3.setText("请选择");
                tv4.setText("请选择");
                tv5.setText("请选择");
            }, "曲目选择", list).show(getSupportFragmentManager(), "曲目一");
        } else if (view.getId() == R.id.music3) {
            if (tv2.getText().toString().trim().equals("请选择")) {
                return;
            }
            musicBookList.clear();
            musicBookList.addAll(musicBookListAll);
            // Removes the slot 2 name, then the slot 1 name. For example, with catalogue A, B, C,
            // D, slot 1 = A and slot 2 = B, the slot 3 dialog offers C and D.
            for (MusicBook m : musicBookList) {
                if (m.getMusicName().trim().equals(tv2.getText().toString().trim())) {
                    musicBookList.remove(m);
                    break;
                }
            }
            for (MusicBook m : musicBookList) {
                if (m.getMusicName().trim().equals(tv1.getText().toString().trim())) {
                    musicBookList.remove(m);
                    break;
                }
            }
            List<TestMusicBookDialog.DialogBean> list = new ArrayList<>();
            for (int i = 0; i < musicBookList.size(); i++) {
                TestMusicBookDialog.DialogBean bean = new TestMusicBookDialog.DialogBean();
                bean.setVisible(false);
                bean.setName(musicBookList.get(i).getMusicName());
                bean.setId(musicBookList.get(i).getId());
                list.add(bean);
            }
            for (int i = 0; i < list.size(); i++) {
                if (tv3.getText().toString().trim().equals(list.get(i).getName().trim())) {
                    list.get(i).setVisible(true);
                }
            }
            new TestMusicBookDialog((s, id) -> {
                id3 = id;
                tv3.setText(s);
                tv3.setTextColor(getResources().getColor(R.color.color_F4F4F4));
                tv4.setTextColor(getResources().getColor(R.color.color_86898b));
                tv5.setTextColor(getResources().getColor(R.color.color_86898b));
                tv4.setText("请选择");
                tv5.setText("请选择");
            }, "曲目选择", list).show(getSupportFragmentManager(), "曲目一");
        } else if (view.getId() == R.id.music4) {
            if (tv3.getText().toString().trim().equals("请选择")) {
                return;
            }
            musicBookList.clear();
            musicBookList.addAll(musicBookListAll);
            // Same exclusion as for slot 3, but covering the three earlier slots, from tv3 back to
            // tv1.
            for (MusicBook m : musicBookList) {
                if (m.getMusicName().trim().equals(tv3.getText().toString().trim())) {
                    musicBookList.remove(m);
                    break;
                }
            }
            for (MusicBook m : musicBookList) {
                if (m.getMusicName().trim().equals(tv2.getText().toString().trim())) {
                    musicBookList.remove(m);
                    break;
                }
            }
            for (MusicBook m : musicBookList) {
                if (m.getMusicName().trim().equals(tv1.getText().toString().trim())) {
                    musicBookList.remove(m);
                    break;
                }
            }
            List<TestMusicBookDialog.DialogBean> list = new ArrayList<>();
            for (int i = 0; i < musicBookList.size(); i++) {
                TestMusicBookDialog.DialogBean bean = new TestMusicBookDialog.DialogBean();
                bean.setVisible(false);
                bean.setName(musicBookList.get(i).getMusicName());
                bean.setId(musicBookList.get(i).getId());
                list.add(bean);
            }
            for (int i = 0; i < list.size(); i++) {
                if (tv4.getText().toString().trim().equals(list.get(i).getName().trim())) {
                    list.get(i).setVisible(true);
                }
            }
            new TestMusicBookDialog((s, id) -> {
                id4 = id;
                tv4.setText(s);
                tv4.setTextColor(getResources().getColor(R.color.color_F4F4F4));
                tv5.setTextColor(getResources().getColor(R.color.color_86898b));
                tv5.setText("请选择");
            }, "曲目选择", list).show(getSupportFragmentManager(), "曲目一");
        } else if (view.getId() == R.id.music5) {
            if (tv4.getText().toString().trim().equals("请选择")) {
                return;
            }
            musicBookList.clear();
            musicBookList.addAll(musicBookListAll);
            // Excludes all four earlier picks, so with exactly five distinct catalogue names the
            // fifth slot offers a single piece.
            for (MusicBook m : musicBookList) {
                if (m.getMusicName().trim().equals(tv4.getText().toString().trim())) {
                    musicBookList.remove(m);
                    break;
                }
            }
            for (MusicBook m : musicBookList) {
                if (m.getMusicName().trim().equals(tv3.getText().toString().trim())) {
                    musicBookList.remove(m);
                    break;
                }
            }
            for (MusicBook m : musicBookList) {
                if (m.getMusicName().trim().equals(tv2.getText().toString().trim())) {
                    musicBookList.remove(m);
                    break;
                }
            }

            for (MusicBook m : musicBookList) {
                if (m.getMusicName().trim().equals(tv1.getText().toString().trim())) {
                    musicBookList.remove(m);
                    break;
                }
            }
            List<TestMusicBookDialog.DialogBean> list = new ArrayList<>();
            for (int i = 0; i < musicBookList.size(); i++) {
                TestMusicBookDialog.DialogBean bean = new TestMusicBookDialog.DialogBean();
                bean.setVisible(false);
                bean.setName(musicBookList.get(i).getMusicName());
                bean.setId(musicBookList.get(i).getId());
                list.add(bean);
            }
            for (int i = 0; i < list.size(); i++) {
                if (tv5.getText().toString().trim().equals(list.get(i).getName().trim())) {
                    list.get(i).setVisible(true);
                }
            }
            new TestMusicBookDialog((s, id) -> {
                id5 = id;
                tv5.setText(s);
                tv5.setTextColor(getResources().getColor(R.color.color_F4F4F4));
            }, "曲目选择", list).show(getSupportFragmentManager(), "曲目一");
        } else if (view.getId() == R.id.next) {
            // The unit, the grade and the first piece are required; slots 2 to 5 may stay at the
            // placeholder.
            if (tv7.getText().toString().trim().equals("请选择") || tv8.getText().toString().trim().equals("请选择") || tv1.getText().toString().trim().equals("请选择")) {
                ToastUtils.show("请选择曲目");
                return;
            }
            if (times > 0) {
                String trim = tv8.getText().toString().trim();
                String gradeName = null;
                int type = 0;
                // Looks up the grade by name. If several entries share the name, the last one
                // wins; if none matches, type stays 0 and gradeName stays null.
                for (int i = 0; i < gradeList.size(); i++) {
                    if (Objects.equals(gradeList.get(i).getGrade(), trim)) {
                        type = gradeList.get(i).getGradeId();
                        gradeName = gradeList.get(i).getGrade();
                    }
                }
                // Parallel lists of piece names and ids, kept in slot order and skipping
                // placeholder slots. For example, with slots 1 and 2 filled, list is [name1,
                // name2] and list2 is [id1, id2].
                ArrayList<String> list = new ArrayList<>();
                ArrayList<Integer> list2 = new ArrayList<>();

                if (!tv1.getText().toString().trim().equals("请选择")) {
                    list.add(tv1.getText().toString().trim());
                    list2.add(id1);
                }
                if (!tv2.getText().toString().trim().equals("请选择")) {
                    list.add(tv2.getText().toString().trim());
                    list2.add(id2);
                }
                if (!tv3.getText().toString().trim().equals("请选择")) {
                    list.add(tv3.getText().toString().trim());
                    list2.add(id3);
                }
                if (!tv4.getText().toString().trim().equals("请选择")) {
                    list.add(tv4.getText().toString().trim());
                    list2.add(id4);
                }
                if (!tv5.getText().toString().trim().equals("请选择")) {
                    list.add(tv5.getText().toString().trim());
                    list2.add(id5);
                }

                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                bundle.putInt("type", type);
                bundle.putString("typeStr", gradeName);
                bundle.putString("dw", tv7.getText().toString().trim());
                bundle.putSerializable("list", list);
                bundle.putSerializable("listID", list2);
                bundle.putInt("times", times);
                // Maps the instrument code: typeStr 2 gives 1, any other value gives 2.
                bundle.putInt("instrumentType", typeStr != 2 ? 2 : 1);
                intent.putExtras(bundle);
                intent.setClass(this, TestStartActivity.class);
                startActivity(intent);
            } else {
                // yqType uses the same mapping as instrumentType. It reads the typeStr field,
                // because the local typeStr declared below does not exist yet at this point.
                Intent intent = new Intent(this, TestOrderPayActivity.class);
                intent.putExtra("yqType", typeStr != 2 ? 2 : 1);
                intent.putExtra("dw", tv7.getText().toString().trim());
                String trim = tv8.getText().toString().trim();
                int type = 0;
                String typeStr = null;
                for (int i = 0; i < gradeList.size(); i++) {
                    if (Objects.equals(gradeList.get(i).getGrade(), trim)) {
                        type = gradeList.get(i).getGradeId();
                        typeStr = gradeList.get(i).getGrade();
                    }
                }
                // On this path musicList carries only the ids, as strings, while music1..music5
                // pass the raw slot texts, placeholder included for empty slots.
                ArrayList<String> list = new ArrayList<>();
                if (!tv1.getText().toString().toString().trim().equals("请选择")) {
                    list.add(id1 + "");
                }
                if (!tv2.getText().toString().toString().trim().equals("请选择")) {
                    list.add(id2 + "");
                }
                if (!tv3.getText().toString().toString().trim().equals("请选择")) {
                    list.add(id3 + "");
                }
                if (!tv4.getText().toString().toString().trim().equals("请选择")) {
                    list.add(id4 + "");
                }
                if (!tv5.getText().toString().toString().trim().equals("请选择")) {
                    list.add(id5 + "");
                }
                intent.putStringArrayListExtra("musicList", list);
                intent.putExtra("typeStr", typeStr);
                intent.putExtra("typeNum", type);
                intent.putExtra("music1", tv1.getText().toString().trim());
                intent.putExtra("music2", tv2.getText().toString().trim());
                intent.putExtra("music3", tv3.getText().toString().trim());
                intent.putExtra("music4", tv4.getText().toString().trim());
                intent.putExtra("music5", tv5.getText().toString().trim());
                startActivity(intent);
            }
        }
    }

    /**
     * Builds a JSON body from its arguments and posts it to /api/mock/exam/exchange. An exception
     * while the fields are being filled is only printed, and the post still goes out with the
     * fields put so far. On success the reply data is parsed as a TestKjBean, and
     * TestStartActivity is started with its id. Failures are ignored.
     */
    public void dH(String grade, int gradeId, int instrumentType, List<String> musicList, int musicNum, String testCo) {
        JSONObject jsonObject1 = new JSONObject();
        try {
            jsonObject1.put("grade", grade);
            jsonObject1.put("gradeId", gradeId);
            jsonObject1.put("instrumentType", instrumentType);
            jsonObject1.put("musicList", musicList);
            jsonObject1.put("musicNum", musicNum);
            jsonObject1.put("testCo", testCo);
        } catch (Exception e) {
            e.printStackTrace();
        }


        NetUtils.postFormData("/api/mock/exam/exchange", jsonObject1, new NetUtils.NetCallback() {
            @Override
            public void onSuccess(ResponseCommon response) {
                String data = response.getData();
                TestKjBean testKjBeans = JSONObject.parseObject(data, TestKjBean.class);
                // The navigation is posted to the main thread with runOnUiThread rather than
                // started directly inside the network callback.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        startActivity(new Intent(TestMusicActivity.this, TestStartActivity.class).putExtra("id", testKjBeans.getId()));
                    }
                });

            }

            @Override
            public void onFail(int code, String msg) {

            }
        });
    }

    /**
     * Finds the gradeId of the grade named in tv8 (0 if none matches) and requests the catalogue
     * with musicRate set to that id, testCo set to the unit name and type set to 2 when typeStr is
     * 2, otherwise 5. For example, gradeId 3, unit X and typeStr 2 give
     * ?musicRate=3&testCo=X&type=2.
     */
    private void getMusicData() {
        String trim = tv8.getText().toString().trim();
        int type = 0;
        for (int i = 0; i < gradeList.size(); i++) {
            if (Objects.equals(gradeList.get(i).getGrade(), trim)) {
                type = gradeList.get(i).getGradeId();
            }
        }
        NetUtils.getFormData("/api/mock/exam/music?musicRate=" + type + "&testCo=" + tv7.getText().toString().trim() + "&type=" + (typeStr != 2 ? 5 : 2), new NetUtils.NetCallback() {
            @Override
            public void onSuccess(ResponseCommon response) {
                String data = response.getData();
                // Replaces the catalogue on success. A piece slot opened before this reply arrives
                // builds its options from the previous catalogue.
                musicBookListAll = JSONObject.parseArray(data, MusicBook.class);
            }

            @Override
            public void onFail(int code, String msg) {

            }
        });
    }
}
