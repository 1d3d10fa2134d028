/*
 * Persists a small int-keyed map to systemInfo.cfg in the app-private message folder using Java
 * serialization. getInstance creates one shared store that reads the file once. Reads come from
 * memory, and each put rewrites the whole file.
 */
package velvalia.obfuscated;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.HashMap;
import java.util.Map;

public final class SystemInfoStore {

    private static SystemInfoStore s_systemInfoStore = null;

    private String filePath = null;

    private Map sysInfos = null;

    /**
     * An empty or new file starts an empty map. Any exception while creating or reading also falls
     * back to an empty map, such as a missing folder or content that is not a Map.
     */
    private SystemInfoStore(String path) {
        this.filePath = path;
        try {
            File tmpFile = new File(this.filePath);
            if (!tmpFile.exists()) {
                tmpFile.createNewFile();
            }
            if ((tmpFile.length() == 0)) {
                // initialize it to store systemInfo
                this.sysInfos = new HashMap();
            } else {
                FileInputStream fis = new FileInputStream(tmpFile);
                try {
                    ObjectInputStream ois = new ObjectInputStream(fis);
                    this.sysInfos = (Map) ois.readObject();

                    ois.close();
                } finally {
                    fis.close();
                }
            }
        } catch (Exception e) {
            this.sysInfos = new HashMap();
        }
    }

    /**
     * The first call triggers EcsPaths initialization, so the app context must already be set.
     */
    public final static SystemInfoStore getInstance() {
        if (s_systemInfoStore == null) {
            s_systemInfoStore = new SystemInfoStore(EcsPaths.appMsgDir
                    + "systemInfo.cfg");
        }
        return s_systemInfoStore;
    }

    public final Object get(int key) {
        return this.sysInfos.get(key);
    }

    /**
     * defVal is returned only when the stored value is null or the key is absent.
     */
    public final Object getOrDefault(int key, String defVal) {
        Object value = this.sysInfos.get(key);
        if (value == null) {
            value = defVal;
        }
        return value;
    }

    /**
     * Memory is updated first and write errors are swallowed, so a failed write leaves memory and
     * file out of step until a later put succeeds.
     */
    public final void put(int key, Object val) {
        this.sysInfos.put(key, val);
        try {
            FileOutputStream fos = new FileOutputStream(this.filePath);
            try {
                ObjectOutputStream oos = new ObjectOutputStream(fos);

                oos.writeObject(this.sysInfos);
                oos.close();
                fos.flush();
            } finally {
                fos.close();
            }
        } catch (IOException e) {
        }
    }
}
