/*
 * Writes a three-entry zip, unzips it into a folder that does not exist yet, and checks where the
 * entries land. Regular and nested entries end up inside the folder, while an entry with a
 * parent-directory step is not written beside it.
 */
package com.miterix.utilslibrary.file;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

// An offline H5 pack arrives as a zip and is unpacked into its own folder (FullWebPackManager,
// WebOfflineManager); entries pointing outside that folder stay out.
public class FileUtilsUnzipTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void packIsUnpackedIntoItsFolderOnly() throws Exception {
        File zip = tmp.newFile("pack.zip");
        try (ZipOutputStream zos = new ZipOutputStream(new FileOutputStream(zip))) {
            zos.putNextEntry(new ZipEntry("index.html"));
            zos.write("<html/>".getBytes(StandardCharsets.UTF_8));
            zos.putNextEntry(new ZipEntry("js/app.js"));
            zos.write("1".getBytes(StandardCharsets.UTF_8));
            // Because of the "../", this entry would resolve to cache/escaped.txt, one level above
            // the target folder.
            zos.putNextEntry(new ZipEntry("../escaped.txt"));
            zos.write("x".getBytes(StandardCharsets.UTF_8));
        }
        File dest = new File(tmp.getRoot(), "cache/pack");

        // The result is true even though one entry was left out, so a skipped entry does not fail
        // the whole unpack.
        assertTrue(FileUtils.unzip(zip.getPath(), dest.getPath()));
        assertEquals("<html/>", new String(Files.readAllBytes(new File(dest, "index.html").toPath()), StandardCharsets.UTF_8));
        // js/app.js needs the js folder to be created during unpacking.
        assertTrue(new File(dest, "js/app.js").isFile());
        assertFalse(new File(tmp.getRoot(), "cache/escaped.txt").exists());
    }
}
