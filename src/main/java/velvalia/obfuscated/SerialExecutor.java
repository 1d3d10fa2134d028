/*
 * execute wraps each Runnable in a SerialTask and queues it. scheduleNext hands the queue head to
 * ImTask.executor, and does so right away only when no task is active.
 */
package velvalia.obfuscated;

import java.util.ArrayDeque;
import java.util.concurrent.Executor;

// Runs queued tasks one after another on the shared executor.
class SerialExecutor implements Executor {

   final ArrayDeque tasks = new ArrayDeque();
   Runnable active;


   protected synchronized void scheduleNext() {
      if((this.active = (Runnable)this.tasks.poll()) != null) {
         ImTask.executor.execute(this.active);
      }

   }

   @Override
   public synchronized void execute(Runnable r) {
      this.tasks.offer(new SerialTask(this, r));
      // If a task is active, the new one waits in the queue until scheduleNext runs again.
      if(this.active == null) {
         this.scheduleNext();
      }

   }

}
