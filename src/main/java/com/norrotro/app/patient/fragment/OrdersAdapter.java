/*
 * Binds a user's orders to list rows. Each row reuses an OrderViewHolder and is filled with text
 * and the doctor photo from the OrderInfo at its position. For status-1 lists a cancel button,
 * which opens CancelClickListener's confirmation, stays visible until one day before the
 * registration date. A pay button's label and PayClickListener depend on payStatue.
 */
package com.norrotro.app.patient.fragment;

import android.app.AlarmManager;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.norrotro.app.patient.R;
import com.norrotro.app.patient.adapter.ItemListAdapter;
import com.norrotro.app.patient.engine.ImageLoader;
import com.norrotro.app.patient.engine.PlaceholderType;
import com.norrotro.app.patient.model.OrderInfo;

import java.util.List;

import util2.DateTimeUtils;

class OrdersAdapter extends ItemListAdapter<OrderInfo> {
  /**
   * Chain to the fragment: this.parent is the OrdersResponseHandler, its parent is the
   * OrdersRequestCallback, and that object's fragment is the OrdersFragment.
   */
  final OrdersResponseHandler parent;
  /**
   * Rows are bound from this list; OrdersResponseHandler passes the same list as both items and
   * orders.
   */
  final List orders;
  
  OrdersAdapter(OrdersResponseHandler parent, Context context, List items, List orders) {
    super(context, items);
    this.parent = parent;
    this.orders = orders;
  }
  
  @Override
  public View getItemView(int position, View convertView, ViewGroup parent) {
    OrderViewHolder holder;
    
    if (convertView == null) {
      convertView = this.parent.parent.fragment.getActivity()
          .getLayoutInflater().inflate(R.layout.listview_item_order, parent, false);
      holder = new OrderViewHolder(this.parent.parent.fragment, convertView);
      convertView.setTag(holder);
    } else {
      holder = (OrderViewHolder) convertView.getTag();
    }
    
    OrderInfo info = (OrderInfo) orders.get(position);
    holder.orderNumView.setText(info.getOrderNum());
    holder.patientNameView.setText(info.getPatiName());
    holder.deptNameView.setText(info.getDeptName());
    holder.hospitalNameView.setText(info.getHospitalName());
    holder.doctorNameView.setText(info.getDoctorName());
    holder.doctorTitleView.setText(info.getDoctorTitle());
    holder.amountView.setText(info.getOrderAmount());
    holder.regiDateView.setText(String.format("%1$s %2$s-%3$s",
        info.getRegiDate(), info.getRegiStartTime(), info.getRegiEndTime()));

    ImageLoader.loadImage(holder.doctorPhotoView, info.getDoctorPhotoUrl(),
        PlaceholderType.TYPE_DOCTOR_LARGE);
    
    if (this.parent.parent.fragment.orderStatus == 1) {
      long registerTime = DateTimeUtils.parseMillis(info.getRegiDate(), DateTimeUtils.DATE_FORMAT);
      // Shows cancel while updateTime is at or before registerTime minus one day. At 30 hours
      // before, delta is -6 hours and the button shows; at 20 hours before, delta is +4 hours and
      // it is hidden.
      long delta = this.parent.parent.fragment.updateTime - (registerTime - AlarmManager.INTERVAL_DAY);

      if (delta <= 0) {
        holder.cancelButton.setVisibility(View.VISIBLE);
        holder.cancelButton.setText(this.parent.parent.fragment.getString(R.string.order_cancel));
        // A new listener on every bind ties the button to this row's order, since recycled rows
        // would otherwise act on the order they showed before.
        holder.cancelButton.setOnClickListener(new CancelClickListener(this, info));
      } else {
        holder.cancelButton.setVisibility(View.GONE);
      }
    }
    
    if (TextUtils.equals(info.getPayStatue(), "1")) {
      holder.payStatusButton.setText("未支付");
      holder.payStatusButton.setOnClickListener(new PayClickListener(this, info));
    } else {
      holder.payStatusButton.setText("已支付");
      // Clearing the listener stops a recycled row from keeping the pay action of an order it used
      // to show.
      holder.payStatusButton.setOnClickListener(null);
    }
    
    return convertView;
  }
}
