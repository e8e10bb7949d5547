/*
 * Lists a company's contacts from a plain Java list in the customer info contact rows. The list
 * can be replaced at any time through setContacts, which also tells the view to redraw. getView
 * either reuses a recycled row with its tagged holder or inflates a new row and builds the holder.
 * It then sets the stripe by position and fills the name, job title, department, work phone and
 * email.
 */
package doit.com.salesky.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.doit.salesky.R;

import doit.com.salesky.api.Model.Contact;

import java.util.List;

public class ContactAdapter extends BaseAdapter {
    /**
     * May be null; getCount treats that as an empty list, so getView is not asked for rows.
     */
    private List<Contact> contacts;

    public ContactAdapter(List<Contact> contacts) {
        this.contacts = contacts;
    }

    @Override
    public int getCount() {
        // A null list counts as 0 rows rather than throwing.
        return contacts != null ? contacts.size() : 0;
    }

    @Override
    public Object getItem(int i) {
        return getContact(i);
    }

    public Contact getContact(int position) {
        // Reads the list directly, so a position outside 0..size-1 throws
        // IndexOutOfBoundsException.
        return contacts.get(position);
    }

    @Override
    public long getItemId(int i) {
        // The id is just the position, so it does not stay with a contact when the list changes.
        return i;
    }

    @Override
    public View getView(final int position, View row, ViewGroup parentView) {
        ContactViewHolder holder;

        // row pt reusing
        if (row == null) {
            LayoutInflater inflater = (LayoutInflater) parentView
                    .getContext().getSystemService(android.content.Context.LAYOUT_INFLATER_SERVICE);
            row = inflater.inflate(R.layout.fragment_customer_info_contact_listview_row, null, false);

            holder = new ContactViewHolder();
            holder.nameView = (TextView) row.findViewById(R.id.tvName);
            holder.jobTitleView = (TextView) row.findViewById(R.id.tvJobTitle);
            holder.departmentView = (TextView) row.findViewById(R.id.tvDepartment);
            holder.phoneView = (TextView) row.findViewById(R.id.tvPhone);
            holder.emailView = (TextView) row.findViewById(R.id.tvEmail);

            row.setTag(holder);
        }

        holder = (ContactViewHolder) row.getTag();

        // background pt rows
        if (position % 2 == 0) {
            row.setBackgroundResource(R.drawable.fragment_customer_info_row_background_double);
        } else {
            row.setBackgroundResource(R.drawable.fragment_customer_info_row_background_single);
        }

        Contact contact = contacts.get(position);

        // Unlike the company adapters, every null field here shows as an empty string.
        holder.nameView.setText(contact.getName() == null ? "" : contact.getName());
        holder.jobTitleView.setText(contact.getJob_title() == null ? "" : contact.getJob_title());
        holder.departmentView.setText(contact.getDepartment() == null ? "" : contact.getDepartment());
        holder.phoneView.setText(contact.getWork_phone() == null ? "" : contact.getWork_phone());
        holder.emailView.setText(contact.getEmail() == null ? "" : contact.getEmail());
        return row;
    }

    /**
     * Set new content for contact adapter
     *
     * @param contacts
     */
    public void setContacts(List<Contact> contacts) {
        // Only the reference is swapped; notifyDataSetChanged then makes the list call getCount
        // and getView again for the new contents.
        this.contacts = contacts;
        notifyDataSetChanged();
    }

    // The object that keeps all the views needed for each row
    private class ContactViewHolder {
        TextView nameView;
        TextView jobTitleView;
        TextView departmentView;
        TextView phoneView;
        TextView emailView;
    }
}
