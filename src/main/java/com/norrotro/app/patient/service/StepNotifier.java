/*
 * Receives each new count from the step detector, writes it as text into the service's
 * notification content view, and reposts that notification under the service's id so the shown
 * count stays current.
 */
package com.norrotro.app.patient.service;

import android.app.NotificationManager;
import android.content.Context;

import com.norrotro.app.patient.R;

import util2.ValueListener;

public class StepNotifier
  implements ValueListener
{
  final PedometerService service;
  
  public StepNotifier(PedometerService service)
  {
    this.service = service;
  }
  
  @Override
  public void onValueChanged(int value)
  {
    if (PedometerService.notificationId != 0)
    {
      this.service.remoteViews.setTextViewText(R.id.tv_pedometer_notificationMsg, String.valueOf(value));
      ((NotificationManager)this.service.getSystemService(Context.NOTIFICATION_SERVICE)).notify(PedometerService.notificationId, this.service.notification);
    }
  }
}
