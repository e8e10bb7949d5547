package doit.com.salesky.api.Model;

import io.realm.RealmObject;

/** A model of the Realm schema (the mediator names it); the app reads none of its fields. */
public class SalesCaseProgress extends RealmObject {
}
