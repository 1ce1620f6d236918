package com.quatatec.app.school;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.quatatec.app.CaiNiaoApplication;
import com.quatatec.app.TestSupport;
import com.quatatec.app.common.SPUtils;

/** What the business-school tests share: a logged-in user, pulls on a refresh layout, row taps. */
final class School {

    private School() {
    }

    /** Logs the seeded user in on the stand-in and stores the token where the screens read it. */
    static void login() {
        TestSupport.logIn("13800000000");
    }

    static void logout() {
        SPUtils.removeData(CaiNiaoApplication.getAppContext(), "token");
    }

    /** A finger drag over the refresh layout: down (1) refreshes, up (-1) loads more. */
    static void pull(View refreshLayout, int direction) {
        TestSupport.pull(refreshLayout, direction);
    }

    static int count(RecyclerView list) {
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    /** Waits until the list holds n rows (a reply has been shown). */
    static void waitForRows(final RecyclerView list, final int n) {
        TestSupport.waitUntil(() -> count(list) == n);
    }

    /** Taps row i of a list, once a layout pass has put it on screen. */
    static void tapRow(RecyclerView list, int i) {
        list.scrollToPosition(i);
        TestSupport.idleFor(100);
        list.findViewHolderForAdapterPosition(i).itemView.performClick();
    }
}
