/*
 * Lists Discover events in a ListView using two row layouts. getItemViewType marks position 1 as
 * type 0 and every other row as type 1, and getViewTypeCount declares both types. getView inflates
 * the matching layout only when no recycled view is passed in, then fills the row according to its
 * type.
 */
package com.caltato.vocapp;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.ArrayList;

public class CustomAdapter extends ArrayAdapter<Discover> {
    Context context;
    int resource;
    ArrayList<Discover> eventos=null;

    public CustomAdapter(Context context, int resource, ArrayList<Discover> eventos) {
        super(context, resource, eventos);
        this.context = context;
        this.resource = resource;
        this.eventos = eventos;

    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        int type = getItemViewType(position);
        Discover ev = eventos.get(position);
        System.out.println("event position " + position);
        System.out.println("event heading " + ev.getHeading());
        System.out.println("event type " + type);
        // A recycled convertView can be reused unchanged because the list only hands back views of
        // the same type as this position, which the type count of 2 makes possible.
        if (convertView == null) {
            if (type == 0) {
                convertView = LayoutInflater.from(getContext()).inflate(R.layout.discover_list_layout_small, parent, false);
            } else {
                convertView = LayoutInflater.from(getContext()).inflate(R.layout.discover_list_layout, parent, false);
            }
        }

        // The type 0 row shows fixed text and ignores its Discover item apart from the logging
        // above.
        if (type == 0) {
            TextView txttipo= (TextView) convertView.findViewById(R.id.gospelRef);
            txttipo.setText("ADD YOUR EVENT HERE");
        } else {

            // Mapping: Empty3 goes to gospelRef, Heading to head, Empty2 to location and Empty1 to
            // date.
            TextView txttipo= (TextView) convertView.findViewById(R.id.gospelRef);
            txttipo.setText(ev.getEmpty3());

            txttipo= (TextView) convertView.findViewById(R.id.head);
            txttipo.setText(ev.getHeading());

            txttipo= (TextView) convertView.findViewById(R.id.location);
            txttipo.setText(ev.getEmpty2());

            txttipo= (TextView) convertView.findViewById(R.id.date);
            txttipo.setText(ev.getEmpty1());
        }

        return convertView;

    }

    // the second row uses the small "add your event" layout
    @Override
    public int getItemViewType(int position) {
        if (position == 1) {
            return 0;
        } else {
            return 1;
        }
    }
    @Override
    public int getViewTypeCount() {
        // Must count every value getItemViewType returns, and those values must run from 0 up to
        // one below this count.
        return 2;
    }
}
