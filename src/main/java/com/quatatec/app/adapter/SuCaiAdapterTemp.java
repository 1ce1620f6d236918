/*
 * Binds SucaiData.DataBean.ListBean entries to RecyclerView rows, reading the bean's public fields
 * directly. The row shows avatar, nickname, publish time, text, share count and a nested picture
 * grid. The mob_img pictures go to a GridVIewAdapter: three columns and at most 8 cells when there
 * are several pictures, one column otherwise. Tapping a cell opens TaskBigImgActivity with all the
 * addresses and the tapped index. Tapping the share count posts a MessageEvent named
 * sucai_search_share with the bound position.
 */
package com.quatatec.app.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.quatatec.app.R;
import com.quatatec.app.activity.TaskBigImgActivity;
import com.quatatec.app.bean.MessageEvent;
import com.quatatec.app.bean.SucaiData;
import com.quatatec.app.utils.BitmapUtils;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class SuCaiAdapterTemp extends CommonAdapter<SucaiData.DataBean.ListBean> {
    /**
     * A new grid adapter is built and set on every convert call; the field keeps only the most
     * recent one.
     */
    private GridVIewAdapter adapter;

    public SuCaiAdapterTemp(Context context, int layoutId, List<SucaiData.DataBean.ListBean> datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected void convert(ViewHolder holder, final SucaiData.DataBean.ListBean item, final int position) {
        TextView txt_content = holder.getView(R.id.txt_content);
        // The text is set before the visibility check, so a recycled row never shows the previous
        // post's text. Only an exactly empty string hides the view; null leaves it visible.
        txt_content.setText(item.mob_text);
        if ("".equals(item.mob_text)) {
            txt_content.setVisibility(View.GONE);
        } else {
            txt_content.setVisibility(View.VISIBLE);
        }
        ImageView img_head = holder.getView(R.id.img_head);
        // The avatar comes from the img field; while it loads, or if it is null, the app icon
        // placeholder is shown.
        Glide.with(mContext).load(item.img).placeholder(R.mipmap.app_icon_formal).dontAnimate().into(img_head);
        holder.setText(R.id.txt_nickname, item.nickname);
        holder.setText(R.id.txt_time, item.pubtime);
        holder.setText(R.id.txt_share_num, item.share_num);
        // The row layout also has these three views, which this list never fills, so every bind
        // hides them again.
        holder.getView(R.id.txt_high_yj).setVisibility(View.GONE);
        holder.getView(R.id.ll_shequ).setVisibility(View.GONE);
        holder.getView(R.id.txt_coupon_amount).setVisibility(View.GONE);
        final GridView item_grid = holder.getView(R.id.item_grid);
        // mob_img is a JSON array of picture addresses, read the same way as the share panel reads
        // it; an empty field or "[]" gives no pictures.
        List<String> mob_imgs = JSON.parseArray(item.mob_img, String.class);
        final List<String> list = new ArrayList<String>();
        for (int i = 0; mob_imgs != null && i < mob_imgs.size(); i++) {
            list.add(mob_imgs.get(i));
        }
        // Example: 5 pictures give a 3-column grid of 5 cells as wide as the screen; 12 pictures
        // give 8 cells through subList, a view over the first 8 entries. With 0 or 1 picture there
        // is one column and a different last argument to GridVIewAdapter.
        if (list.size() > 1) {
            int mScreenWidth = BitmapUtils.getScreenWith(mContext);
            LinearLayout.LayoutParams linearParams = new LinearLayout.LayoutParams(mScreenWidth, LinearLayout.LayoutParams.WRAP_CONTENT);
            item_grid.setLayoutParams(linearParams);
            adapter = new GridVIewAdapter(mContext, R.layout.shequ_item_grid, list.size() > 8 ? list.subList(0, 8) : list, 0);
            item_grid.setNumColumns(3);
        } else {
            adapter = new GridVIewAdapter(mContext, R.layout.shequ_item_grid, list, 1);
            item_grid.setAdapter(adapter);
            item_grid.setNumColumns(1);
        }
        item_grid.setAdapter(adapter);
        item_grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int i, long id) {
                // The viewer gets every address, including any past the eighth, in the same order
                // as the grid. So i, the index of the tapped cell, selects the matching picture.
                ArrayList<String> paths = new ArrayList<>();
                for (int i1 = 0; i1 < list.size(); i1++) {
                    paths.add(list.get(i1));
                }
                Intent intent = new Intent(mContext, TaskBigImgActivity.class);
                intent.putStringArrayListExtra("paths", paths);
                intent.putExtra("title", "图片");
                intent.putExtra("position", i);
                mContext.startActivity(intent);
            }
        });

        // The grid is hidden when there is no picture.
        if (list.isEmpty()) {
            item_grid.setVisibility(View.GONE);
        }else {
            item_grid.setVisibility(View.VISIBLE);
        }
        holder.getView(R.id.txt_share_num).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // An EventBus subscriber performs the share; only the row position is sent. The
                // name is the search screen's own, so the 发圈 list does not take it for one of its
                // rows.
                MessageEvent messageEvent = new MessageEvent("sucai_search_share");
                messageEvent.setPosition(position);
                EventBus.getDefault().post(messageEvent);

            }
        });
    }
}
