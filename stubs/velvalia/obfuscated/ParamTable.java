// Stand-in for the speech kit's parameter table interface (part of the second speech engine's
// transport code): named values sent with a request.
package velvalia.obfuscated;

import java.util.Enumeration;

interface ParamTable {

	Object getValue(String name);

	Enumeration getKeys();
}
