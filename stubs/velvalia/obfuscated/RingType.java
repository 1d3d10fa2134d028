// Stand-in for the ECSDK's ring types (obfuscated in the SDK, called RingType here): the int codes RingPlayer
// plays by.
package velvalia.obfuscated;

public interface RingType {
	int InComing = 1;
	int OutGoing = 2;
	int Disconnect = 3;
}
