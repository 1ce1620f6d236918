/*
 * Builds Bundles of share parameters and passes them to one Tencent instance created in the static
 * initializer. It covers four cases: text with an image to a friend, a local image to a friend, a
 * local image flagged for Qzone, and text with images to Qzone. Each method first replaces the
 * static params field with a fresh Bundle, then calls the SDK with it.
 */
package com.quatatec.app.wmm;

import android.app.Activity;
import android.os.Bundle;

import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.quatatec.app.CaiNiaoApplication;

import java.util.ArrayList;

public class QQShareUtil {
    private static Tencent mTencent;
    private static Bundle params;
    static {
         // Runs once, when the class is first used, so the application context must already be
         // available at that point.
         mTencent = Tencent.createInstance("YOUR_QQ_APP_ID", CaiNiaoApplication.getAppContext() );
    }

    /*    * 分享图文至QQ好友，相对路径的图片地址补全为完整链接，第一张图片同时作为跳转链接*/
    public static void shareToQQ(String title, String summary, ArrayList<String> thumUrls, Activity activity, IUiListener listener){
        params = new Bundle();

        ArrayList<String> thumbUrls = new ArrayList<String>();
        // Entries not starting with http get quote and backslash characters removed and a fixed
        // host prefixed. For example, /img/"a".jpg becomes the prefix plus /img/a.jpg. Entries
        // starting with http, including https, pass through unchanged.
        for (int i = 0; i < thumUrls.size(); i++) {
            if (!thumUrls.get(i).startsWith("http")) {
                thumbUrls.add("http://media-host.example" +thumUrls.get(i).replace("\"", "").replace("\\", ""));
            }else{
                thumbUrls.add(thumUrls.get(i));
            }
        }
        params.putInt("req_type", 1);

        params.putString("title",title);//要分享的标题

        params.putString("summary",summary);//要分享的摘要
        // With an empty list, both the link and the image URL are empty strings; otherwise the
        // first normalized URL serves as both.
        params.putString("targetUrl",thumbUrls.size()>0?thumbUrls.get(0):"");

        params.putString("imageUrl",thumbUrls.size()>0?thumbUrls.get(0):"");

        params.putString("cflag","其它附加功能");

        mTencent.shareToQQ(activity, params,listener);
    }


/*  * 分享本地图片至QQ好友    */

    public static void shareImgToQQ(String localPath,Activity activity, IUiListener listener){
        params = new Bundle();
        params.putInt("req_type", 5);
        params.putString("imageLocalUrl",localPath);
        mTencent.shareToQQ(activity, params, listener);
    }


/*  * 分享本地图片，带QQ空间标志    */

    public static void shareImgToQQZONE(String localPath,Activity activity, IUiListener listener){
        params = new Bundle();
        params.putInt("req_type", 5);
        params.putString("imageLocalUrl",localPath);
        // This is the same request as shareImgToQQ, with an integer cflag of 1 added for the Qzone
        // option.
        params.putInt("cflag", 1);
        mTencent.shareToQQ(activity, params, listener);
    }




    /*  * 分享图文至QQ空间    */
        public static void shareToQZone(ArrayList<String> thumUrls, String title, String summary, Activity mContext, IUiListener iUiListener) {

        params = new Bundle();
        ArrayList<String> thumbUrls = new ArrayList<String>();
        for (int i = 0; i < thumUrls.size(); i++) {
            if (!thumUrls.get(i).startsWith("http")) {
                thumbUrls.add("http://media-host.example" +thumUrls.get(i).replace("\"", "").replace("\\", ""));
            }else{
                thumbUrls.add(thumUrls.get(i));
           }
        }
        params.putInt("req_type", 1);
        params.putString("title", title);
        params.putString("summary", summary);
        params.putString("targetUrl", thumbUrls.size()>0?thumbUrls.get(0):"");
        // Unlike shareToQQ, every normalized URL is passed as a list, and the call goes to
        // shareToQzone.
        params.putStringArrayList("imageUrl", thumbUrls);
        mTencent.shareToQzone(mContext, params, iUiListener);
    }

}
