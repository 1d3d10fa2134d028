/*
 * Runs the cleaner's log cleanup on its own thread and passes any Throwable to the error logger
 * instead of letting it escape.
 */
package velvalia.obfuscated;

final class LogCleanTask
  implements Runnable
{
  final LogCleaner cleaner;

  LogCleanTask(LogCleaner cleaner)
  {
    this.cleaner = cleaner;
  }

  @Override
  public final void run()
  {
    try
    {
      this.cleaner.cleanOldLogs();
    }
    catch (Throwable throwable)
    {
      ErrorLogger.log(throwable);
    }
  }
}
