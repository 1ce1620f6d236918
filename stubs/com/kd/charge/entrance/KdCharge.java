// Stand-in for the KuaiDian fuel-card SDK (com.kd.charge.entrance.KdCharge), written for this app.
package com.kd.charge.entrance;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Records each request to open the fuel-card service, with a copy of its parameters.
 */
public class KdCharge {

    public static final List<HashMap<String, String>> STARTED = new ArrayList<>();

    private static final KdCharge INSTANCE = new KdCharge();

    public static KdCharge getInstance() {
        return INSTANCE;
    }

    public void startService(HashMap<String, String> params) {
        STARTED.add(new HashMap<>(params));
    }
}
