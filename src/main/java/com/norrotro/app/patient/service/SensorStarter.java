/*
 * Calls startStepCounting on the given service from whatever thread runs it;
 * PedometerService.onCreate runs it on a new thread.
 */
package com.norrotro.app.patient.service;

class SensorStarter implements Runnable
{
  final PedometerService service;
  
  SensorStarter(PedometerService service)
  {
    this.service = service;
  }
  
  @Override
  public void run()
  {
    this.service.startStepCounting();
  }
}
