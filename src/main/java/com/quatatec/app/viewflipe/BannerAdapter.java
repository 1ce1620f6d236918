/*
 * Shows a news list in a RecyclerView that scrolls without end: getItemCount reports
 * Integer.MAX_VALUE, and onBindViewHolder reduces each adapter position modulo the list size to
 * pick an item. Each row shows one item's image and title, plus the next item's title in a second
 * block, wrapping back to the first item after the last. Taps on either block go to the listener
 * set through setOnitemClickLintener, so it has to be set before any row is tapped.
 */
package com.quatatec.app.viewflipe;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.quatatec.app.R;
import com.quatatec.app.bean.BusineschoolsData;

import java.util.List;

public class BannerAdapter extends RecyclerView.Adapter<BannerAdapter.ViewHolder>{

    private List<BusineschoolsData.DataBean.XueyuanDataBean.NewsBean.NewsListBean> list;
    private OnRecyclerItemClickListener onItemClick;
    private Context context;

    public void setOnitemClickLintener(OnRecyclerItemClickListener onItemClick){
        this.onItemClick = onItemClick;
    }

    public BannerAdapter(Context context,List<BusineschoolsData.DataBean.XueyuanDataBean.NewsBean.NewsListBean> list){
        this.list = list;
        this.context = context;
    }

    @Override
    public BannerAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_image, parent, false);
        return new ViewHolder(view);

    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position){
        //数据源size与recycliview的size不一样 所以无法利用recycliview的size判断item在数据源的位置
        Glide.with(context)
                .load(list.get(position%list.size()).img)
                .into(holder.imageView);
        // For example, with 5 items, position 12 gives pos 2, so the first line shows item 2 and
        // the second line shows item 3.
        int pos = position%list.size();
        //单条展示
        holder.tvItem.setText(list.get(pos).title);
        //双条展示
        if(position%list.size()==list.size()-1){
            holder.tvItem_second.setText(list.get(0).title);
        }else{
            holder.tvItem_second.setText(list.get(pos+1).title);
        }
        //条目点击事件
        holder.ll_first.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // This passes the raw adapter position, not pos, so the listener must take it
                // modulo the list size itself to find the item.
                onItemClick.onItemClick(position);
            }
        });
        holder.ll_second.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onItemClick.onItemClickUpdate(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        // This reported count is what makes the list loop. The list must not be empty, because
        // position % 0 in onBindViewHolder throws ArithmeticException.
        return Integer.MAX_VALUE;
    }

    class  ViewHolder extends RecyclerView.ViewHolder {
        private ImageView imageView;
        private TextView tvItem;
        private TextView tvItem_second;
        private LinearLayout ll_first;
        private LinearLayout ll_second;
        public ViewHolder(View view) {
            super(view);
            imageView = view.findViewById(R.id.item_image);
            tvItem = view.findViewById(R.id.tvItem);
            tvItem_second = view.findViewById(R.id.tvItem_second);
            ll_second = view.findViewById(R.id.ll_second);
            ll_first = view.findViewById(R.id.ll_first);
        }
    }

    /**
     * onItemClick is called for the first block of a row, and onItemClickUpdate for the second
     * block.
     */
    public interface OnRecyclerItemClickListener{
        void  onItemClick(int position);
        void  onItemClickUpdate(int position);
    }



}
