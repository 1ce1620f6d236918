package com.quatatec.app.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.quatatec.app.R;
import com.quatatec.app.base.BaseActivity;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * A dialog that offers the copied text ("keyword") to search on Taobao (OK or the Taobao icon),
 * JD, PDD or VIP; cancel closes it. MainActivity opens it when the app comes forward with new text
 * on the clipboard.
 */
public class DialogActivity2 extends BaseActivity {

    TextView ss;
    TextView ss2;
    Unbinder unbinder;
    private String keyword;

    @Override
    protected void initUI() {
        setContentView(R.layout.activity_dialog2);
        unbinder = ButterKnife.bind(this);
    }

    @Override
    protected void initData() {
        keyword = getIntent().getStringExtra("keyword");
        ss.setText(keyword);
    }

    @Override
    protected void initListener() {
    }

    void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.txt_ok:
            case R.id.img_t:
                search(0);
                break;
            case R.id.img_d:
                search(1);
                break;
            case R.id.img_p:
                search(2);
                break;
            case R.id.img_v:
                startActivity(new Intent(this, VipSearchResultActivity.class).putExtra("keyword", keyword));
                break;
        }
        finish();
    }

    private void search(int type) {
        startActivity(new Intent(this, SearchResultActivity.class).putExtra("keyword", keyword).putExtra("type", type));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unbinder.unbind();
    }
}
