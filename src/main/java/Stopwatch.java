import java.util.Date;

public class Stopwatch {

  /**
   * Null until start() is called.
   */
  Date startTime;
  
  public Stopwatch()  {
  }

  // call start() to start a time measurement
  public void start() {
    startTime = new Date();
  }
  
  // call elapsedMillis() to measure the time expired in milliseconds from calling start().
  // before start() has been called elapsedMillis() will always return 0
  public int elapsedMillis() {
    if(startTime==null) return 0;
    Date now = new Date();
    // Wall-clock time, so clock changes affect it; the cast overflows after about 24.8 days.
    return (int)(now.getTime()-startTime.getTime());
  }
  
}
