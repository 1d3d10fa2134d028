/*
 * Serializable holder for one album: a display name, the directory it stands for, its photos and a
 * checked flag; AlbumScanner builds these.
 */
package velvalia.obfuscated;

import java.io.Serializable;
import java.util.List;

public class Album implements Serializable {

    private List<Photo2> photos;
    private boolean checked;
    private String name;
    private String dirPath;

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Stores the given list itself, so callers that add to the list from getPhotos() grow this
     * album.
     */
    public void setPhotos(List<Photo2> photos) {
        this.photos = photos;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public boolean isChecked() {
        return checked;
    }

    public String getName() {
        return name;
    }

    public void setDirPath(String dirPath) {
        this.dirPath = dirPath;
    }

    public List<Photo2> getPhotos() {
        return photos;
    }

}
