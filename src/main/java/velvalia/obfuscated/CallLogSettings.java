/*
 * Supplies a one-entry parameter table whose Calllog_Disable value is the byte form of TRUE or
 * FALSE, chosen by the constructor flag. getValue returns null for any other name.
 */
package velvalia.obfuscated;

import java.util.Enumeration;
import java.util.Hashtable;

public class CallLogSettings implements ParamTable
{
    private Hashtable params;

    public CallLogSettings(boolean disable)
    {
        params = new Hashtable();
        if (disable)
            params.put("Calllog_Disable", "TRUE".getBytes());
        else
            params.put("Calllog_Disable", "FALSE".getBytes());
    }

    @Override
    public Object getValue(String name)
    {
        return params.get(name);
    }

    @Override
    public Enumeration getKeys()
    {
        return params.keys();
    }
}
