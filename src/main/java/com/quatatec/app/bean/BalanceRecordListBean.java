/*
 * Holds one page of balance records as a list of child rows; each row carries the fields the
 * record adapter shows, all kept as text.
 */
package com.quatatec.app.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * One page of the balance records (UserBalanceRecord getRecordList), shown by BalanceRecordAdapter.
 */
public class BalanceRecordListBean {

    /**
     * Starts as an empty list, so a bean whose list is never filled gives an empty page instead of
     * null.
     */
    private List<BalanceRecordListChildBean> list = new ArrayList<>();

    public List<BalanceRecordListChildBean> getList() {
        return list;
    }

    /**
     * Only getters exist, so a row is filled from the reply and then only read; money and
     * all_money are text, and any arithmetic must parse them first.
     */
    public static class BalanceRecordListChildBean {
        private String action;
        private String action_zh;
        private String action_symbol;
        private String money;
        private String pay_time;
        private String all_money;

        public String getAction() {
            return action;
        }

        public String getAction_zh() {
            return action_zh;
        }

        public String getAction_symbol() {
            return action_symbol;
        }

        public String getMoney() {
            return money;
        }

        public String getPay_time() {
            return pay_time;
        }

        public String getAll_money() {
            return all_money;
        }
    }
}
