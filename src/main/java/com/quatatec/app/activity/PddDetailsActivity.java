/*
 * Adapts the inherited detail screen to goods from the PDD open API. readGoods turns the PDDBean
 * from the "goods" Bundle extra into a VIPBean with yuan strings. getGoodsMsgRequest posts
 * pdd.goods.detail.get, and only after that reply parses does it chain into getPromotionUrl for
 * the short link and its QR code. Both requests go through pddPost, which adds the shared fields
 * and the signature, and through pddReply, which returns the named part or reports the error.
 * pddBean is set in readGoods and is read by initData and by both requests, so they depend on
 * readGoods having run first.
 */
package com.quatatec.app.activity;

import android.text.TextUtils;
import android.widget.TextView;

import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.google.gson.Gson;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.TextHttpResponseHandler;
import com.quatatec.app.bean.PDDBean;
import com.quatatec.app.bean.PddClient;
import com.quatatec.app.bean.VIPBean;
import com.quatatec.app.common.T;
import com.quatatec.app.https.HttpUtils;
import com.quatatec.app.utils.StringUtils;
import com.quatatec.app.utils.ZxingUtils;

import cz.msebera.android.httpclient.Header;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * The Pinduoduo goods detail screen: VipDetailsActivity's screen (same binding and layout) for the
 * PDDBean in the "goods" Bundle extra, with its detail and promotion link from the PDD open API
 * (signed by PddClient) and its collection in PddCollect.
 */
public class PddDetailsActivity extends VipDetailsActivity {

    /**
     * These five views are filled only from the detail reply: the goods description and the shop's
     * description, service and logistics scores.
     */
    TextView txtDesc;
    TextView txtPtj;
    TextView txtScore1;
    TextView txtScore2;
    TextView txtScore3;

    private PDDBean pddBean;
    /**
     * US symbols keep a dot as the decimal separator on every device locale. For example, 1990
     * cents / 100 = 19.9 prints as "19.90".
     */
    private final DecimalFormat yuan = new DecimalFormat("0.00", new DecimalFormatSymbols(Locale.US));

    {
        // This is set in an instance initializer, so it already holds "Pdd" once the object is
        // constructed, before any lifecycle callback runs.
        goodsController = "Pdd";
    }

    /** PDD prices and commission come in cents. */
    @Override
    protected VIPBean readGoods() {
        pddBean = (PDDBean) getIntent().getBundleExtra("goods").get("goods");
        // Worked example: min_group_price "2990" and coupon_discount "1000" give a price of 29.90,
        // an after-coupon price of 19.90 and a coupon of 10.00.
        double price = StringUtils.doStringToDouble(pddBean.getMin_group_price()) / 100;
        double coupon = StringUtils.doStringToDouble(pddBean.getCoupon_discount()) / 100;
        // The money values are passed in this order: price, price minus coupon, commission in
        // yuan, then coupon. Each one goes through yuan, so each has exactly two decimals.
        return new VIPBean(pddBean.getGoods_id(), pddBean.getGoods_name(), pddBean.getGoods_thumbnail_url(),
                yuan.format(price), yuan.format(price - coupon),
                yuan.format(StringUtils.doStringToDouble(pddBean.getCommission()) / 100), yuan.format(coupon));
    }

    @Override
    protected void initData() {
        super.initData();
        // This runs after super.initData so the inherited setup comes first. sales_tip is appended
        // exactly as sent.
        storeSoldNum.setText("已售" + pddBean.getSales_tip());
    }

