// Stand-in for the old CCP voice SDK's NetworkListener: one of the listener kinds a device holds.
package velvalia.obfuscated;

public interface NetworkListener {
}
