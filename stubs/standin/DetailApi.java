/*
 * Stand-in server: the endpoints of the goods detail screens screens.
 */
package standin;

public class DetailApi {

    static void register() {
    }
}
