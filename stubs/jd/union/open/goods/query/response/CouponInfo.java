// Stand-in for the JD union open API bean (jd.union.open.goods.query.response.CouponInfo), written for this app.
package jd.union.open.goods.query.response;

/** The coupons of a goods item. */
public class CouponInfo implements java.io.Serializable {
    public Coupon[] couponList;

    public Coupon[] getCouponList() {
        return couponList == null ? new Coupon[0] : couponList;
    }
}
