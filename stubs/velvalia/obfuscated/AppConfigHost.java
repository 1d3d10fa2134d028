// Stand-in for the security SDK's object that uploads its collected data: the one method its
// upload thread calls.
package velvalia.obfuscated;

interface AppConfigHost {

	void upload(String first, String second, String third);
}
