package com.quatatec.app.activity;

import android.os.Bundle;

import com.quatatec.app.R;
import com.quatatec.app.fragments.OneFragment;

/**
 * The article list of one business-school category: "cat_name" as the title, OneFragment with
 * "one_cat_id" below it.
 */
public class MorebangyangActicity extends SchoolPageActivity {

    @Override
    protected void initUI() {
        setContentView(R.layout.activity_morebangyang);
        showCategory(getIntent().getStringExtra("one_cat_id"), getIntent().getStringExtra("cat_name"));
    }

    /** The category's name as the title and, once, its OneFragment. */
    protected void showCategory(String catId, String name) {
        setHead(name);
        if (getSupportFragmentManager().findFragmentById(R.id.fl_content) == null) {
            Bundle args = new Bundle();
            args.putString("one_cat_id", catId);
            args.putString("name", name);
            OneFragment fragment = new OneFragment();
            fragment.setArguments(args);
            getSupportFragmentManager().beginTransaction().add(R.id.fl_content, fragment).commit();
        }
    }
}
