/*
 * Serializable image entry holding a file path; the constructor leaves id at 0.
 */
package velvalia.obfuscated;

import java.io.Serializable;

public class Photo2 implements Serializable {
    private String path;
    private int id;

    public Photo2(String path) {
        this.path = path;
    }

    public int getId() {
        return id;
    }

    public String getPath() {
        return path;
    }
}
