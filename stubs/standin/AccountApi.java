/*
 * Stand-in server: the endpoints of the account (SMS, register, login, password, profile) screens.
 */
package standin;

public class AccountApi {

    static void register() {
    }
}
