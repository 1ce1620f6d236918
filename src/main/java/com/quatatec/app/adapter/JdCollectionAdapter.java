/*
 * Shows a collection of JD goods records, binding each row as a goods list row is bound (image,
 * labelled title, list price, coupon, coupon price, estimated earning and sales) and adding a
 * delete button. When the backing list is null or empty, the adapter reports a single row of its
 * own view type, inflates layout_empty2 for it and skips binding, so the list shows an empty state
 * rather than nothing. The datas field keeps the list the base adapter was built with, and each
 * count, type and bind decision reads it afresh. Delete clicks go to the listener set through
 * setOnDeleteClickListener, with the row position recorded at its last bind.
 */
package com.quatatec.app.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.quatatec.app.R;
import com.quatatec.app.common.SPUtils;
import com.quatatec.app.utils.VerticalImageSpan;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.List;
import java.util.Locale;

import jd.union.open.goods.query.response.GoodsResp;

public class JdCollectionAdapter extends CommonAdapter<GoodsResp> {
    private DecimalFormat df = new DecimalFormat("0.00", new DecimalFormatSymbols(Locale.US));
    private SpannableString spannableString;
    private Drawable drawable;
    /**
     * View type returned for the placeholder row; onCreateViewHolder matches it to inflate the
     * empty layout.
     */
    private final int EMPTY_VIEW =980;
    /**
     * Used by getItemCount as the row count while the list is empty, leaving room for exactly one
     * placeholder row.
     */
    private final int NOT_EMPTY_VIEW = 1;
    /**
     * Same list reference that was handed to the base adapter, so emptying or refilling that list
     * changes what the overrides below see.
     */
    private List<GoodsResp> datas;

    public JdCollectionAdapter(Context context, int layoutId, List<GoodsResp> datas) {
        super(context, layoutId, datas);
        this.datas = datas;
    }

    /**
     * 当数据源不为空时，返回真实的itemViewType，为空时返回EMPTY_VIEW
     */
    @Override
    public int getItemViewType(int position) {
        return datas != null && datas.size() > 0? super.getItemViewType(position):EMPTY_VIEW ;
    }

