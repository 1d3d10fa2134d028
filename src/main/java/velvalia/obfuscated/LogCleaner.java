/*
 * Manages a directory of per-day log files. When the device is on Wi-Fi and logging is switched
 * on, it starts a background task. That task uploads the newest completed log wrapped in JSON and
 * then deletes older files, keeping the uploaded file if the upload failed.
 */
package velvalia.obfuscated;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public final class LogCleaner
{
  private File logDir = null;
  private LogUploader uploader = null;

  public LogCleaner(String path, LogUploader uploader)
  {
    this.logDir = new File(path);
    this.uploader = uploader;
  }

  /**
   * Gives {"type":"id","error":<text>}, or "" if the JSON cannot be built.
   */
  private static String buildErrorJson(String error)
  {
    JSONObject json = new JSONObject();
    String result = "";
    try
    {
      json.put("type", "id");
      json.put("error", error);
    }
    catch (JSONException exception)
    {
      return result;
    }
    result = json.toString();
    return result;
  }

  /**
   * Files are ordered by name, so the newest day sorts last only because names use the
   * yyyyMMdd.log pattern, and any other file in the directory is sorted and deleted like a log.
   * Worked example: files a, b and today's file, with the upload succeeding, deletes a and b. If
   * the upload fails it deletes only a. With only today's file present it returns without doing
   * anything. Synchronized so that overlapping background runs on one instance take turns.
   */
  final synchronized void cleanOldLogs()
  {
    int i = 0;
    if ((this.logDir != null) && (this.logDir.exists()) && (this.logDir.isDirectory()) && (this.logDir.list().length != 0))
    {
      List fileNames = new ArrayList();
      String[] names = this.logDir.list();
      for (String name : names)
        fileNames.add(name);
      Collections.sort(fileNames);
      String latest = (String)fileNames.get(fileNames.size() - 1);
      int deleteCount = fileNames.size();
      Date now = Calendar.getInstance().getTime();
      // today's log is still being written: upload the one before it instead
      if (latest.equals(new SimpleDateFormat("yyyyMMdd").format(now) + ".log"))
      {
        if (fileNames.size() < 2)
          return;
        latest = (String)fileNames.get(fileNames.size() - 2);
        deleteCount--;
      }
      String payload = buildErrorJson(LogFileReader.getLogContent(this.logDir.getAbsolutePath(), latest));
      // keep the uploaded file when the upload failed
      if (!this.uploader.upload(payload))
        deleteCount--;
      // Deletes from the oldest name upward. The deleteCount reductions above are what keep
      // today's file and, after a failed upload, the file that was just sent.
      for (; i < deleteCount; i++)
      {
        String name = (String)fileNames.get(i);
        new File(this.logDir, name).delete();
      }
    }
  }

  /**
   * The check needs an active, connected Wi-Fi network and a log switch that is on, which it is by
   * default. Each qualifying call starts a new thread.
   */
  public final void uploadIfWifi(Context context)
  {
    ConnectivityManager connectivityManager = (ConnectivityManager)context.getSystemService("connectivity");
    NetworkInfo networkInfo;
    if (connectivityManager == null)
      networkInfo = null;
    else
      networkInfo = connectivityManager.getActiveNetworkInfo();
    // network type 1 is Wi-Fi
    boolean wifiConnected = (networkInfo != null) && (networkInfo.isConnected()) && (networkInfo.getType() == ConnectivityManager.TYPE_WIFI);
    boolean logEnabled = VkeyPrefs.isLogEnabled(context);
    if ((wifiConnected) && (logEnabled))
      new Thread(new LogCleanTask(this)).start();
  }
}
