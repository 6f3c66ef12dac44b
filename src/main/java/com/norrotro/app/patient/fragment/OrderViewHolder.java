/*
 * Caches the views of one order row, so OrdersAdapter looks them up once per inflated row and
 * reuses them through the view's tag.
 */
package com.norrotro.app.patient.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.norrotro.app.patient.R;

class OrderViewHolder {
  TextView orderNumView;
  TextView patientNameView;
  TextView deptNameView;
  TextView hospitalNameView;
  TextView doctorNameView;
  TextView doctorTitleView;
  TextView amountView;
  TextView regiDateView;
  TextView regiStatusView;
  /**
   * These two buttons get their text and listeners in OrdersAdapter; cancelButton is touched only
   * when the fragment's orderStatus is 1.
   */
  Button payStatusButton;
  Button cancelButton;
  ImageView doctorPhotoView;
  
  final OrdersFragment fragment;
  
  public OrderViewHolder(OrdersFragment fragment, View view) {
    this.fragment = fragment;
    // Each ID must exist in the listview_item_order layout; findViewById returns null for a
    // missing one, leaving that field null.
    orderNumView = (TextView) view.findViewById(R.id.orderNumView);
    patientNameView = (TextView) view.findViewById(R.id.patientName);
    deptNameView = (TextView) view.findViewById(R.id.deptName);
    hospitalNameView = (TextView) view.findViewById(R.id.hosptialName);
    doctorNameView = (TextView) view.findViewById(R.id.doctorName);
    doctorTitleView = (TextView) view.findViewById(R.id.doctorTitle);
    amountView = (TextView) view.findViewById(R.id.orderAmount);
    regiDateView = (TextView) view.findViewById(R.id.regiDate);
    regiStatusView = (TextView) view.findViewById(R.id.orderStatus);
    payStatusButton = (Button) view.findViewById(R.id.payStatus);
    cancelButton = (Button) view.findViewById(R.id.cancelButton);
    doctorPhotoView = (ImageView) view.findViewById(R.id.doctorPhoto);
  }
}
