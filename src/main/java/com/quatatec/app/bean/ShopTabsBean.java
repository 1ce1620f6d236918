package com.quatatec.app.bean;

import java.util.List;

/**
 * The reply of TaobaoCat getTopCatList: the Taobao top categories.
 */
public class ShopTabsBean {
    private List<ShopTabsChildBean> list;

    public List<ShopTabsChildBean> getList() {
        return list;
    }
}
