/*
 * Groups device images into albums by the folder that holds each file. loadAlbums queries the
 * media store for JPEG and PNG images, newest first, and walks the cursor. Each image goes into
 * the album for its parent directory, which is created on first sight, and also into one aggregate
 * album that holds every image. The returned map keys each Album by its directory path, plus the
 * aggregate under its fixed name string, which is present even when the query gives no cursor or
 * no rows.
 */
package velvalia.obfuscated;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AlbumScanner {

    public static Map loadAlbums(Context context) {
        Map albums = new HashMap();
        Album album = new Album();
        String all = "所有图片";
        album.setName(all);
        album.setDirPath(all);
        album.setPhotos(new ArrayList());
        albums.put(all, album);
        // Only used to find the file-path column; the query itself passes a null projection and so
        // fetches every column.
        String[] columns = {MediaStore.Images.Media.DATA};
        Uri uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        ContentResolver cr = context.getContentResolver();
        String selection = MediaStore.Images.Media.MIME_TYPE + "=?" + " or " + MediaStore.Images.Media.MIME_TYPE + "=?";
        String[] selectionArgs = {"image/jpeg", "image/png"};
        String sortOrder = MediaStore.Images.Media.DATE_MODIFIED + " desc";
        Cursor cursor = cr.query(uri, null, selection, selectionArgs, sortOrder);
        if (cursor == null)
            return albums;
        try {
        while (cursor.moveToNext()) {
            String path = cursor.getString(cursor.getColumnIndex(columns[0]));
            File parentFile = new File(path).getParentFile();
            // A path with no parent directory is skipped and lands in no album, not even the
            // aggregate one.
            if (parentFile == null)
                continue;
            String dirPath = parentFile.getAbsolutePath();
            if (albums.containsKey(dirPath)) {
                Photo2 photo = new Photo2(path);
                List photos = ((Album) albums.get(dirPath)).getPhotos();
                photos.add(photo);
                photos = ((Album) albums.get(all)).getPhotos();
                photos.add(photo);
                continue;
            }
            Album a = new Album();
            List photos = new ArrayList();
            Photo2 photo = new Photo2(path);
            photos.add(photo);
            a.setPhotos(photos);
            a.setDirPath(dirPath);
            // The album name is the last path segment, e.g. /storage/emulated/0/DCIM/Camera gives
            // Camera.
            int index = dirPath.lastIndexOf(File.separator);
            String name = dirPath.substring(index + 1, dirPath.length());
            a.setName(name);
            albums.put(dirPath, a);
            photos = ((Album) albums.get(all)).getPhotos();
            photos.add(photo);
        }
        } finally {
            cursor.close();
        }
        return albums;
    }
}
