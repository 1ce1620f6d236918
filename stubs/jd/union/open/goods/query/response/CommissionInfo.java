// Stand-in for the JD union open API bean (jd.union.open.goods.query.response.CommissionInfo), written for this app.
package jd.union.open.goods.query.response;

/** The commission of a goods item, as a percentage of the price. */
public class CommissionInfo implements java.io.Serializable {
    public double commissionShare;

    public double getCommissionShare() {
        return commissionShare;
    }
}
