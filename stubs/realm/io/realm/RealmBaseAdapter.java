package io.realm;

import android.widget.BaseAdapter;

/**
 * Stand-in for Realm Java's io.realm.RealmBaseAdapter: a ListView adapter over a Realm collection.
 * It shows no rows while the collection is invalid and redraws when live results change.
 */
public abstract class RealmBaseAdapter<T extends RealmModel> extends BaseAdapter {
    protected OrderedRealmCollection<T> adapterData;
    private final RealmChangeListener<RealmResults<T>> listener = new RealmChangeListener<RealmResults<T>>() {
        @Override
        public void onChange(RealmResults<T> results) {
            notifyDataSetChanged();
        }
    };

    public RealmBaseAdapter(OrderedRealmCollection<T> data) {
        this.adapterData = data;
        addListener(data);
    }

    @Override
    public int getCount() {
        return adapterData == null || !adapterData.isValid() ? 0 : adapterData.size();
    }

    @Override
    public T getItem(int position) {
        return adapterData == null || !adapterData.isValid() ? null : adapterData.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /** Shows another collection. */
    public void updateData(OrderedRealmCollection<T> data) {
        if (adapterData instanceof RealmResults) {
            ((RealmResults<T>) adapterData).removeChangeListener(listener);
        }
        adapterData = data;
        addListener(data);
        notifyDataSetChanged();
    }

    private void addListener(OrderedRealmCollection<T> data) {
        // Only RealmResults get the listener, so changes to a managed RealmList do not redraw
        // here, unlike Realm's adapter, which listens to both.
        if (data instanceof RealmResults && data.isValid()) {
            ((RealmResults<T>) data).addChangeListener(listener);
        }
    }
}
