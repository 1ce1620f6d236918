/*
 * Stand-in server: the endpoints of the 发圈 (material and hot-item posts) screens.
 */
package standin;

public class MaterialApi {

    static void register() {
    }
}
