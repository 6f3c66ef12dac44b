package com.norrotro.app.patient.service;

/**
 * Lets PedometerService.onCreate start step counting off the calling thread.
 */
class SensorStarter implements Runnable
{
  final PedometerService service;
  
  SensorStarter(PedometerService paramPedometerService)
  {
    this.service = paramPedometerService;
  }
  
  @Override
  public void run()
  {
    this.service.startStepCounting();
  }
}
