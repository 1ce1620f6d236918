package com.quatatec.app.activity;

import com.google.gson.Gson;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.TextHttpResponseHandler;
import com.quatatec.app.R;
import com.quatatec.app.bean.BusineschoolsData;
import com.quatatec.app.common.SPUtils;
import com.quatatec.app.https.HttpUtils;
import com.quatatec.app.login.WelActivity;

import cz.msebera.android.httpclient.Header;

/**
 * 新手: the business school's lessons for new users, opened by Home's img_new tile and icon 13 with
 * no extras. The category is the one the school nav's second tile opens (MorebangyangActicityForNew),
 * read from Xueyuan index; its articles show through OneFragment under its name.
 */
public class NewClassActivity extends MorebangyangActicity {

    @Override
    protected void initUI() {
        setContentView(R.layout.activity_morebangyang);
        setHead("");
    }

    @Override
    protected void initData() {
        RequestParams params = new RequestParams();
        params.put("token", SPUtils.getStringData(this, "token", ""));
        HttpUtils.post("https://app.example/app.php/Xueyuan/index.html", params, new TextHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                if (isDestroyed()) {
                    return;
                }
                try {
                    BusineschoolsData data = new Gson().fromJson(responseString, BusineschoolsData.class);
                    if (data.code == 0) {
                        BusineschoolsData.DataBean.XueyuanDataBean.NavListBean nav = data.data.xueyuan_data.navList.get(1);
                        showCategory(nav.cat_id, nav.cat_name);
                    } else if (data.code == 105) {
                        openActivity(WelActivity.class);
                    } else {
                        showToast(data.msg);
                    }
                } catch (Exception e) {
                    showToast(responseString);
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                showToast(responseString);
            }
        });
    }
}
