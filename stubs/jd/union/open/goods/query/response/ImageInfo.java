// Stand-in for the JD union open API bean (jd.union.open.goods.query.response.ImageInfo), written for this app.
package jd.union.open.goods.query.response;

/** The pictures of a goods item. */
public class ImageInfo implements java.io.Serializable {
    public UrlInfo[] imageList;

    public UrlInfo[] getImageList() {
        return imageList == null ? new UrlInfo[0] : imageList;
    }
}
