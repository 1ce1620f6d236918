/*
 * Shows the signed-in user's nickname or phone at the top of the page and sends each row tap to an
 * account screen. The header text and the login test both read the "token", "phone" and "nickname"
 * preference values on every call. For that reason showUser runs again on lazy load, on becoming
 * visible, on resume and on any broadcast the base fragment passes on, so a login or logout made
 * elsewhere shows up here. A tap on 设置 always goes through; every other row goes to the welcome
 * page while no token is stored.
 */
package com.quatatec.app.my;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.quatatec.app.R;
import com.quatatec.app.activity.DailyBonusActivity;
import com.quatatec.app.activity.MyMarketActivity;
import com.quatatec.app.activity.SetActivity;
import com.quatatec.app.base.BaseLazyFragment;
import com.quatatec.app.common.SPUtils;
import com.quatatec.app.login.WelActivity;

import java.io.Serializable;

/**
 * 我的: the user's name and phone from preferences, and rows to the account screens; without a
 * login every row but 设置 opens WelActivity.
 */
public class MyFragment extends BaseLazyFragment implements View.OnClickListener {

    /**
     * Every id in this array gets this fragment as its click listener. An id added here also needs
     * a case in onClick, or a tap on it while logged in does nothing.
     */
    private static final int[] ROWS = {R.id.ll_my_user, R.id.tv_my_info, R.id.tv_my_order, R.id.tv_my_team,
            R.id.tv_my_bonus, R.id.tv_my_set};

    private TextView tvName;
    private TextView tvPhone;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_my, container, false);
        tvName = view.findViewById(R.id.tv_my_name);
        tvPhone = view.findViewById(R.id.tv_my_phone);
        for (int id : ROWS) {
            view.findViewById(id).setOnClickListener(this);
        }
        return view;
    }

    @Override
    protected void lazyload() {
        showUser();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            showUser();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        showUser();
    }

    @Override
    protected void ReceiverBroadCastMessage(String strBroadCastAction, String sAppCustomer, Serializable obj, Intent intent) {
        showUser();
    }

    private boolean loggedIn() {
        return !TextUtils.isEmpty(SPUtils.getStringData(context, "token", ""));
    }

    /**
     * The text views are only assigned in onCreateView, so this returns early when a refresh comes
     * before the view exists.
     */
    private void showUser() {
        if (tvName == null) {
            return;
        }
        String phone = SPUtils.getStringData(context, "phone", "");
        String name = SPUtils.getStringData(context, "nickname", "");
        // With an empty nickname the phone is shown in both lines. Logged out, the name line reads
        // 登录/注册 and the phone line is blank.
        tvName.setText(!loggedIn() ? "登录/注册" : TextUtils.isEmpty(name) ? phone : name);
        tvPhone.setText(loggedIn() ? phone : "");
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_my_set) {
            openActivity(SetActivity.class);
            return;
        }
        // The token is looked up at tap time and not cached, so a token stored or cleared while
        // this page is open takes effect on the next tap.
        if (!loggedIn()) {
            openActivity(WelActivity.class);
            return;
        }
        switch (v.getId()) {
            // The user header and the 个人信息 row open the same screen.
            case R.id.ll_my_user:
            case R.id.tv_my_info:
                openActivity(MyInformationActivity.class);
                break;
            case R.id.tv_my_order:
                openActivity(MyOrderActivity.class);
                break;
            case R.id.tv_my_team:
                openActivity(MyMarketActivity.class);
                break;
            case R.id.tv_my_bonus:
                openActivity(DailyBonusActivity.class);
                break;
        }
    }
}
