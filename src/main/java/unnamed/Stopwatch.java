/*
 * Tracks media time. accumulated holds the time from finished spans, and while the watch runs
 * getElapsed adds the span since startTime, converted through the playback rate. start, stop and
 * rate changes fold the current span into accumulated and restart it. This keeps each span under
 * one rate.
 */
package unnamed;

public final class Stopwatch implements Timer {
   private final Clock clock;
   private long accumulated;
   private long startTime;
   private boolean running;
   private PlaybackRate rate;

   public Stopwatch(Clock clock) {
      this.clock = clock;
      this.rate = PlaybackRate.DEFAULT;
   }

   /**
    * If the watch is running, startTime moves to now, so the current span restarts on top of d
    * instead of counting twice.
    */
   public void setAccumulated(long d) {
      this.accumulated = d;
      if(this.running) {
         this.startTime = this.clock.now();
      }

   }

   @Override
   public void setRate(PlaybackRate rate) {
      if(this.running) {
         // The time so far is folded in at the old rate first; without this, the whole span since
         // start would be rescaled by the new rate.
         this.setAccumulated(this.getElapsed());
      }

      this.rate = rate;
   }

   public void start() {
      // Calling start while already running keeps the original startTime.
      if(!this.running) {
         this.startTime = this.clock.now();
         this.running = true;
      }

   }

   public void stop() {
      if(this.running) {
         this.setAccumulated(this.getElapsed());
         this.running = false;
      }

   }

   @Override
   public long getElapsed() {
      long e = this.accumulated;
      if(this.running) {
         long now = this.clock.now();
         long elapsedRealTime = now - this.startTime;
         // At a speed of exactly 1.0 the span is converted directly; any other speed goes through
         // the rate's own scaling.
         e += (this.rate.speed == 1.0F)?IntArrays.toMediaTime(elapsedRealTime):this.rate.scaleToMediaTime(elapsedRealTime);
      }

      return e;
   }

   @Override
   public PlaybackRate getRate() {
      return this.rate;
   }
}
