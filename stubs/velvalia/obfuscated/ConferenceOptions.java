// Stand-in for the old CCP voice SDK's ConferenceOptions: the options sent in a command's Bundle.
package velvalia.obfuscated;

import java.io.Serializable;

public class ConferenceOptions implements Serializable {
}
