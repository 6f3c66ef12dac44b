/*
 * Enables push messaging for the given service, waits 2.5 seconds on the thread running it, then
 * stores the push registration id under the key deviceToken in shared preferences. An interrupt
 * during the wait skips the store.
 */
package com.norrotro.app.patient.service;

import com.umeng.message.PushAgent;
import com.umeng.message.UmengRegistrar;

import util2.SharedPrefsUtils;

class PushRegisterTask implements Runnable
{
  final RegisterUmengService service;
  
  PushRegisterTask(RegisterUmengService service)
  {
    this.service = service;
  }
  
  @Override
  public void run()
  {
	  PushAgent pushAgent = PushAgent.getInstance(service);
	  //开启推送
	  pushAgent.enable();
	  try {
		  Thread.sleep(2500);
		  SharedPrefsUtils.putString("deviceToken",UmengRegistrar.getRegistrationId(service));
	  } catch (InterruptedException e) {
		  e.printStackTrace();
	  }
  }
}
