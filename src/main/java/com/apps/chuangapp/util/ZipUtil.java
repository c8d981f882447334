/*
 * Extracts every entry of a zip file below a target folder, creating directories as it goes.
 * Entries are written in the zip's own order and streamed through a fixed buffer, so a large file
 * never has to fit in memory. Any IOException stops the extraction, is logged through L, and
 * returns false; files already written stay in place.
 */
package com.apps.chuangapp.util;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

public class ZipUtil {
    /**
     * Unpacks the zip into the folder, keeping its folders; returns false when it can't be read.
     */
    public static boolean unzipFile(String zipPath, String folder) {
        // try-with-resources closes the zip on both the success and failure paths.
        try (ZipFile zip = new ZipFile(zipPath)) {
            Enumeration<? extends ZipEntry> entries = zip.entries();
            while (entries.hasMoreElements()) {
                ZipEntry entry = entries.nextElement();
                File out = new File(folder, entry.getName());
                if (entry.isDirectory()) {
                    out.mkdirs();
                    continue;
                }
                // Needed because a file entry can come before its directory entry, or with no
                // directory entry at all.
                out.getParentFile().mkdirs();
                try (InputStream in = zip.getInputStream(entry); OutputStream os = new FileOutputStream(out)) {
                    byte[] buf = new byte[8192];
                    // read returns -1 at the end of the stream; the loop also stops on 0.
                    for (int n; (n = in.read(buf)) > 0; ) {
                        os.write(buf, 0, n);
                    }
                }
            }
            return true;
        } catch (IOException e) {
            L.i("zip", String.valueOf(e));
            return false;
        }
    }
}
