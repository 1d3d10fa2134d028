// Stand-in for the old CCP voice SDK's Settings: the service's settings object.
package velvalia.obfuscated;

public class Settings {
}
