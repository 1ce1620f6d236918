/*
 * Keeps a newest-first keyword history and launches result searches from it. onResume reloads the
 * in-memory histories list from ACache. Searches from the button, the keyboard's search key or a
 * history row all go through search(), which reorders the list, writes a copy back under
 * HISTORICAL_RECORDS and then starts SearchResultActivity.
 */
package com.quatatec.app.activity;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.quatatec.app.R;
import com.quatatec.app.adapter.SearchHistoryAdapter;
import com.quatatec.app.base.BaseActivity;
import com.quatatec.app.bean.SearchHistoryBean;
import com.quatatec.app.common.ACache;
import com.quatatec.app.widget.AutoClearEditText;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Search entry (opened from Home's search bars): a keyword box and the search history, newest
 * first, kept in ACache "HISTORICAL_RECORDS". A search records its keyword and opens
 * SearchResultActivity with "keyword"; a history row searches its keyword again.
 */
public class SearchActivity extends BaseActivity {

    private AutoClearEditText etSearch;
    private ListView lvHistory;
    private ACache aCache;
    /**
     * Only loadHistory and search change this list, and each then calls notifyDataSetChanged on
     * the adapter built from it.
     */
    private final List<SearchHistoryBean> histories = new ArrayList<>();
    private SearchHistoryAdapter historyAdapter;

    @Override
    protected void initUI() {
        setContentView(R.layout.activity_search);
        etSearch = findViewById(R.id.et_search);
        lvHistory = findViewById(R.id.lv_history);
    }

    @Override
    protected void initData() {
        aCache = ACache.get(this);
        historyAdapter = new SearchHistoryAdapter(this, R.layout.item_search_history, histories);
        lvHistory.setAdapter(historyAdapter);
    }

    @Override
    protected void initListener() {
        findViewById(R.id.tv_left).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.tv_search).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                search(getTextEditValue(etSearch));
            }
        });
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action starts a search; returning false for other
                // actions leaves them to the default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    search(getTextEditValue(etSearch));
                    return true;
                }
                return false;
            }
        });
        lvHistory.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position indexes histories directly; search then moves that entry to the top, so
                // the tapped row jumps to first place.
                search(histories.get(position).getContent());
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on every resume rebuilds the list from the cache each time the screen returns
        // to the front, not just at creation.
        loadHistory();
    }

    private void loadHistory() {
        histories.clear();
        // A missing cache entry yields null and leaves the list empty.
        List<SearchHistoryBean> cached = (List<SearchHistoryBean>) aCache.getAsObject("HISTORICAL_RECORDS");
        if (cached != null) {
            histories.addAll(cached);
        }
        historyAdapter.notifyDataSetChanged();
    }

    private void search(String keyword) {
        if (keyword.isEmpty()) {
            showToast(getString(R.string.search_empty_keyword));
            return;
        }
        // The keyword moves to the top of the history (once).
        for (int i = histories.size() - 1; i >= 0; i--) {
            // Walking backwards lets remove(i) drop every copy without skipping the element that
            // shifts into slot i; e.g. [b, a, c] searched for a becomes [b, c], then [a, b, c].
            if (keyword.equals(histories.get(i).getContent())) {
                histories.remove(i);
            }
        }
        histories.add(0, new SearchHistoryBean(keyword));
        // A new ArrayList is stored, so the cached value is a Serializable copy separate from the
        // field that keeps being edited.
        aCache.put("HISTORICAL_RECORDS", (Serializable) new ArrayList<>(histories));
        historyAdapter.notifyDataSetChanged();
        startActivity(new Intent(this, SearchResultActivity.class).putExtra("keyword", keyword));
    }
}
