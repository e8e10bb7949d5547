package doit.com.salesky.api.Model;

import io.realm.RealmObject;

/** A list-of-values entry; the app stores these without reading a field. */
public class Lov extends RealmObject {
}
