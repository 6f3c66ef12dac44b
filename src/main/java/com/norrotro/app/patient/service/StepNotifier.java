package com.norrotro.app.patient.service;

import android.app.NotificationManager;

import util2.ValueListener;

public class StepNotifier
  implements ValueListener
{
  final PedometerService service;
  
  public StepNotifier(PedometerService paramPedometerService)
  {
    this.service = paramPedometerService;
  }
  
  @Override
  public void onValueChanged(int paramInt)
  {
    // Writes the count into the service's RemoteViews and posts the same Notification again under
    // the foreground id.
    if (PedometerService.notificationId != 0)
    {
      this.service.remoteViews.setTextViewText(2131558719, String.valueOf(paramInt));
      ((NotificationManager)this.service.getSystemService("notification")).notify(PedometerService.notificationId, this.service.notification);
    }
  }
}
