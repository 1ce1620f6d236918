/*
 * Holds one goods record as plain strings, including prices, amounts and start and end times,
 * which callers must parse before comparing.
 */
package com.quatatec.app.bean;

public class TaobaoQgBean {
    public String title;
    public String category_name;
    public String reserve_price;
    public String zk_final_price;
    public String pic_url;
    public String total_amount;
    public String sold_num;
    public String start_time;
    public String end_time;
    public String num_iid;
    public String click_url;

}
