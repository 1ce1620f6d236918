package com.quatatec.app.activity;

import android.view.View;
import android.widget.TextView;

import com.quatatec.app.R;
import com.quatatec.app.base.BaseActivity;

/**
 * 团油: Home opens it with no extras, and nothing in the app says more of it than its title.
 */
public class TuanYouActivity extends BaseActivity {

    @Override
    protected void initUI() {
        setContentView(R.layout.activity_tuan_you);
    }

    @Override
    protected void initData() {
        ((TextView) findViewById(R.id.tv_title)).setText(R.string.channel_tuanyou_title);
    }

    @Override
    protected void initListener() {
        findViewById(R.id.tv_left).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
