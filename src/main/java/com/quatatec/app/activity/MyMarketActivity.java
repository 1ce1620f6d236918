/*
 * Shows the user's team from the backend's User getTeamList: the team size, the inviter and one
 * list of members. The two level tabs reload it with type "1" or "2". Each reply replaces the
 * whole list.
 */
package com.quatatec.app.activity;

import android.graphics.Color;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.loopj.android.http.RequestParams;
import com.quatatec.app.R;
import com.quatatec.app.base.BaseActivity;
import com.quatatec.app.https.HttpUtils;
import com.quatatec.app.my.AccountCallback;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的团队: the team size, the inviter, and the members the user invited (一级) or they invited in
 * turn (二级), from User getTeamList.
 */
public class MyMarketActivity extends BaseActivity {

    TextView tvLeft;
    TextView tvTitle;
    TextView numTv;
    TextView yaoqingrenTv;
    TextView onePersonTv;
    TextView twoPersonTv;
    ListView mListView;

    @Override
    protected void initUI() {
        setContentView(R.layout.activity_my_market);
        ButterKnife.bind(this);
    }

    @Override
    protected void initData() {
        tvTitle.setText("我的团队");
        // Each start loads the first level, so the "1" tab is highlighted first.
        load("1");
    }

    /** A login made from the welcome page that a lost login opened: load again. */
    @Override
    protected void ReceiverIsLoginMessage() {
        // Calls initData, so the screen goes back to the first level after such a login.
        initData();
    }

    @Override
    protected void initListener() {
    }

    void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_left:
                finish();
                break;
            case R.id.one_person_tv:
                load("1");
                break;
            case R.id.two_person_tv:
                load("2");
                break;
        }
    }

    private void load(final String type) {
        // The chosen tab is red and the other grey, set before the request so the highlight moves
        // at once.
        onePersonTv.setTextColor(Color.parseColor("1".equals(type) ? "#E71619" : "#333333"));
        twoPersonTv.setTextColor(Color.parseColor("2".equals(type) ? "#E71619" : "#333333"));
        RequestParams params = new RequestParams();
        params.put("type", type);
        HttpUtils.post(true, "https://app.example/app.php?c=User&a=getTeamList", params, new AccountCallback(this) {
            @Override
            public void onOk(JSONObject data, String msg) {
                numTv.setText("团队人数：" + data.optInt("total"));
                String inviter = data.optString("inviter");
                // An empty inviter shows as 无.
                yaoqingrenTv.setText("邀请人：" + (inviter.isEmpty() ? "无" : inviter));
                List<String> rows = new ArrayList<>();
                JSONArray list = data.optJSONArray("list");
                // A missing list leaves rows empty, so the ListView is cleared.
                for (int i = 0; list != null && i < list.length(); i++) {
                    // Each row is the member's nickname and phone, separated by two spaces.
                    rows.add(list.optJSONObject(i).optString("nickname") + "  " + list.optJSONObject(i).optString("phone"));
                }
                // A new adapter per reply replaces the rows of the previously loaded level.
                mListView.setAdapter(new ArrayAdapter<>(MyMarketActivity.this, android.R.layout.simple_list_item_1, rows));
            }
        });
    }
}
