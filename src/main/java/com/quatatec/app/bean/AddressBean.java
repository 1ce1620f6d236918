/*
 * Holds one address record as public String fields with no logic; even is_default is kept as text,
 * not a boolean.
 */
package com.quatatec.app.bean;

import java.io.Serializable;

public class AddressBean implements Serializable {
    public String id;
    public String user_id ;
    public String consignee ;
    public String contact_number ;
    public String province ;
    public String city ;
    public String county ;
    public String detail_address ;
    public String company ;
    public String postcode ;
    public String is_default ;
}
