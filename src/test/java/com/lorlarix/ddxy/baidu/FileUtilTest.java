/*
 * Checks FileUtil's directory helpers against a temporary folder and its raw-resource reader
 * against a built-in Android drawable, run under Robolectric.
 */
package com.lorlarix.ddxy.baidu;

import static org.junit.Assert.*;

import java.io.File;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class FileUtilTest {

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	@Test
	public void makesNestedDirectories() {
		String root = tmp.getRoot().getPath();
		assertTrue(FileUtil.mkdir(root + "/a/b/c"));
		assertTrue(new File(root, "a/b/c").isDirectory());
		assertTrue(FileUtil.mkFileDir(root + "/d/e/x.txt"));
		assertTrue(new File(root, "d/e").isDirectory());

		// An empty path fails, and a bare file name has no parent folder to create, so mkFileDir
		// returns false for it.
		assertFalse(FileUtil.mkdir(""));
		assertFalse(FileUtil.mkFileDir(""));
		assertFalse(FileUtil.mkFileDir("x.txt"));
	}

	@Test
	public void readsRawResourceBytes() {
		byte[] png = FileUtil.getRawFile(RuntimeEnvironment.getApplication(), android.R.drawable.star_big_on);
		// A PNG file starts with one signature byte and then the letters PNG, so bytes 1 to 3 read
		// "PNG".
		assertEquals("PNG", new String(png, 1, 3));
	}

}