    /** pdd.goods.detail.get, then the promotion link. */
    @Override
    protected void getGoodsMsgRequest() {
        Map<String, Object> map = new HashMap<>();
        map.put("type", "pdd.goods.detail.get");
        map.put("goods_id", pddBean.getGoods_id());
        pddPost(map, new TextHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                // A null reply means pddReply has already reported the error and stopped the
                // refresh. The exception is a destroyed activity, where it does neither.
                JSONObject reply = pddReply(responseString, "goods_detail_response");
                if (reply == null) {
                    return;
                }
                // Only the first entry of goods_details is used. It is parsed into a new PDDBean
                // and does not replace pddBean.
                PDDBean goods = new Gson().fromJson(reply.getJSONArray("goods_details").getString(0), PDDBean.class);
                homeBanner.update(goods.getGoods_gallery_urls());
                homeBanner.start();
                // The gallery appears twice: in the banner and as stacked full-width images in the
                // WebView. Each URL is HTML-escaped so a quote inside it cannot end the src
                // attribute.
                String html = "<div>";
                for (String url : goods.getGoods_gallery_urls()) {
                    html += "<img src='" + TextUtils.htmlEncode(url) + "' style='width: 100%;'>";
                }
                // With a null base URL the page has no origin of its own, so the image URLs must
                // be absolute.
                webDetail.loadDataWithBaseURL(null, html + "</div>", "text/html", "utf-8", null);
                txtDesc.setText(goods.getGoods_desc());
                // The shop name and scores are written only when the reply carries a mall name.
                // Otherwise those views keep their earlier text.
                if (goods.getMall_name() != null) {
                    storeNameTv.setText(goods.getMall_name());
                    txtScore1.setText("描述 " + goods.getDesc_txt());
                    txtScore2.setText("服务 " + goods.getServ_txt());
                    txtScore3.setText("物流 " + goods.getLgst_txt());
                }
                // The promotion link is requested only after a usable detail reply, so a failed
                // detail call leaves vipLink and the QR code unchanged.
                getPromotionUrl();
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                // The refresh is stopped here because getPromotionUrl, which normally ends it, is
                // never reached on this path.
                showToast(responseString);
                refreshLayout.finishRefresh();
            }
        });
    }

    /** pdd.ddk.goods.promotion.url.generate: the coupon link, also the poster's QR code. */
    private void getPromotionUrl() {
        Map<String, Object> map = new HashMap<>();
        map.put("type", "pdd.ddk.goods.promotion.url.generate");
        // goods_id_list is a JSON array written as text, so goods id 123 is sent as "[123]".
        map.put("goods_id_list", "[" + pddBean.getGoods_id() + "]");
        pddPost(map, new TextHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                JSONObject reply = pddReply(responseString, "goods_promotion_url_generate_response");
                if (reply != null) {
                    // The first list entry's short_url becomes vipLink and is encoded into the
                    // poster QR code. isLoad is set and the refresh ends only on this success
                    // path.
                    vipLink = reply.getJSONArray("goods_promotion_url_list").getJSONObject(0).getString("short_url");
                    erweima_tv.setImageBitmap(ZxingUtils.createBitmap(vipLink));
                    isLoad = true;
                    refreshLayout.finishRefresh();
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                showToast(responseString);
                refreshLayout.finishRefresh();
            }
        });
    }

    /** Posts a signed PDD open API call. */
    private void pddPost(Map<String, Object> map, TextHttpResponseHandler handler) {
        // The shared fields go into the caller's map before signing, so the signature covers them.
        // The timestamp is whole seconds; for example, 12345678 ms gives 12345.
        map.put("data_type", PddClient.data_type);
        map.put("client_id", PddClient.client_id);
        map.put("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
        RequestParams params = new RequestParams();
        // Every value is sent as its String.valueOf text. The sign is then computed over the same
        // map, so it covers every parameter except itself.
        for (Map.Entry<String, Object> e : map.entrySet()) {
            params.put(e.getKey(), String.valueOf(e.getValue()));
        }
        params.put("sign", PddClient.getSign(map));
        HttpUtils.post(PddClient.serverUrl, params, handler);
    }

    /** The named part of a PDD reply; null (with a toast and the refresh stopped) on an error_response. */
    private JSONObject pddReply(String responseString, String name) {
        // A destroyed activity returns null without a toast or a refresh change, so late replies
        // touch no views.
        if (isDestroyed()) {
            return null;
        }
        try {
            JSONObject response = JSONObject.parseObject(responseString);
            // A missing name means an error reply: its error_msg is shown, or the raw text if
            // there is no error_response either.
            if (response.containsKey(name)) {
                return response.getJSONObject(name);
            }
            JSONObject error = response.getJSONObject("error_response");
            T.showShort(this, error == null ? responseString : error.getString("error_msg"));
        } catch (JSONException e) {
            // Text that does not parse as JSON is shown raw.
            showToast(responseString);
        }
        // Both failure paths end the refresh here so the pull indicator does not stay open.
        refreshLayout.finishRefresh();
        return null;
    }
}
