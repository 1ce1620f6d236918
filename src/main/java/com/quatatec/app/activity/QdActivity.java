/*
 * Displays the amount and message it is started with: initData copies the "money" extra into
 * txt_money (bound by ButterKnife in initUI) and the "mess" extra into txt_mess (looked up
 * directly), and onViewClicked ends the screen.
 */
package com.quatatec.app.activity;

import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quatatec.app.R;
import com.quatatec.app.base.BaseActivity;

/**
 * The red-packet result: the amount ("money") and the server's message ("mess"); OK closes it.
 */
public class QdActivity extends BaseActivity {
    @BindView(R.id.txt_money)
    TextView txtMoney;

    @Override
    protected void initUI() {
        setContentView(R.layout.activity_qd);
        ButterKnife.bind(this);
    }

    @Override
    protected void initData() {
        // Both extras are read as strings; a missing one gives null, which TextView shows as empty
        // text.
        txtMoney.setText(getIntent().getStringExtra("money"));
        ((TextView) findViewById(R.id.txt_mess)).setText(getIntent().getStringExtra("mess"));
    }

    @Override
    protected void initListener() {
    }

    public void onViewClicked() {
        finish();
    }
}
