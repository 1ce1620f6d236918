// Stand-in for the JD union open API bean (jd.union.open.goods.query.response.PriceInfo), written for this app.
package jd.union.open.goods.query.response;

/** The price of a goods item, in yuan. */
public class PriceInfo implements java.io.Serializable {
    public double price;

    public double getPrice() {
        return price;
    }
}
