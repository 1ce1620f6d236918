package com.quatatec.app.bean;

/**
 * The reply of the collect controllers' is_collect: "Y" when the user has collected the goods.
 */
public class IsCollectBean {
    private String is_collect;

    public String getIs_collect() {
        return is_collect;
    }
}
