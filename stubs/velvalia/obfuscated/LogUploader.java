// Stand-in for the security SDK's log uploader: sends one payload and says whether it was taken.
package velvalia.obfuscated;

interface LogUploader {

	boolean upload(String payload);
}
