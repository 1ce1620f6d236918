/*
 * Forms a serializable category tree: each node holds its own fields and a list of child nodes of
 * the same type.
 */
package com.quatatec.app.bean;

import java.io.Serializable;
import java.util.List;

public class MallCatbean implements Serializable{

    public String cat_id;
    public String cat_name;
    public String description;
    public String keywords;
    public String img;
    public List<MallCatbean> list;

}
