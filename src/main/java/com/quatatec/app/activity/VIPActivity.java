package com.quatatec.app.activity;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;

import com.quatatec.app.R;

/**
 * 唯品会: VipSearchResultActivity's list with no keyword (all VIP goods: pages, sorts, a tap opens
 * VipDetailsActivity), under a search box that opens VipSearchResultActivity with "keyword".
 */
public class VIPActivity extends VipSearchResultActivity {

    @Override
    protected void initUI() {
        setContentView(R.layout.activity_vip);
        unbinder = ButterKnife.bind(this);
    }

    @Override
    protected void initData() {
        super.initData();
        tvTitle.setText(R.string.channel_vip_title);
        final EditText search = findViewById(R.id.et_search);
        findViewById(R.id.tv_search).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String keyword = getTextEditValue(search);
                if (keyword.isEmpty()) {
                    showToast("请输入搜索内容");
                    return;
                }
                Intent intent = new Intent(VIPActivity.this, VipSearchResultActivity.class);
                intent.putExtra("keyword", keyword);
                startActivity(intent);
            }
        });
    }
}
