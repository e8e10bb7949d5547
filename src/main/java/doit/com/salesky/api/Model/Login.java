package doit.com.salesky.api.Model;

import io.realm.Realm;
import io.realm.RealmList;
import io.realm.RealmObject;

/** The signed-in user, stored as the one row of its class. */
public class Login extends RealmObject {
    private long user_id;
    private String name;
    private String job_title;
    private String photo;
    private String token;
    private boolean is_agent;
    private RealmList<LoginPermission> permissions;

    public Login() {
    }

    /** @return a copy of the stored row, usable on any thread, or null when nobody is signed in */
    public static Login getLogin() {
        Realm realm = Realm.getDefaultInstance();
        try {
            Login login = realm.where(Login.class).findFirst();
            return login == null ? null : realm.copyFromRealm(login);
        } finally {
            realm.close();
        }
    }

    /** @return the value of the permission with this id, 0 when the user has none */
    public int getPermission(int id) {
        if (permissions != null) {
            for (LoginPermission permission : permissions) {
                if (permission.id == id) {
                    return permission.value;
                }
            }
        }
        return 0;
    }

    public long getUser_id() {
        return user_id;
    }

    public String getName() {
        return name;
    }

    public String getJob_title() {
        return job_title;
    }

    public String getPhoto() {
        return photo;
    }

    public String getToken() {
        return token;
    }

    public boolean is_agent() {
        return is_agent;
    }
}
