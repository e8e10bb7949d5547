package doit.com.salesky.api.Model;

import io.realm.RealmObject;

/** One permission of the signed-in user: value 1 disables the function with this id. */
public class LoginPermission extends RealmObject {
    int id;
    int value;

    public LoginPermission() {
    }
}
