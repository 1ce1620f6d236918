/*
 * Renders each XueyuanDataBean as a row with its cat_name, its description and a nested two-column
 * grid of its article_list, filled by XueyuanChildAdapter. A tap on a grid cell checks the
 * category's is_jiesuo flag, not the article's. A value of 0 shows a dialog with exp_no_text; any
 * other value opens NewsActivity for the tapped article. Clicks on tv_more are only registered
 * here and are handled by whoever listens for child clicks on this adapter.
 */
package com.quatatec.app.adapter;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quatatec.app.R;
import com.quatatec.app.activity.NewsActivity;
import com.quatatec.app.bean.XuanYuanBean;

public class XueYuanAdapter extends BaseQuickAdapter<XuanYuanBean.XueyuanDataBean, BaseViewHolder> {

    public XueYuanAdapter(int layout) {
        super(layout);
    }

    @Override
    protected void convert(BaseViewHolder helper, final XuanYuanBean.XueyuanDataBean item) {
        helper.setText(R.id.tv_title, item.getCat_name());
        helper.setText(R.id.tv_des, item.getDescription());
        // tv_ts is hidden on every bind in this adapter.
        helper.getView(R.id.tv_ts).setVisibility(View.GONE);

        RecyclerView recyclerView = helper.getView(R.id.recycler);
        // A new layout manager and child adapter are created on every bind, so a recycled row
        // fully replaces the grid of its previous category.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 2);
        recyclerView.setLayoutManager(gridLayoutManager);
        XueyuanChildAdapter childAdapter = new XueyuanChildAdapter(item.getArticle_list());
        recyclerView.setAdapter(childAdapter);
        childAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, final int position) {

                // position indexes item.getArticle_list(), the same list given to the child
                // adapter, so position 2 opens this category's third article.
                if(item.getIs_jiesuo()==0){
                    showInvoceDialog(mContext, item.getExp_no_text());
                }else{
                    Intent intent = new Intent(mContext, NewsActivity.class);
                    intent.putExtra("title", item.getArticle_list().get(position).getTitle());
                    intent.putExtra("article_id", item.getArticle_list().get(position).getArticle_id());
                    intent.putExtra("type", "1");
                    intent.putExtra("from", 1);
                    mContext.startActivity(intent);
                }
            }
        });

        // Makes tv_more report through BaseQuickAdapter's child-click callback instead of the row
        // click.
        helper.addOnClickListener(R.id.tv_more);
    }
    /**
     * Same dialog as in XtAdapter: des fills text_des when non-null, and touching outside the
     * dialog or tapping the text view closes it.
     */
    public void showInvoceDialog(Context context,String des){
        final Dialog dia = new Dialog(context, R.style.edit_AlertDialog_style);
        dia.setContentView(R.layout.dialog_tuangou);
        TextView text = dia.findViewById(R.id.text);
        TextView text_des = dia.findViewById(R.id.text_des);
        text.setMovementMethod(ScrollingMovementMethod.getInstance());
        if(des!=null){
            text_des.setText(des);
        }
        dia.setCanceledOnTouchOutside(true);
        Window win = dia.getWindow();
        WindowManager.LayoutParams lp = win.getAttributes();
        lp.x = 0; //新位置X坐标
        lp.y = 0; //新位置Y坐标
        dia.onWindowAttributesChanged(lp);

        text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dia.dismiss();
            }
        });
        dia.show();
    }
}
