/*
 * Stand-in server: the endpoints of the search screens.
 */
package standin;

public class SearchApi {

    static void register() {
    }
}
