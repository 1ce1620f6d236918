/*
 * Robolectric tests open BaoYouActivity with the extras Home passes ("type", and "typeFlag" only
 * when given) and check the goods list through the Lists helpers: they wait for rows, page through
 * the list, reload by clicking the sort control, read prices and texts, and tap rows. They cover
 * the free shipping list's paging, its price sort in both directions and its detail launch, a
 * title taken from typeFlag, and an income figure that uses the stored rate, also under a
 * comma-decimal default locale.
 */
package com.quatatec.app.goods;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.quatatec.app.R;
import com.quatatec.app.TestSupport;
import com.quatatec.app.activity.BaoYouActivity;
import com.quatatec.app.activity.PromotionDetailsActivity;
import com.quatatec.app.bean.HaoDanBean;
import com.quatatec.app.common.SPUtils;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class BaoYouActivityTest {

    @BeforeClass
    public static void server() {
        // Runs once before the tests; every list request goes to this server.
        TestSupport.startServer();
    }

    /** BaoYouActivity as Home opens it from a tile or an icon. */
    private static BaoYouActivity open(String type, String typeFlag) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BaoYouActivity.class);
        intent.putExtra("type", type);
        // Leaving out a null typeFlag lets the first test cover the case with no such extra.
        if (typeFlag != null) {
            intent.putExtra("typeFlag", typeFlag);
        }
        return Robolectric.buildActivity(BaoYouActivity.class, intent).setup().get();
    }

    @Test
    public void freeShippingTypeLoadsPagesSortsAndOpensDetail() {
        // Type "2" with no typeFlag is titled "包邮".
        BaoYouActivity activity = open("2", null);
        assertEquals("包邮", ((TextView) activity.findViewById(R.id.tv_title)).getText().toString());
        RecyclerView list = Lists.list(activity.getWindow().getDecorView());
        // The first page has 10 rows; the helpers then page to 13 rows and on to the end of the
        // list.
        Lists.waitForRows(list, 10);
        Lists.pageTo(list, 13);
        Lists.pageToEnd(list);

        // price up, then down: each request carries its sort
        Lists.reload(list, activity.findViewById(R.id.jiage_st));
        Lists.waitForRows(list, 10);
        assertEquals(Arrays.asList(14.9, 16.9, 20.9), Lists.prices(list, 3));
        assertEquals("价格(升)", ((TextView) activity.findViewById(R.id.jiage_st)).getText().toString());
        Lists.reload(list, activity.findViewById(R.id.jiage_st));
        List<Double> down = Lists.prices(list, 3);
        // The second click reverses the order: the first price is above 50 and the next two do not
        // increase.
        assertEquals(true, down.get(0) > 50 && down.get(0) >= down.get(1) && down.get(1) >= down.get(2));

        // A third click reloads once more before row 0 is tapped.
        Lists.reload(list, activity.findViewById(R.id.jiage_st));
        Intent detail = Lists.tap(list, 0);
        assertEquals(PromotionDetailsActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("600110", detail.getStringExtra("num_iid"));
        // The detail gets the id both as "num_iid" and inside the serialized HaoDanBean.
        assertEquals("600110", ((HaoDanBean) detail.getSerializableExtra("bean")).itemid);
    }

    @Test
    public void typeFlagTitlesThePageAndIncomeUsesTheStoredRate() {
        // The stored "rate" of 80 is the user's share used in the income figure below.
        SPUtils.saveStringData(RuntimeEnvironment.getApplication(), "rate", "80");
        BaoYouActivity activity = open("20", "淘宝");
        assertEquals("淘宝", ((TextView) activity.findViewById(R.id.tv_title)).getText().toString());
        RecyclerView list = Lists.list(activity.getWindow().getDecorView());
        Lists.waitForRows(list, 8);
        // 46.90 after coupon, 12.5% commission, 80% of it for the user
        assertEquals("预估收益￥4.69", Lists.texts(list, R.id.tx4, 1).get(0));
    }

    @Test
    public void incomeShowsInACommaDecimalLocale() {
        Locale before = Locale.getDefault();
        // Under Locale.GERMANY the default decimal separator is a comma, yet the income must still
        // read "4.69" with a dot.
        Locale.setDefault(Locale.GERMANY);
        try {
            SPUtils.saveStringData(RuntimeEnvironment.getApplication(), "rate", "80");
            RecyclerView list = Lists.list(open("20", "淘宝").getWindow().getDecorView());
            Lists.waitForRows(list, 8);
            assertEquals("预估收益￥4.69", Lists.texts(list, R.id.tx4, 1).get(0));
        } finally {
            // The original default locale is restored in finally so later tests keep their
            // formatting.
            Locale.setDefault(before);
        }
    }
}
