// Stand-in for the JD union open API bean (jd.union.open.goods.query.response.Coupon), written for this app.
package jd.union.open.goods.query.response;

/** One coupon: the amount it takes off, in yuan. */
public class Coupon implements java.io.Serializable {
    public double discount;

    public double getDiscount() {
        return discount;
    }
}
