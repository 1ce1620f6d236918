package com.quatatec.app.activity;

import android.widget.TextView;

import com.quatatec.app.bean.VIPBean;
import com.quatatec.app.common.SPUtils;
import com.quatatec.app.utils.StringUtils;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

import jd.union.open.goods.query.response.GoodsResp;

/**
 * The JD goods detail screen: VipDetailsActivity's screen (same layout) for the GoodsResp in the
 * "goods" Bundle extra, with its detail from the backend's Jd controller and its collection in
 * JdCollect.
 */
public class JdDetailsActivity extends VipDetailsActivity {

    TextView webDetail2;

    private GoodsResp goodsResp;
    private final DecimalFormat yuan = new DecimalFormat("0.00", new DecimalFormatSymbols(Locale.US));

    {
        goodsController = "Jd";
    }

    /** The earnings as the JD list shows them: coupon price × commission share × the base rate. */
    @Override
    protected VIPBean readGoods() {
        goodsResp = (GoodsResp) getIntent().getBundleExtra("goods").get("goods");
        double price = goodsResp.getPriceInfo().length == 0 ? 0 : goodsResp.getPriceInfo()[0].getPrice();
        double coupon = goodsResp.getCouponInfo().length == 0 || goodsResp.getCouponInfo()[0].getCouponList().length == 0
                ? 0 : goodsResp.getCouponInfo()[0].getCouponList()[0].getDiscount();
        double share = goodsResp.getCommissionInfo().length == 0 ? 0 : goodsResp.getCommissionInfo()[0].getCommissionShare();
        double rate = StringUtils.doStringToDouble(SPUtils.getStringData(this, "jd_base_commission_rate", "0"));
        String thumb = goodsResp.getImageInfo().length == 0 || goodsResp.getImageInfo()[0].getImageList().length == 0
                ? "" : goodsResp.getImageInfo()[0].getImageList()[0].getUrl();
        return new VIPBean(String.valueOf(goodsResp.getSkuId()), goodsResp.getSkuName(), thumb, yuan.format(price),
                yuan.format(price - coupon), yuan.format((price - coupon) * share / 100 * rate / 100), yuan.format(coupon));
    }

    @Override
    protected void initData() {
        super.initData();
        storeSoldNum.setText("销量:" + goodsResp.getInOrderCount30Days());
    }
}
