/*
 * Lists orders for the status given by the orderStatue argument. Creating the view shows the hint
 * and starts OrdersTimeSyncRunnable on a new thread; runOnUiThread forwards a runnable to the
 * activity's UI thread only while the fragment is added. Loading and cancelling orders both go
 * through UserSession.ensureLogin with their own callbacks.
 */
package com.norrotro.app.patient.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.norrotro.app.patient.R;
import com.norrotro.app.patient.adapter.ItemListAdapter;
import com.norrotro.app.patient.application.UserSession;
import com.norrotro.app.patient.fragment.base.TaskRunningHintFragment;
import com.norrotro.app.patient.model.OrderInfo;
import util2.DateTimeUtils;

public class OrdersFragment extends TaskRunningHintFragment {
	public static final String ORDER_INFO_EXTRA = "orderInfo";
	ListView listView;
	ItemListAdapter<OrderInfo> adapter = null;
	int orderStatus;
	long updateTime;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.orders_fragment, container, false);
		listView = (ListView) view.findViewById(R.id.orders_list);
		orderStatus = getArguments().getInt("orderStatue");
		show();
		new Thread(new OrdersTimeSyncRunnable(this)).start();
		return view;
	}

	void runOnUiThread(Runnable runnable) {
		// After detaching, getActivity returns null, so the runnable is dropped instead.
		if (isAdded()) {
			getActivity().runOnUiThread(runnable);
		}
	}

	final void loadOrders() {
		UserSession.getInstance().ensureLogin(new OrdersRequestCallback(this, getActivity()));
	}

	public void cancelOrder(String reason) {
		UserSession.getInstance().ensureLogin(new CancelOrderRequestCallback(this, getActivity(), reason));
	}

	/**
	 * Parses both times and compares them in milliseconds: then - now of 100000 ms gives -(100 -
	 * 300) = 200, and more than 300000 ms gives 0.
	 */
	private int calcRemainingTime(String nowTime, String orderTime) {
		Long now = DateTimeUtils.parseDateTime(nowTime);
		Long then = DateTimeUtils.parseDateTime(orderTime);
		// Seconds left of a five-minute window, 0 once it has passed
		return then - now > 300000L ?
				0 :
				-(int) ((then - now) / 1000L - 300L);
	}
}
