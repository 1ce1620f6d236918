// Stand-in for the Tencent QQ SDK (com.tencent.tauth.IUiListener), written for this app.
package com.tencent.tauth;

/**
 * The result of a QQ call: exactly these three callbacks.
 */
public interface IUiListener {
    void onComplete(Object response);

    void onError(UiError error);

    void onCancel();
}
