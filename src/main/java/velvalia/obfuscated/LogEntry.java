/*
 * Holds the fields of one log record and formats them as a single comma-separated line. The line
 * starts with a millisecond timestamp taken when toString is called, not when the entry was
 * created.
 */
package velvalia.obfuscated;

import java.text.SimpleDateFormat;
import java.util.Calendar;

public final class LogEntry
{
  private String tag;
  private String module;
  private String event;
  private String code;
  private String message;
  private String extra1;
  private String extra2;

  public LogEntry(String tag, String module, String event, String code, String message, String extra1, String extra2)
  {
    this.tag = tag;
    this.module = module;
    this.event = event;
    this.code = code;
    this.message = message;
    this.extra1 = extra1;
    this.extra2 = extra2;
  }

  @Override
  public final String toString()
  {
    // A new formatter is built on every call. The timestamp is the current time, so calling
    // toString twice on one entry gives different lines.
    SimpleDateFormat format = new SimpleDateFormat("yyyyMMddHHmmssSSS");
    Calendar calendar = Calendar.getInstance();
    StringBuffer buffer = new StringBuffer(format.format(calendar.getTime()));
    // The first four fields are never shortened, and a null one becomes the text "null" through
    // string concatenation.
    buffer.append("," + this.tag);
    buffer.append("," + this.module);
    buffer.append("," + this.event);
    buffer.append("," + this.code);
    // the last three values are cut to 20 characters
    if ((StringUtils2.isEmpty(this.message)) || (this.message.length() < 20))
      buffer.append("," + this.message);
    else
      buffer.append("," + this.message.substring(0, 20));
    if ((StringUtils2.isEmpty(this.extra1)) || (this.extra1.length() < 20))
      buffer.append("," + this.extra1);
    else
      buffer.append("," + this.extra1.substring(0, 20));
    if ((StringUtils2.isEmpty(this.extra2)) || (this.extra2.length() < 20))
      buffer.append("," + this.extra2);
    else
      buffer.append("," + this.extra2.substring(0, 20));
    return buffer.toString();
  }
}
