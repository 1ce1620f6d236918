/*
 * Stand-in server: the endpoints of the Taobao goods lists screens.
 */
package standin;

public class GoodsListApi {

    static void register() {
    }
}
