/*
 * Runs the owner's upload with three fixed strings on a separate thread. The caller must start it,
 * and exceptions from the upload are not caught here.
 */
package velvalia.obfuscated;

final class UploadThread extends Thread
{
  final AppConfigHost owner;
  final String firstArg;
  final String secondArg;
  final String thirdArg;

  UploadThread(AppConfigHost owner, String firstArg, String secondArg, String thirdArg)
  {
    this.owner = owner;
    this.firstArg = firstArg;
    this.secondArg = secondArg;
    this.thirdArg = thirdArg;
  }

  @Override
  public final void run()
  {
    this.owner.upload(this.firstArg, this.secondArg, this.thirdArg);
  }
}
