package velvalia.obfuscated;

/**
 * Receives the date and time picked in a CustomDatePicker, as "yyyy-MM-dd HH:mm".
 */
public interface DateTextCallback {
    void onTextChanged(String curDate);
}
