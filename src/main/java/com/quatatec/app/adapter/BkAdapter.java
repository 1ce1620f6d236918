/*
 * Binds recommended-goods rows in a RecyclerView, each with a title, relative post time, estimated
 * top earnings, a grid of up to four images and tap handlers. Tapping the grid opens a full image
 * viewer, and tapping the row opens the goods detail screen. Copy and share taps start chains of
 * HTTP posts that run strictly in order: the share chain first checks the account binding, then
 * both chains fetch goods details into data and request a share token into spTkl. The copy chain
 * ends by putting text on the clipboard, while the share chain ends in share(), which opens the
 * share screen.
 */
package com.quatatec.app.adapter;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.google.gson.reflect.TypeToken;
import com.lljjcoder.style.citylist.Toast.ToastUtils;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.TextHttpResponseHandler;
import com.quatatec.app.R;
import com.quatatec.app.activity.NewShareActivity;
import com.quatatec.app.activity.PromotionDetailsActivity;
import com.quatatec.app.activity.TaskBigImgActivity;
import com.quatatec.app.bean.BkBean;
import com.quatatec.app.bean.PromotionDetailsBean;
import com.quatatec.app.bean.Response;
import com.quatatec.app.common.SPUtils;
import com.quatatec.app.https.HttpUtils;
import com.quatatec.app.https.onOKJsonHttpResponseHandler;
import com.quatatec.app.utils.BitmapUtils;
import com.quatatec.app.utils.RelativeDateFormat;
import com.quatatec.app.utils.StringUtils;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import cz.msebera.android.httpclient.Header;

import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Adapter fields such as bkItem, data, spTkl and images are shared by every row; bkItem is set by a
 * tap to the tapped row, which the copy and share chains then act on.
 */
public class BkAdapter extends CommonAdapter<BkBean.BKItem> {

