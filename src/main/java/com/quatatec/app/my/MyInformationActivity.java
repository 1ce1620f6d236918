/*
 * Loads the user's profile into a form and posts the edited form back. initData fills et_one …
 * et_seven from FIELDS by position, then birthday, area, address, sex, the team flag and the team
 * name. save reads the same widgets into the request, so FIELDS and edits() must keep the same
 * length and order. Both requests go through AccountCallback, which runs the loading dialog, shows
 * error toasts and handles a lost login, so onOk only runs on code 0. A successful save stores the
 * new nickname in preferences and closes the screen.
 */
package com.quatatec.app.my;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.provider.MediaStore;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.flyco.roundview.RoundTextView;
import com.loopj.android.http.RequestParams;
import com.quatatec.app.R;
import com.quatatec.app.base.BaseActivity;
import com.quatatec.app.common.SPUtils;
import com.quatatec.app.https.HttpUtils;
import com.quatatec.app.widget.AutoClearEditText;
import com.quatatec.app.widget.CircleImageView;

import org.json.JSONObject;

import java.util.Calendar;
import java.util.Locale;

/**
 * 个人信息: the profile read from User getUserMsg and saved with User updateUserMsg.
 */
public class MyInformationActivity extends BaseActivity {

    /**
     * Request code that lets onActivityResult recognise the gallery pick.
     */
    private static final int PICK_AVATAR = 1;

    LinearLayout bg_head;
    TextView tv_left;
    TextView tv_title;
    TextView tv_right;
    CircleImageView iv_avater;
    AutoClearEditText et_one;
    AutoClearEditText et_two;
    AutoClearEditText et_three;
    AutoClearEditText et_four;
    AutoClearEditText et_five;
    AutoClearEditText et_six;
    AutoClearEditText et_seven;
    TextView tv_four;
    TextView tv_address;
    AutoClearEditText et_adress;
    RadioGroup rg_sex;
    RadioButton cb_sex_man;
    RadioButton cb_sex_woman;
    LinearLayout llTeamKf;
    AutoClearEditText etTuanduiWxname;
    LinearLayout llTeamKfname;
    LinearLayout llAvater;
    RadioGroup rgKf;
    RoundTextView tvFinish;
    RadioButton cbWxYes;
    RadioButton cbWxNo;

    /** The profile fields of et_one … et_seven, in order, as the backend names them. */
    private static final String[] FIELDS = {"nickname", "realname", "wechat", "qq", "email", "alipay", "alipay_name"};

    /**
     * Built anew on each call from the bound fields. Index i here matches FIELDS[i].
     */
    private EditText[] edits() {
        return new EditText[]{et_one, et_two, et_three, et_four, et_five, et_six, et_seven};
    }

    @Override
    protected void initUI() {
        setContentView(R.layout.activity_my_information);
        ButterKnife.bind(this);
    }

    @Override
    protected void initData() {
        tv_title.setText("个人信息");
        tv_right.setText(R.string.save);
        HttpUtils.post(true, "https://app.example/app.php?c=User&a=getUserMsg", new RequestParams(), new AccountCallback(this) {
            @Override
            public void onOk(JSONObject data, String msg) {
                // optString gives "" for a missing key, so a field the reply lacks clears its box
                // rather than keeping old text.
                for (int i = 0; i < FIELDS.length; i++) {
                    edits()[i].setText(data.optString(FIELDS[i]));
                }
                tv_four.setText(data.optString("birthday"));
                tv_address.setText(data.optString("area"));
                et_adress.setText(data.optString("address"));
                // Sex "2" checks woman; anything else, including a missing value, checks man.
                // Because save writes "2" or "1", an unset sex is sent as "1" on the next save.
                rg_sex.check("2".equals(data.optString("sex")) ? R.id.cb_sex_woman : R.id.cb_sex_man);
                // team_kf "1" checks yes and anything else checks no; save writes it back as "1"
                // or "0".
                rgKf.check("1".equals(data.optString("team_kf")) ? R.id.cb_wx_yes : R.id.cb_wx_no);
                etTuanduiWxname.setText(data.optString("team_wxname"));
            }
        });
    }

    /** A login made from the welcome page that a lost login opened: load again. */
    @Override
    protected void ReceiverIsLoginMessage() {
        // Re-running initData repeats the getUserMsg request and overwrites anything typed into
        // the form since it was opened.
        initData();
    }

    @Override
    protected void initListener() {
        rgKf.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // The team name row is shown only while yes is checked. save still sends its text
                // when the row is hidden.
                llTeamKfname.setVisibility(checkedId == R.id.cb_wx_yes ? View.VISIBLE : View.GONE);
            }
        });
    }

    void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_left:
                finish();
                break;
            // Both the title-bar save text and the bottom finish button go through the same save.
            case R.id.tv_right:
            case R.id.tv_finish:
                save();
                break;
            case R.id.tv_four:
                // The picker opens on today's date, not on the birthday already shown.
                Calendar c = Calendar.getInstance();
                new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker picker, int year, int month, int day) {
                        // DatePicker months count from 0, hence month + 1. For example, month 0
                        // and day 5 give "-01-05" after the year.
                        tv_four.setText(String.format(Locale.US, "%d-%02d-%02d", year, month + 1, day));
                    }
                }, c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH)).show();
                break;
            case R.id.tv_address:
                // The area is typed as free text into a dialog seeded with the current value.
                // Cancel leaves tv_address as it was.
                final EditText area = new EditText(this);
                area.setText(tv_address.getText());
                new AlertDialog.Builder(this).setTitle("所在地区").setView(area)
                        .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                tv_address.setText(area.getText().toString().trim());
                            }
                        }).setNegativeButton(android.R.string.cancel, null).show();
                break;
            case R.id.ll_avater:
                // Opens the system image picker; its result returns to onActivityResult under
                // PICK_AVATAR.
                startActivityForResult(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), PICK_AVATAR);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick arrives without RESULT_OK or without an intent, and the shown avatar
        // stays unchanged.
        if (requestCode == PICK_AVATAR && resultCode == RESULT_OK && data != null) {
            iv_avater.setImageURI(data.getData());
        }
    }

    private void save() {
        // Nickname is the only required field. It is kept final so onOk can store it after the
        // request returns.
        final String nickname = getTextEditValue(et_one);
        if (nickname.isEmpty()) {
            showToast("请输入昵称");
            return;
        }
        RequestParams params = new RequestParams();
        for (int i = 0; i < FIELDS.length; i++) {
            params.put(FIELDS[i], getTextEditValue(edits()[i]));
        }
        // Birthday is sent as the text shown: the yyyy-MM-dd form the picker writes, or the value
        // loaded from the server.
        params.put("birthday", tv_four.getText().toString());
        params.put("area", tv_address.getText().toString());
        params.put("address", getTextEditValue(et_adress));
        params.put("sex", cb_sex_woman.isChecked() ? "2" : "1");
        params.put("team_kf", cbWxYes.isChecked() ? "1" : "0");
        params.put("team_wxname", getTextEditValue(etTuanduiWxname));
        HttpUtils.post(true, "https://app.example/app.php?c=User&a=updateUserMsg", params, new AccountCallback(this) {
            @Override
            public void onOk(JSONObject data, String msg) {
                // Storing the nickname lets MyFragment show it on its next showUser without a
                // request of its own.
                SPUtils.saveStringData(MyInformationActivity.this, "nickname", nickname);
                showToast(msg);
                finish();
            }
        });
    }
}
