package doit.com.salesky.login.model;

import io.realm.RealmObject;

/** The account and password of the last successful sign-in, stored as one row for offline sign-in. */
public class LoginCredentials extends RealmObject {
    private String account;
    private String password;

    public LoginCredentials() {
    }

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }
}
