/*
 * Shows collected goods in a RecyclerView, or a single empty-state row when the list is null or
 * empty. getItemCount, getItemViewType, onCreateViewHolder and onBindViewHolder all test the same
 * datas reference. With no data they give one row of type EMPTY_VIEW, inflate layout_empty2 into
 * an EmptyViewHolder, and skip binding. Otherwise they hand off to CommonAdapter. Item rows show a
 * store badge before the title, along with prices, coupon, commission and sales. Delete taps are
 * passed with the row position to a listener set through setOnDeleteClickListener.
 */
package com.quatatec.app.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.quatatec.app.R;
import com.quatatec.app.bean.TaobaoGuestBean;
import com.quatatec.app.utils.StringUtils;
import com.quatatec.app.utils.VerticalImageSpan;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class ShopCollectionAdapter extends CommonAdapter<TaobaoGuestBean.TaobaoGuesChildtBean> {
    /**
     * getItemViewType returns this type for the empty state, and onCreateViewHolder checks it to
     * inflate the empty layout.
     */
    private static final int EMPTY_VIEW = 980;
    /**
     * Used as the item count when there is no data, which gives the single empty-state row.
     */
    private static final int NOT_EMPTY_VIEW = 1;
    /**
     * Both fields are reassigned on every bind, so each row gets its own span and badge.
     */
    SpannableString spannableString;
    Drawable drawable;
    /**
     * This is the same list passed to the base. Because the emptiness checks read this reference,
     * changes must go to this same list object.
     */
    private List<TaobaoGuestBean.TaobaoGuesChildtBean> datas;

    public ShopCollectionAdapter(Context context, int resId, List<TaobaoGuestBean.TaobaoGuesChildtBean> datas) {
        super(context, resId, datas);
        this.datas = datas;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == EMPTY_VIEW) {
            return new EmptyViewHolder(mContext, LayoutInflater.from(mContext).inflate(R.layout.layout_empty2, parent, false));
        } else {
            return super.onCreateViewHolder(parent, viewType);
        }
    }

    @Override
    public int getItemCount() {
        if (datas != null && datas.size() > 0) return super.getItemCount();
        else return NOT_EMPTY_VIEW;
    }

    @Override
    public int getItemViewType(int position) {
        if (datas != null && datas.size() > 0) return super.getItemViewType(position);
        else return EMPTY_VIEW;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // For the empty state the base binding is skipped, since it would look up an item at a
        // position the empty list does not have.
        if (datas != null && datas.size() > 0) {
            super.onBindViewHolder(holder, position);
        }
    }

    @Override
    protected void convert(ViewHolder holder, TaobaoGuestBean.TaobaoGuesChildtBean collectionBean, final int position) {
        // Only holders for real goods are filled. The empty-state holder has none of these views.
        if (!(holder instanceof EmptyViewHolder)) {
            ImageView imageView = holder.getView(R.id.image);
            Glide.with(mContext).load(collectionBean.getPict_url()).
                    placeholder(R.mipmap.icon_defult_boy).dontAnimate().into(imageView);
            // The four leading spaces leave room for the badge, which replaces the first
            // character.
            spannableString = new SpannableString("    " + collectionBean.getTitle());
            // A user_type of "1" selects the label_tm badge, and any other value, null included,
            // selects label_tb.
            if ("1".equals(collectionBean.getUser_type())) {
                drawable = mContext.getResources().getDrawable(R.mipmap.label_tm);
            } else {
                drawable = mContext.getResources().getDrawable(R.mipmap.label_tb);
            }
            // The image span draws the drawable at its bounds, so without this line the badge
            // would have no size.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            spannableString.setSpan(new VerticalImageSpan(drawable), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            TextView title = holder.getView(R.id.title_child);
            title.setText(spannableString);

            // The coupon is subtracted from the final price, for example 29.90 − 10 = 19.90.
            holder.setText(R.id.tx2, "￥"+String.format("%.2f", StringUtils.doStringToDouble(collectionBean.getZk_final_price()) - StringUtils.doStringToDouble(collectionBean.getCoupon_amount())));

            TextView tx2_2 = holder.getView(R.id.tx2_2);
            tx2_2.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG); //删除线
            tx2_2.setText("原价:￥" + collectionBean.getZk_final_price());
            TextView tx3 = holder.getView(R.id.tx3);
            tx3.setText(collectionBean.getCoupon_amount() + "元");
            // The commission is printed with two decimals, so 3.456 shows as 3.46.
            holder.setText(R.id.tx4, "预估收益￥" + String.format("%.2f", Double.valueOf(collectionBean.getCommission())));
            holder.setText(R.id.tx5, "已售:" + collectionBean.getVolume());
            // The tag is rewritten on each bind, so a recycled view reports the row it currently
            // shows.
            holder.getView(R.id.iv_delect).setTag(position);
            holder.getView(R.id.iv_delect).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mDeleteClickListener != null) {
                        mDeleteClickListener.onDeleteClick(v, (Integer) v.getTag());
                    }
                }
            });
        }
    }

    /**
     * Its type lets convert tell the empty-state row apart from the real goods rows.
     */
    class EmptyViewHolder extends ViewHolder {

        public EmptyViewHolder(final Context context, final View itemView) {
            super(context, itemView);

        }
    }
    public interface OnDeleteClickLister {
        void onDeleteClick(View view, int pos);
    }

    /**
     * This listener is optional. While it is null, delete taps are ignored.
     */
    private  OnDeleteClickLister mDeleteClickListener;
    public void setOnDeleteClickListener(OnDeleteClickLister listener) {
        mDeleteClickListener = listener;
    }
}
