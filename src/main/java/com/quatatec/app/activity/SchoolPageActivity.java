package com.quatatec.app.activity;

import android.view.View;
import android.widget.TextView;

import com.quatatec.app.R;
import com.quatatec.app.base.BaseActivity;

/**
 * A business-school screen under the school_head title bar, whose 返回 closes it.
 */
public abstract class SchoolPageActivity extends BaseActivity {

    /** Shows the title and the back button of the head; call it once the content view is set. */
    protected void setHead(String title) {
        ((TextView) findViewById(R.id.tv_title)).setText(title);
        View back = findViewById(R.id.tv_left);
        back.setVisibility(View.VISIBLE);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initListener() {
    }
}
