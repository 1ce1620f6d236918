// Stand-in for the JD union open API bean (jd.union.open.goods.query.response.GoodsResp), written for this app.
package jd.union.open.goods.query.response;

/**
 * One JD goods item as the JD lists read it. Each info getter returns an array (empty when the
 * reply had none). Fields are public so that Gson and fastjson can both fill them.
 */
public class GoodsResp implements java.io.Serializable {
    public long skuId;
    public String skuName;
    public ImageInfo[] imageInfo;
    public PriceInfo[] priceInfo;
    public CouponInfo[] couponInfo;
    public CommissionInfo[] commissionInfo;
    public long inOrderCount30Days;

    public long getSkuId() {
        return skuId;
    }

    public String getSkuName() {
        return skuName;
    }

    public ImageInfo[] getImageInfo() {
        return imageInfo == null ? new ImageInfo[0] : imageInfo;
    }

    public PriceInfo[] getPriceInfo() {
        return priceInfo == null ? new PriceInfo[0] : priceInfo;
    }

    public CouponInfo[] getCouponInfo() {
        return couponInfo == null ? new CouponInfo[0] : couponInfo;
    }

    public CommissionInfo[] getCommissionInfo() {
        return commissionInfo == null ? new CommissionInfo[0] : commissionInfo;
    }

    public long getInOrderCount30Days() {
        return inOrderCount30Days;
    }
}
