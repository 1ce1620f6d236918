/*
 * Stand-in server: the endpoints of the PDD, JD, VIP, mall, brand, fuel and video channels screens.
 */
package standin;

public class ChannelApi {

    static void register() {
    }
}
