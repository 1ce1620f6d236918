/*
 * Runs the app's main screen: a RadioGroup of four tabs switches one container between pages that
 * newPage builds on first use and that are then kept, hidden and shown rather than rebuilt. Tab
 * changes come from taps, from the first check of the home tab in initListener, and from
 * MessageEvents on EventBus that check the 发圈 tab. Each onResume first shows any stored
 * notification once, then offers new clipboard text to DialogActivity2 once per distinct text,
 * both kept through SPUtils.
 */
package com.quatatec.app;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.widget.RadioGroup;

import com.quatatec.app.activity.DialogActivity2;
import com.quatatec.app.base.BaseActivity;
import com.quatatec.app.bean.MessageEvent;
import com.quatatec.app.common.SPUtils;
import com.quatatec.app.fragments.BusinessSchoolFragment;
import com.quatatec.app.fragments.HomeFragment;
import com.quatatec.app.fragments.ShequFragment;
import com.quatatec.app.my.MyFragment;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * The launcher: bottom tabs 首页, 商学院, 发圈 and 我的, each page made when first shown.
 */
public class MainActivity extends BaseActivity {

    /**
     * Order matters: a tab's index here is the index newPage builds and pages stores, so 0 is
     * home, 2 is ShequFragment and 3 falls to MyFragment in the default case.
     */
    private static final int[] TAB_IDS = {R.id.tab_home, R.id.tab_school, R.id.tab_material, R.id.tab_my};

    private RadioGroup tabs;
    /**
     * One slot per tab, null until that tab is first shown, then kept for the activity's life so
     * its page keeps its state.
     */
    private final Fragment[] pages = new Fragment[TAB_IDS.length];
    /**
     * -1 means no page is shown yet, which showPage checks before hiding anything.
     */
    private int current = -1;

    @Override
    protected void initUI() {
        setContentView(R.layout.activity_main);
        tabs = findViewById(R.id.rg_tabs);
    }

    @Override
    protected void initData() {
        EventBus.getDefault().register(this);
    }

    @Override
    protected void initListener() {
        // A checkedId not in TAB_IDS, such as -1 when the group is cleared, matches nothing and
        // changes no page.
        tabs.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                for (int i = 0; i < TAB_IDS.length; i++) {
                    if (TAB_IDS[i] == checkedId) {
                        showPage(i);
                    }
                }
            }
        });
        // Checking home fires the listener just set, so home is the first page shown; this must
        // come after the listener is attached and after initUI has set tabs.
        tabs.check(R.id.tab_home);
    }

    private Fragment newPage(int index) {
        switch (index) {
            case 0:
                return HomeFragment.getInstance();

            case 1:
                return new BusinessSchoolFragment();

            case 2:
                return new ShequFragment();

            default:
                return new MyFragment();
        }
    }

    /**
     * Hides the old page and adds or shows the new one in one transaction; e.g. home to 我的 hides
     * pages[0] and adds a new MyFragment, and going back hides pages[3] and shows pages[0].
     */
    private void showPage(int index) {
        if (index == current) {
            return;
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (current >= 0) {
            transaction.hide(pages[current]);
        }
        if (pages[index] == null) {
            pages[index] = newPage(index);
            transaction.add(R.id.main_container, pages[index]);
        } else {
            transaction.show(pages[index]);
        }
        // commitAllowingStateLoss lets a switch that runs after the state was saved, such as one
        // from an event, go through instead of throwing, though that change may then be lost.
        transaction.commitAllowingStateLoss();
        current = index;
    }

    /** Home's shortcut posts these to switch to the 发圈 tab. */
    @Subscribe
    public void onEvent(MessageEvent event) {
        if ("shequ".equals(event.getMessage()) || "shequ_select_one".equals(event.getMessage())) {
            // Only checks the radio button; the change listener does the page switch.
            tabs.check(R.id.tab_material);
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Stores the new intent so later getIntent calls return it instead of the launch intent.
        setIntent(intent);
    }

    @Override
    protected void onResume() {
        super.onResume();
        showInform();
        offerClipboardText();
    }

    /** Offers new text on the clipboard (each text once) to search, in DialogActivity2. */
    private void offerClipboardText() {
        ClipData clip = ((ClipboardManager) getSystemService(CLIPBOARD_SERVICE)).getPrimaryClip();
        // An empty clip, or a first item with no text, counts as no text.
        CharSequence copied = clip == null || clip.getItemCount() == 0 ? null : clip.getItemAt(0).getText();
        String text = copied == null ? "" : copied.toString().trim();
        // Only the last offered text is kept: copying A, then B, then A again offers A a second
        // time, while resuming with A unchanged offers nothing.
        if (text.isEmpty() || text.equals(SPUtils.getStringData(this, "clip_text", ""))) {
            return;
        }
        // Saved before DialogActivity2 starts, so coming back to this screen with the same
        // clipboard does not open it again.
        SPUtils.saveStringData(this, "clip_text", text);
        startActivity(new Intent(this, DialogActivity2.class).putExtra("keyword", text));
    }

    /** Shows the notification that NotificcationClickReceiver stored, once. */
    private void showInform() {
        String title = SPUtils.getStringData(this, "inform_title", "");
        String message = SPUtils.getStringData(this, "inform_message", "");
        if (TextUtils.isEmpty(title) && TextUtils.isEmpty(message)) {
            return;
        }
        // Both keys are emptied before the dialog shows, so it appears on one resume only; a title
        // or a message alone is enough to show it.
        SPUtils.saveStringData(this, "inform_title", "");
        SPUtils.saveStringData(this, "inform_message", "");
        new AlertDialog.Builder(this).setTitle(title).setMessage(message)
                .setPositiveButton(android.R.string.ok, null).show();
    }

    @Override
    protected void onDestroy() {
        // Matches the register in initData so EventBus stops delivering events to a destroyed
        // activity.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
