/*
 * Creates directory trees from path strings and reads a raw Android resource fully into a byte
 * array. mkFileDir drops the last path segment and passes the rest to mkdir, which recurses on
 * each parent before creating the child.
 */
package com.lorlarix.ddxy.baidu;

import android.content.Context;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

public class FileUtil {
	// Creates the directory, creating missing parent directories first.
	public static boolean mkdir(String dirPath)
	{
		if ((dirPath == null) || (dirPath.length() < 1)) {
			return false;
		}

		File dir = new File(dirPath);
		if (dir.exists()) {
			return true;
		}

		// A path with no separator has no parent to create.
		if (dirPath.lastIndexOf(File.separatorChar) == -1)
		{
			if (!dir.mkdir() || !dir.isDirectory()) {
				return false;
			}
			return true;
		}

		// For "a/b/c" this recurses on "a/b", then "a", before creating "c".
		String dirs = dirPath.substring(0, dirPath.lastIndexOf(File.separator));
		if (!mkdir(dirs)) {
			return false;
		}
		if (!dir.mkdir() || !dir.isDirectory()) {
			return false;
		}
		return true;
	}
	
	public static boolean mkFileDir(String filePath) {
		if ((filePath == null) || (filePath.length() < 1)) {
			return false;
		}

		if (filePath.lastIndexOf(File.separator) == -1) {
			return false;
		}
		String dirPath = filePath.substring(0, filePath
				.lastIndexOf(File.separator));
		return mkdir(dirPath);
	}

	
	public static byte[] getRawFile(Context c, int resourceId) {
		byte[] buffer = null;
		try {
			InputStream iS = c.getResources().openRawResource(resourceId);

			if (iS != null) {
				// The buffer is sized by available(); the loop reads until it is full, and an
				// early end of stream (-1) returns null.
				int length = iS.available();
				buffer = new byte[length];
				int r = 0;
				for (int n = 0; n < length && r != -1; n += r) {
					r = iS.read(buffer, n, length - n);
				}
				if (r == -1) {
					return null;
				}

				iS.close();
			}
		} catch (FileNotFoundException e) {
			e.printStackTrace();
			buffer = null;
		} catch (IOException e) {
			e.printStackTrace();
			buffer = null;
		} catch (OutOfMemoryError e) {
			e.printStackTrace();
			buffer = null;
		}

		return buffer;
	}
}
