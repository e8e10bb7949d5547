package doit.com.salesky;

import android.content.Context;
import android.support.v4.app.DialogFragment;

import io.realm.Realm;

/**
 * Base of the app's dialogs. Holds a Realm instance for the dialog's life.
 */
public abstract class BaseDialogFragment extends DialogFragment {

    /** Open from onAttach, so before a subclass's onCreate body runs, until onDestroy. */
    protected Realm realm;

    /** Groups the stored changes a dialog makes into one write. */
    protected final UpdateHelper updateHelper = new UpdateHelper();

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (realm == null || realm.isClosed()) {
            realm = Realm.getDefaultInstance();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        realm.close();
    }

    protected class UpdateHelper {

        public void beginUpdate() {
            realm.beginTransaction();
        }

        public void endUpdate() {
            realm.commitTransaction();
        }
    }
}
