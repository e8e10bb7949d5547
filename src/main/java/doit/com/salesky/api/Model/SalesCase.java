package doit.com.salesky.api.Model;

import io.realm.RealmObject;

/** A sales case; the app passes these on without reading a field. */
public class SalesCase extends RealmObject {
}
