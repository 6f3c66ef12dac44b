/*
 * Renders service rows with an image, the communication way as the name, a price and a
 * description. It uses no view holder.
 */
package com.norrotro.app.patient.fragment;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.norrotro.app.patient.R;
import com.norrotro.app.patient.adapter.ItemListAdapter;
import com.norrotro.app.patient.model.ServicesListElement;

import java.util.List;

class ServicesListAdapter extends ItemListAdapter<ServicesListElement> {
    ServicesListAdapter(ServicesFragment servicesFragment, Context context, List<ServicesListElement> items) {
        super(context, items);

        this.fragment = servicesFragment;
    }

    @Override
    public View getItemView(int position, View view, ViewGroup parent) {
        ServicesListElement item = getItems().get(position);
        // A new row is inflated on every call and the recycled view is ignored, so no earlier
        // bitmap or text can carry over, at the cost of inflating again while scrolling.
        view = LayoutInflater.from(getContext()).inflate(
                R.layout.list_item_services, parent, false);

        ImageView imgView = (ImageView) view.findViewById(R.id.img_view_services);
        imgView.setImageBitmap(item.getBitmap());

        TextView nameView = (TextView) view.findViewById(R.id.text_view_services_name);
        nameView.setText(item.getCommunicationWay());

        TextView priceView = (TextView) view.findViewById(R.id.text_view_price);
        priceView.setText(item.getCost());

        TextView descView = (TextView) view.findViewById(R.id.text_view_desc);
        descView.setText(item.getDesc());
        return view;
    }

    final ServicesFragment fragment;
}
