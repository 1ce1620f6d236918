/*
 * Binds balance history rows into a ListView-style adapter. Each row shows the action label, the
 * signed amount in yuan, the formatted pay time and the balance after the change.
 */
package com.quatatec.app.adapter;

import android.content.Context;

import com.quatatec.app.R;
import com.quatatec.app.bean.BalanceRecordListBean;
import com.quatatec.app.utils.DateUtils;
import com.zhy.adapter.abslistview.CommonAdapter;
import com.zhy.adapter.abslistview.ViewHolder;

import java.util.List;

public class BalanceRecordAdapter extends CommonAdapter<BalanceRecordListBean.BalanceRecordListChildBean> {

    public BalanceRecordAdapter(Context context, int layoutId, List<BalanceRecordListBean.BalanceRecordListChildBean> datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected void convert(ViewHolder holder, BalanceRecordListBean.BalanceRecordListChildBean bean, int position) {
        holder.setText(R.id.tv_one,bean.getAction_zh());
        // Recharge, draw and any other action all build the same text: the action symbol, then the
        // amount, then the yuan unit.
        switch (bean.getAction()){
            case "recharge":
                holder.setText(R.id.tv_two,bean.getAction_symbol()+bean.getMoney()+"元");
                break;
            case "draw":
                holder.setText(R.id.tv_two,bean.getAction_symbol()+bean.getMoney()+"元");
                break;
                default:
                    holder.setText(R.id.tv_two,bean.getAction_symbol()+bean.getMoney()+"元");
                    break;
        }
        // pay_time is shown through DateUtils.format_yyyy_MMstr; its format comes from that
        // helper.
        holder.setText(R.id.tv_three,DateUtils.format_yyyy_MMstr(bean.getPay_time()));
        // all_money is the running balance after this record, shown with a balance label.
        holder.setText(R.id.tv_four,"余额："+bean.getAll_money());
    }
}
