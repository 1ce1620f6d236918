/*
 * Holds a tracking record whose logisticsMsg Item carries status fields and a Traces list of Child
 * entries.
 */
package com.quatatec.app.bean;

import java.util.List;

public class ExpressDetailBean {
    public String sub_code;
    public String express_number;
    public String logistics;
    public Item logisticsMsg;
    /**
     * Non-static inner class, as is Child: constructing one needs an enclosing instance.
     */
    public class Item {
        public String com;
        public String company;
        public String no;
        public String status;
        public String status_detail;
        public List<Child> Traces;
        public class Child {
            public String AcceptTime;
            public String AcceptStation;
            public String zone;
        }
    }
}
