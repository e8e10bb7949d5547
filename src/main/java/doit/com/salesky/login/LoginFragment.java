/*
 * Signs the user in. signIn checks the fields and sends the request, and onSuccess moves on
 * through MainActivity. onError lets the user in offline when the server is unreachable and the
 * fields match the stored credentials row; otherwise it shows why sign-in failed. The button stays
 * disabled while a request is pending.
 */
package doit.com.salesky.login;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.doit.salesky.R;

import doit.com.salesky.BaseFragment;
import doit.com.salesky.MainActivity;
import doit.com.salesky.Translation;
import doit.com.salesky.api.Api;
import doit.com.salesky.login.model.LoginCredentials;

/**
 * The sign-in page: account, password and a button. The server checks the account; when it can't
 * be reached, the credentials stored at the last sign-in let the user in offline.
 */
public class LoginFragment extends BaseFragment implements Api.ApiCallback {

    public static final String TAG = "FragmentLogin";

    EditText accountEdit;
    EditText passwordEdit;
    Button signInButton;
    TextView messageText;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_login, container, false);
        accountEdit = (EditText) rootView.findViewById(R.id.etAccount);
        passwordEdit = (EditText) rootView.findViewById(R.id.etPassword);
        signInButton = (Button) rootView.findViewById(R.id.btnSignIn);
        messageText = (TextView) rootView.findViewById(R.id.tvLoginMessage);

        accountEdit.setHint(Translation.getTranslation(Translation.Key.Account));
        passwordEdit.setHint(Translation.getTranslation(Translation.Key.Password));
        signInButton.setText(Translation.getTranslation(Translation.Key.Sign_In));
        signInButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                signIn();
            }
        });
        return rootView;
    }

    private void signIn() {
        // The account is trimmed but the password isn't, so spaces in a password count;
        // matchesStoredCredentials compares the same way.
        String account = accountEdit.getText().toString().trim();
        String password = passwordEdit.getText().toString();
        if (account.isEmpty() || password.isEmpty()) {
            messageText.setText(Translation.getTranslation(Translation.Key.Required_228));
            return;
        }
        messageText.setText("");
        // Stays disabled until an answer comes, so a second tap can't send a second request;
        // onError turns it back on.
        signInButton.setEnabled(false);
        Api.login(account, password, this);
    }

    @Override
    public void onSuccess(Object src, Api.REQUEST request, String response) {
        // The answer can arrive after the fragment has left its activity, when getActivity would
        // give null. The flag passed is false here and true in the offline branch of onError.
        if (isAdded()) {
            ((MainActivity) getActivity()).onSignedIn(false);
        }
    }

    @Override
    public void onError(Object src, Api.REQUEST request, Api.Error error) {
        if (!isAdded()) {
            return;
        }
        signInButton.setEnabled(true);
        // An offline sign-in needs both a failed connection and matching stored credentials; a
        // connection failure without a match falls to the last branch.
        if (error == Api.Error.CONNECTION_FAILED && matchesStoredCredentials()) {
            ((MainActivity) getActivity()).onSignedIn(true);
        } else if (error == Api.Error.UNAUTHORIZED) {
            messageText.setText(Translation.getTranslation(Translation.Key.Sign_In_Refused));
        } else {
            // Reached for CONNECTION_FAILED without a match, and for any error other than
            // UNAUTHORIZED.
            messageText.setText(Translation.getTranslation(Translation.Key.Server_Unreachable));
        }
    }

    /** True when the account and password are those of the last sign-in that the server accepted. */
    private boolean matchesStoredCredentials() {
        // Only the first row is read; with no row yet, offline sign-in is refused.
        LoginCredentials credentials = realm.where(LoginCredentials.class).findFirst();
        return credentials != null
                && credentials.getAccount().equals(accountEdit.getText().toString().trim())
                && credentials.getPassword().equals(passwordEdit.getText().toString());
    }

    @Override
    public String getFragmentTag() {
        return TAG;
    }
}