    /**
     * 数据源为空时返回1,用以加载空布局
     */
    @Override
    public int getItemCount() {
        return datas != null && datas.size() > 0? super.getItemCount():NOT_EMPTY_VIEW;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Without this guard the base class would fetch item 0 of an empty list when binding the
        // placeholder row.
        if(datas != null && datas.size() > 0)super.onBindViewHolder(holder,position);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == EMPTY_VIEW){
            // Passing parent with false takes its layout params without attaching the view; the
            // RecyclerView adds the view itself.
            View mEmptyView = LayoutInflater.from(mContext).inflate(R.layout.layout_empty2, parent, false);
            return new EmptyViewHolder(mContext,mEmptyView);
        }else{
            return super.onCreateViewHolder(parent,viewType);
        }
    }

    /**
     * 空布局的ViewHolder
     */
    class EmptyViewHolder extends ViewHolder {

        /**
         * A separate subclass lets convert recognise the placeholder holder with instanceof.
         */
        public EmptyViewHolder(Context context, View itemView) {
            super(context,itemView);
        }
    }
    @Override
    protected void convert(final ViewHolder holder, GoodsResp goodsResp, final int position) {
        // Placeholder holders have none of the row views looked up below.
        if (holder instanceof EmptyViewHolder) return;
        ImageView image = holder.getView(R.id.image);


        // The || stops [0] from being read on an empty outer array; when either array is empty,
        // only the no_banner placeholder stays shown.
        if (goodsResp.getImageInfo().length == 0 || goodsResp.getImageInfo()[0].getImageList().length == 0) {
            Glide.with(mContext)
                    .load("")
                    .placeholder(R.drawable.no_banner)
                    .dontAnimate()
                    .into(image);
        } else {
            Glide.with(mContext)
                    .load(goodsResp.getImageInfo()[0].getImageList()[0].getUrl())
                    .placeholder(R.drawable.no_banner)
                    .dontAnimate()
                    .into(image);
        }
        // The first of the three spaces is replaced by the JD label image, and the other two
        // separate the label from the name.
        spannableString = new SpannableString("   " + goodsResp.getSkuName());
        drawable = mContext.getResources().getDrawable(R.mipmap.label_jd);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        VerticalImageSpan imageSpan = new VerticalImageSpan(drawable);
        spannableString.setSpan(imageSpan, 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        TextView mText = holder.getView(R.id.title_child);

        mText.setText(spannableString);
        TextView tx2_2 = holder.getView(R.id.tx2_2);
        tx2_2.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        tx2_2.setText("原价:￥" + (goodsResp.getPriceInfo().length != 0 ? goodsResp.getPriceInfo()[0].getPrice() : 0));

        //显示优惠券
        TextView tx3 = holder.getView(R.id.tx3);
        if (goodsResp.getCouponInfo().length == 0 || goodsResp.getCouponInfo()[0].getCouponList().length == 0) {

            tx3.setText("0元劵");
        } else {

            // The discount is appended as a raw double, so 20 shows as 20.0元劵.
            tx3.setText( goodsResp.getCouponInfo()[0].getCouponList()[0].getDiscount() + "元劵");

        }
        //显示实际价格
        TextView showPriceText = holder.getView(R.id.tx2);
        // An empty price or coupon array makes indexing throw, and the catch shows the plain
        // price, 0 when there is none.
        try {

            showPriceText.setText("￥" + df.format(goodsResp.getPriceInfo()[0].getPrice() - goodsResp.getCouponInfo()[0].getCouponList()[0].getDiscount()));

        } catch (Exception e) {
            showPriceText.setText("￥" + df.format(goodsResp.getPriceInfo().length != 0 ? goodsResp.getPriceInfo()[0].getPrice() : 0));
        }

        //显示佣金
        if (goodsResp.getCommissionInfo().length == 0) {

            holder.setText(R.id.tx4, "预估收益￥" + "0");
        } else {

            // The stored "rate" is the String percentage the other adapters read, divided by 100.
            // The coupon price is parsed back from tx2, so tx2 must be set before this line.
            // Example: price 40.00, share 25 and rate 50 give 40 × 0.25 × 0.50 = 5.00.
            holder.setText(R.id.tx4, "预估收益￥" + df.format(Double.valueOf(showPriceText.getText().toString().replace("￥", "")) * Double.valueOf(df.format(goodsResp.getCommissionInfo()[0].getCommissionShare() / 100)) * Double.parseDouble(df.format(Double.parseDouble(SPUtils.getStringData(mContext, "rate", "0")) / 100))));

        }

        // Below 1000 the count is shown as it is; otherwise it shows in units of ten thousand to
        // two decimals, so 15000 gives 1.50万.
        if (goodsResp.getInOrderCount30Days() < 1000) {
            holder.setText(R.id.tx5, "销量:" + goodsResp.getInOrderCount30Days());
        } else {
            holder.setText(R.id.tx5, "销量:" + df.format((float) goodsResp.getInOrderCount30Days()/10000) +"万");
        }
        //设置删除按钮
        holder.getView(R.id.iv_delect).setTag(position);
        // Setting a listener on every bind replaces the one left from the row view's previous use.
        holder.getView(R.id.iv_delect).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clicks do nothing until a listener has been set.
                if (mDeleteClickListener != null) {
                    mDeleteClickListener.onDeleteClick(v, (Integer) v.getTag());
                }

            }
        });

    }

    //设置删除点击事件
    public void setOnDeleteClickListener(OnDeleteClickLister deleteClickListener) {
        // Only one listener is held; a later call replaces the earlier one, and passing null turns
        // delete callbacks off.
        mDeleteClickListener = deleteClickListener;
    }

    private OnDeleteClickLister mDeleteClickListener;

    public static interface OnDeleteClickLister {
        /**
         * Receives the clicked delete view and the position stored in its tag.
         */
        public void onDeleteClick(View view, int position);
    }


}
