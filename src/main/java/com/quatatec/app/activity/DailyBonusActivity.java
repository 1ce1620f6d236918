/*
 * Shows the user's check-in state and lets them check in once a day. initData asks the signInfo
 * endpoint for name, group, run of days and whether today is done, and showTrack draws that;
 * tapping check-in posts to sign and redraws from the days returned. Other taps show the rules,
 * list balance records in a dialog, open MyMarketActivity, or return to MainActivity. A login made
 * elsewhere reruns initData.
 */
package com.quatatec.app.activity;

import android.content.Intent;
import android.graphics.Color;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.loopj.android.http.RequestParams;
import com.quatatec.app.MainActivity;
import com.quatatec.app.R;
import com.quatatec.app.adapter.BalanceRecordAdapter;
import com.quatatec.app.base.BaseActivity;
import com.quatatec.app.bean.BalanceRecordListBean;
import com.quatatec.app.https.HttpUtils;
import com.quatatec.app.my.AccountCallback;
import com.quatatec.app.widget.CircleImageView;

import org.json.JSONObject;

/**
 * 每日签到: check in once a day (UserSign sign); the 7-day track shows where the current run of
 * days stands; 记录 lists the balance records.
 */
public class DailyBonusActivity extends BaseActivity {

    /**
     * The view fields are used with no assignment in this class, so the ButterKnife.bind call in
     * initUI must fill them.
     */
    CircleImageView civHead;
    TextView tvUsername;
    TextView txtNum;
    TextView txtGroupName;
    TextView txtQd;
    TextView txtQdOne;
    TextView txtInfo;
    TextView txtOne;
    TextView txtTwo;
    TextView txtThree;
    TextView txtFour;
    TextView txtFive;
    TextView txtSix;
    TextView txtSeven;
    ImageView lineOne;
    ImageView lineTwo;
    ImageView lineThree;
    ImageView lineFour;
    ImageView lineFive;
    ImageView lineSix;
    ImageView lineseven;

    @Override
    protected void initUI() {
        setContentView(R.layout.activity_daily_bonus);
        ButterKnife.bind(this);
    }

    @Override
    protected void initData() {
        HttpUtils.post(true, "https://app.example/app.php?c=UserSign&a=signInfo", new RequestParams(), new AccountCallback(this) {
            @Override
            public void onOk(JSONObject data, String msg) {
                tvUsername.setText(data.optString("nickname"));
                txtGroupName.setText(data.optString("group_name"));
                // A missing days field reads as 0, and only an is_sign of exactly Y counts as
                // signed today.
                showTrack(data.optInt("days"), "Y".equals(data.optString("is_sign")));
            }
        });
    }

    /** A login made from the welcome page that a lost login opened: load again. */
    @Override
    protected void ReceiverIsLoginMessage() {
        initData();
    }

    @Override
    protected void initListener() {
    }

    /** days: the run of days in a row; the track shows its place in a 7-day round. */
    private void showTrack(int days, boolean signed) {
        txtNum.setText("已连续签到" + days + "天");
        // Exactly one of the two buttons shows: txt_qd to check in, txt_qdone once checked in.
        txtQd.setVisibility(signed ? View.GONE : View.VISIBLE);
        txtQdOne.setVisibility(signed ? View.VISIBLE : View.GONE);
        TextView[] texts = {txtOne, txtTwo, txtThree, txtFour, txtFive, txtSix, txtSeven};
        ImageView[] lines = {lineOne, lineTwo, lineThree, lineFour, lineFive, lineSix, lineseven};
        // Maps the run onto a seven-day round: 0 days lights none, 1 to 7 light that many, 8
        // starts over at 1, and 14 lights all seven again.
        int done = days == 0 ? 0 : (days - 1) % 7 + 1;
        for (int i = 0; i < 7; i++) {
            // Lit days get white text on red with a red line; the rest stay grey.
            texts[i].setTextColor(i < done ? Color.WHITE : Color.parseColor("#999999"));
            texts[i].setBackgroundColor(Color.parseColor(i < done ? "#E71619" : "#F1F1F1"));
            lines[i].setBackgroundColor(Color.parseColor(i < done ? "#E71619" : "#DDDDDD"));
        }
    }

    void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.txt_qd:
                HttpUtils.post(true, "https://app.example/app.php?c=UserSign&a=sign", new RequestParams(), new AccountCallback(this) {
                    @Override
                    public void onOk(JSONObject data, String msg) {
                        showToast(msg);
                        // Redraws from the days in the sign reply and marks today signed without
                        // reading is_sign.
                        showTrack(data.optInt("days"), true);
                    }
                });
                break;
            case R.id.txt_qdone:
                // The done button only toasts and sends no request.
                showToast("今日已签到");
                break;
            case R.id.txt_info:
            case R.id.ll_info:
                new AlertDialog.Builder(this).setTitle("签到规则").setMessage(R.string.sign_rules)
                        .setPositiveButton(android.R.string.ok, null).show();
                break;
            case R.id.img_back:
                finish();
                break;
            case R.id.txt_gw:
                // CLEAR_TOP with SINGLE_TOP closes the activities above an existing MainActivity
                // and hands it this intent through onNewIntent instead of making a second one.
                startActivity(new Intent(this, MainActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP));
                finish();
                break;
            case R.id.txt_tuijian:
                openActivity(MyMarketActivity.class);
                break;
            case R.id.txt_record:
                showRecords();
                break;
        }
    }

    private void showRecords() {
        // Only page 1 is asked for, so the dialog shows that page alone.
        HttpUtils.post(true, "https://app.example/app.php?c=UserBalanceRecord&a=getRecordList", new RequestParams("p", "1"), new AccountCallback(this) {
            @Override
            public void onOk(JSONObject data, String msg) {
                BalanceRecordListBean bean = new Gson().fromJson(data.toString(), BalanceRecordListBean.class);
                ListView list = new ListView(DailyBonusActivity.this);
                list.setAdapter(new BalanceRecordAdapter(DailyBonusActivity.this, R.layout.item_balance_record, bean.getList()));
                // With rows the message is null and only the list shows; with none, 暂无记录 shows
                // above the empty list.
                new AlertDialog.Builder(DailyBonusActivity.this).setTitle("余额记录").setView(list)
                        .setMessage(bean.getList().isEmpty() ? "暂无记录" : null)
                        .setPositiveButton(android.R.string.ok, null).show();
            }
        });
    }
}