    public BkAdapter(Context context, int layoutId, List<BkBean.BKItem> datas) {
        super(context, layoutId, datas);
    }
    DecimalFormat df=new DecimalFormat("0.00");
    /**
     * Parses create_time strings such as 2020-01-02 03:04:05; text in another shape falls into the
     * ParseException branch.
     */
    SimpleDateFormat  format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    /**
     * Filled by the goods detail response and read by getTkl and share, so it must be set before
     * either runs.
     */
    PromotionDetailsBean data=null;
    /**
     * Each detail response appends to this list; nothing in this adapter removes entries.
     */
    List<String> images=new ArrayList<>();
    private double sharePercent;
    private BkBean.BKItem bkItem;
    /**
     * spTkl holds the token text from the token request and is passed to the share screen; goodId
     * records the goods id after a copy finishes.
     */
    String spTkl="",goodId="";
    @Override
    protected void convert(ViewHolder holder, final BkBean.BKItem item, final int position) {
        TextView txt_content=holder.getView(R.id.txt_content);
        txt_content.setText(item.goods_name);
        ImageView img_head = holder.getView(R.id.img_head);
        Glide.with(mContext).load(R.mipmap.app_icon_formal).dontAnimate().into(img_head);
        holder.setText(R.id.txt_nickname, "好物推荐");
        try {
            // On parse failure the raw create_time string is shown instead of a relative time.
            Date date=format.parse(item.create_time);
            holder.setText(R.id.txt_time, RelativeDateFormat.format(date));
        } catch (ParseException e) {
            e.printStackTrace();
            holder.setText(R.id.txt_time, item.create_time);

        }
        holder.setText(R.id.txt_share_num, item.volume);
        double yongjinNum;
        try {
            // The earning share comes from stored preferences as a percent, with 50 used when
            // nothing is stored.
            sharePercent = Double.parseDouble(SPUtils.getStringData(mContext, "rate", "50"));



          // Earnings are (final price minus coupon) times share percent times commission percent.
          // For example, price 100, coupon 20, share 50 and commission 10 give 80 × 0.5 × 10 / 100
          // = 4.00. The string then becomes 4 once .00 is stripped.
          String rate = String.format("%.2f",(StringUtils.doStringToDouble(item.zk_final_price)-StringUtils.doStringToDouble(item.coupon_amount))*(sharePercent/100)*StringUtils.doStringToDouble(item.commission_rate)/100);
            holder.setText(R.id.txt_high_yj, "最高收益:￥" + rate.replace(".00", ""));
        } catch (NumberFormatException e) {
            // Fallback ignores the coupon; if sharePercent failed to parse it keeps its previous
            // value.
            yongjinNum = StringUtils.doStringToDouble(item.zk_final_price) * (sharePercent / 100)*StringUtils.doStringToDouble(item.commission_rate)/100;

            String rate = String.format("%.2f",yongjinNum);
            holder.setText(R.id.txt_high_yj, "最高收益:￥" + rate.replace(".00", ""));
        }
        // The coupon amount view is hidden on every row.
        holder.getView(R.id.txt_coupon_amount).setVisibility(View.GONE);
        holder.setText(R.id.txt_desc, item.description);
        final GridView view = holder.getView(R.id.item_grid);
        // A new list is built on each bind, so the grid and the image viewer only see this row's
        // pictures.
        List<String> list = new ArrayList<String>();
        // Copy runs getGoodsMsgRequest(false), then getTkl(false), which ends by copying text
        // rather than opening the share screen.
        holder.getView(R.id.txt_copy).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The tapped row is the one whose text is copied.
                bkItem=item;
                getGoodsMsgRequest(false);
            }
        });

        // Rows without small_images fall back to the single main picture.
        if (item.small_images != null) {
            list.addAll(item.small_images);
        } else {
            list.add(item.pict_url);
        }
        // The multiplier 3 / 3 leaves the full screen width, so the grid spans the screen.
        view.setLayoutParams(new LinearLayout.LayoutParams(BitmapUtils.getScreenWith(mContext) * 3 / 3, LinearLayout.LayoutParams.WRAP_CONTENT));
        // the grid shows at most 4 images, the big image view gets all of them
        view.setAdapter(new GridVIewAdapter(mContext, R.layout.shequ_item_grid, list.size() > 4 ? list.subList(0, 4) : list, 0));
        final List<String> finalList = list;
        view.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                // Copied into an ArrayList because putStringArrayListExtra needs that type;
                // position is the tapped grid cell, which starts the viewer there.
                ArrayList<String> paths = new ArrayList<>();
                for (int i = 0; i < finalList.size(); i++) {
                    paths.add(finalList.get(i));
                }
                Intent intent = new Intent(mContext, TaskBigImgActivity.class);
                intent.putStringArrayListExtra("paths", paths);
                intent.putExtra("title", "图片");
                intent.putExtra("position", position);
                mContext.startActivity(intent);
            }
        });

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                // The goods id is read from the adapter data at the bound position and passed as
                // num_iid.
                bundle.putString("num_iid",getDatas().get(position).goods_id);
                Intent intent = new Intent(mContext, PromotionDetailsActivity.class);
                intent.putExtras(bundle);
                mContext.startActivity(intent);
            }
        });

        holder.getView(R.id.txt_share_num).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                Log.i("sharenum",item.toString());
                // The tapped row is the one whose goods, images and main picture are shared.
                bkItem=item;
                // Share runs isbindReld, then getGoodsMsgRequest(true), then getTkl(true), then
                // share().
                isbindReld();
            }
        });
    }
    /**
     * 分享
     */
    private void share() {
        // Nothing is shared until a row has been tapped.
        if (bkItem==null) return;
        Bundle bundle = new Bundle();
        if (bkItem != null) {
            ArrayList<String> imageurl = new ArrayList<>();
            if (bkItem.small_images!=null){
                imageurl.addAll(bkItem.small_images);
            }else {
                imageurl.add(bkItem.pict_url);
            }
            // The image urls come from the tapped row, not from the images field filled by the
            // detail response.
            bundle.putStringArrayList("urls", imageurl);
        }
        String after_price="";
        try {
            // After-coupon price has two decimals, for example 59.9 − 10 gives 49.90元. The unit is
            // stripped again when it is put in the intent.
            after_price = String.format("%.2f",(StringUtils.doStringToDouble(data.getZk_final_price())- StringUtils.doStringToDouble(data.getCoupon_amount()))) + "元";
        } catch (NumberFormatException e) {
            after_price = String.format("%.2f", StringUtils.doStringToDouble(data.getZk_final_price())) + "元";
        }

        Intent intent = new Intent(mContext, NewShareActivity.class);
        intent.putExtra("num_iid", data.getNum_iid());
        intent.putExtra("shouyi", data.getCommission());
        intent.putExtra("name", data.getTitle());
        // The price extra drops the original-price label prefix so only the number is passed.
        intent.putExtra("price", data.getZk_final_price().replace("原价:￥",""));
        intent.putExtra("after_price", after_price.replace("元",""));
        intent.putExtra("kouling", spTkl);
        intent.putExtra("link", "");
        // The url bundle travels under the bitmap key; mainUrl carries the row's main picture.
        intent.putExtra("bitmap", bundle);
        intent.putExtra("mainUrl", bkItem.pict_url);
        mContext.startActivity(intent);
    }
    /**
     * 获取商品详情
     */
    private void getGoodsMsgRequest(final Boolean isShare) {
        RequestParams params = new RequestParams();
        // Requires bkItem to be set, which both tap handlers do before calling this.
        params.put("num_iid",bkItem.goods_id);
        // The TypeToken lets the handler parse the body as Response<PromotionDetailsBean>.
        HttpUtils.post("http://api.example/app.php?c=Tbk&a=getGoodsMsg", params, new onOKJsonHttpResponseHandler<PromotionDetailsBean>(new TypeToken<Response<PromotionDetailsBean>>() {
        }) {
            @Override
            public void onSuccess(int statusCode, Response<PromotionDetailsBean> response) {
                if (response.isSuccess()) {
                    data = response.getData();
                    // A successful response with null data ends the chain without a token request
                    // or message.
                    if (data != null) {
                        PromotionDetailsBean.SmallImagesBean small_images = data.getSmall_images();
                        if (small_images != null) {
                            // The images field may arrive as a list or a single string; any other
                            // type adds nothing.
                            Object o = small_images.getSmall_images();
                            if (o != null) {
                                if (o instanceof List) {
                                    images.addAll((List<String>) o);
                                } else if (o instanceof String) {
                                    images.add((String) o);
                                }
                            }
                        } else {
                            images.add(data.getPict_url());
                        }
                        // isShare is passed along so the token step knows whether to open the
                        // share screen or only copy.
                        getTkl(isShare);
                    }
                } else {
                    Log.d("taokeyunfail8", response.getMsg());
                    ToastUtils.showShortToast(mContext, response.getMsg());
                }
            }

            @Override
            public void onStart() {
                super.onStart();
            }

            @Override
            public void onFinish() {
                super.onFinish();

            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                Log.d("taokeyunfail7", String.valueOf(responseString));
                ToastUtils.showShortToast(mContext, responseString);
            }
        });
    }
    private void getTkl(final Boolean isShare) {
        RequestParams params = new RequestParams();
        String linkurl;
        String content=data.getTitle();
        // The second coupon link is preferred when present and non-empty; otherwise the plain
        // coupon link is used.
        if (data.getCoupon_click_url_r() != null && !"".equals(data.getCoupon_click_url_r())) {
            linkurl = data.getCoupon_click_url_r();
        } else {
            linkurl = data.getCoupon_click_url();
        }
        params.put("text", content);
        params.put("url", linkurl);
        params.put("logo", data.getPict_url());
        HttpUtils.post("http://api.example/app.php?c=Tbk&a=createTpwd", params, new TextHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                try {
                    JSONObject object=new JSONObject(responseString);
                    // optInt returns 0 when code is absent, so a body without code is handled as
                    // success.
                    int code = object.optInt("code");
                    String msg = object.optString("msg");
                    if (0 == code) {
                        // optString yields an empty string when data is missing, so spTkl can
                        // become empty.
                        spTkl = object.optString("data");

                        ClipboardManager cm = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
                        // 将文本内容放到系统剪贴板里。
                        cm.setPrimaryClip(ClipData.newPlainText("Label", spTkl));
                        ToastUtils.showShortToast(mContext, "复制成功");

                        if (isShare){
                           share();
                        }else {
                            // A placeholder in the token is replaced by the row description before
                            // the token is merged back into it.
                            if (spTkl.contains("$淘口令$")) {
                                spTkl = spTkl.replace("$淘口令$",bkItem.description);
                            }
                            // The description's placeholder word is replaced by the token, and the
                            // result replaces the clipboard contents.
                            ClipData cd = ClipData.newPlainText("Label", bkItem.description.replace("淘口令",spTkl));
                            Log.d("taokeyunfail9", spTkl);
                            cm.setPrimaryClip(cd);
                            ToastUtils.showShortToast(mContext, "复制成功");
                            goodId=bkItem.goods_id;
                        }
                    } else {
                        // Any non-zero code shows the not-eligible message and stops the chain.
                        ToastUtils.showShortToast(mContext, "非淘宝客商品");
                    }
                } catch (JSONException e) {
                    // An unparsable body is only printed; no message is shown.
                    e.printStackTrace();
                }
            }

            @Override
            public void onStart() {
                super.onStart();
            }

            @Override
            public void onFinish() {
                super.onFinish();

            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                Log.d("taokeyunfail9", String.valueOf(responseString));
                ToastUtils.showShortToast(mContext, responseString);
            }
        });
    }
    private void isbindReld(){
        RequestParams params=new RequestParams();
        HttpUtils.postUpload("http://api.example/app.php?c=User&a=whetherBindingTbRid", params, new TextHttpResponseHandler() {
                    @Override
                    public void onStart() {
                        super.onStart();
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                    }

                    @Override
                    public void onSuccess(int i, Header[] headers, String s) {
                        try {
                            JSONObject jsonObject=new JSONObject(s);
                            // getJSONObject throws when data is missing, so the chain stops in the
                            // catch block with no message.
                            JSONObject data =jsonObject.getJSONObject("data");
                            String status =   data.optString("is_binding");
                            // Only the exact value Y continues to the share chain; anything else
                            // asks the user to bind an account first.
                            if("Y".equals(status)){
                                getGoodsMsgRequest(true);
                            }else {
                                ToastUtils.showShortToast(mContext,"请先绑定淘宝账号");
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    }

                    @Override
                    public void onFailure(int i, Header[] headers, String s, Throwable throwable) {

                    }});

    }
}
