// Stand-in for the JD union open API bean (jd.union.open.goods.query.response.UrlInfo), written for this app.
package jd.union.open.goods.query.response;

/** One picture address. */
public class UrlInfo implements java.io.Serializable {
    public String url;

    public String getUrl() {
        return url;
    }
}
