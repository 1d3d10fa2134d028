/*
 * Holds the eight-word key and IV arrays that CipherUtil2 reads; setters keep the caller's array
 * and getters hand back that same array, so changes through either side are shared.
 */
package velvalia.obfuscated;

public class CipherState {
    private int[] iv = new int[8];
    private int[] key = new int[8];

    public void setIv(int[] iv) {
        this.iv = iv;
    }

    public int[] getIv() {
        return this.iv;
    }

    public void setKey(int[] key) {
        this.key = key;
    }

    public int[] getKey() {
        return this.key;
    }
}
