/*
 * Reacts to the family-members response. It adds each member's name to the collector's shared list
 * and opens a choice dialog on the collector's activity, built over that same list.
 */
package com.norrotro.app.patient.activitys;

import android.app.AlertDialog;
import android.widget.ArrayAdapter;

import com.norrotro.app.patient.R;
import com.norrotro.app.patient.model.MyFamily;

import java.util.Iterator;
import java.util.List;

import app.response.JsonNavigator;
import app.response.JsonSource;
import net.sydalor.ResponseInterceptor;
import util2.ToastUtils;

class FamilyNamesHandler implements ResponseInterceptor {

  FamilyNamesHandler(FamilyNameCollector collector) {
    this.collector = collector;
  }

  @Override
  public boolean intercept(JsonSource source, JsonNavigator navigator) {
    List families = source.getList(MyFamily.class);
    // A null list shows a toast and no dialog. An empty list still opens the dialog, holding only
    // the user's name.
    if (families == null) {
      ToastUtils.showShort(R.string.Server_getFamiliesInfo_error);
    } else {
      // Family names are appended after the user's name in the same list the dialog adapter shows.
      for (Iterator iterator = families.iterator(); iterator.hasNext(); collector.names.add(((MyFamily)iterator.next()).getFamilyName()));
      // The adapter shows collector.names itself, so the names added just above appear, and
      // nothing clears the list between calls.
      ArrayAdapter adapter = new ArrayAdapter(collector.activity, android.R.layout.simple_list_item_1, collector.names);
      collector.activity.choiceDialogBuilder = new AlertDialog.Builder(collector.activity);
      collector.activity.choiceDialogBuilder.setTitle(collector.activity.getString(R.string.chooseMediPati));
      // The click listener gets this handler, and it reaches the collector through the final
      // field.
      collector.activity.choiceDialogBuilder.setAdapter(adapter, new FamilyDialogClickListener(this));
      collector.activity.choiceDialogBuilder.show();
    }
    // Always false, so later interceptors on the response still run.
    return false;
  }

  final FamilyNameCollector collector;
}
