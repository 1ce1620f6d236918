/*
 * Binds SuCaiBean posts to RecyclerView rows: avatar, nickname, publish time, text and share
 * count. Three views of the row layout are hidden, and the pictures from mob_img appear in a
 * nested GridView run by a fresh GridVIewAdapter. Tapping a picture opens TaskBigImgActivity with
 * every picture address and the tapped index. Tapping the share count posts a "share" MessageEvent
 * with the row position, and an EventBus subscriber carries out the share.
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
import com.quatatec.app.bean.SuCaiBean;
import com.quatatec.app.utils.BitmapUtils;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class SuCaiAdapter extends CommonAdapter<SuCaiBean> {
    /**
     * A new grid adapter replaces this on each bind, and it is read only within that same convert
     * call.
     */
    private GridVIewAdapter adapter;

    public SuCaiAdapter(Context context, int layoutId, List<SuCaiBean> datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected void convert(ViewHolder holder, final SuCaiBean item, final int position) {
        TextView txt_content = holder.getView(R.id.txt_content);
        txt_content.setText(item.getMob_text());
        // Text that is exactly empty hides the view so it takes no space. A null text does not
        // equal "", so the view stays visible.
        if ("".equals(item.getMob_text())) {
            txt_content.setVisibility(View.GONE);
        } else {
            txt_content.setVisibility(View.VISIBLE);
        }
        ImageView img_head = holder.getView(R.id.img_head);
        Glide.with(mContext).load(item.getAvatar()).placeholder(R.mipmap.app_icon_formal).dontAnimate().into(img_head);
        holder.setText(R.id.txt_nickname, item.getNickname());
        holder.setText(R.id.txt_time, item.getPubtime());
        holder.setText(R.id.txt_share_num, item.getShare_num());
        // This adapter does not fill these three views of the row layout, so they are hidden on
        // every bind, recycled rows included.
        holder.getView(R.id.txt_high_yj).setVisibility(View.GONE);
        holder.getView(R.id.ll_shequ).setVisibility(View.GONE);
        holder.getView(R.id.txt_coupon_amount).setVisibility(View.GONE);
        final GridView item_grid = holder.getView(R.id.item_grid);
        // mob_img is a JSON array of picture addresses, read the same way as the share panel reads
        // it; an empty field or "[]" gives no pictures.
        List<String> mob_imgs = JSON.parseArray(item.getMob_img(), String.class);
        final List<String> list = new ArrayList<String>();
        for (int i = 0; mob_imgs != null && i < mob_imgs.size(); i++) {
            list.add(mob_imgs.get(i));
        }
        // With two or more pictures, the grid spans the screen width in three columns and gets at
        // most the first 8; with 10 pictures, 8 are shown. With one picture or none, the grid uses
        // a single column, takes the list as it is and passes a different last argument to the
        // grid adapter.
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
                // The whole list is sent, not only the 8 shown. Because the grid shows the first
                // entries in order, the tapped index i still points at the same picture in the
                // viewer.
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
        // position is fixed when the row is bound, so the event reports the index the row had at
        // that time.
        holder.getView(R.id.txt_share_num).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MessageEvent messageEvent = new MessageEvent("share");
                messageEvent.setPosition(position);
                EventBus.getDefault().post(messageEvent);

            }
        });
    }
}
