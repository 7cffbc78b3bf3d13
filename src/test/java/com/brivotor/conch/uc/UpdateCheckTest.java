/*
 * Puts a version file, a copy of the built libconch.so and a one-byte new library into the files
 * folder. It then creates ConchUC and checks which files survive and which library it reports.
 * Against the installed 1.0, [2,5] is deleted even though code version 5 is above 0, since its
 * package version is 2, not 1; [1,1] is kept.
 */
package com.brivotor.conch.uc;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import com.brivotor.conch.JNIFunc;

/** The installed package's version is 1.0: package version 1, code version 0. */
public class UpdateCheckTest extends ConchUCCase {
	private final File files = RuntimeEnvironment.getApplication().getFilesDir();
	private final File versionFile = new File(files, JNIFunc.VERSION_NAME);
	private final File lib = new File(files, JNIFunc.LIB_NAME);
	private final File newLib = new File(files, JNIFunc.NEW_LIB_NAME);

	private void store(String version) throws IOException {
		if (version == null) {
			versionFile.delete();
		} else {
			Files.write(versionFile.toPath(), version.getBytes("UTF-8"));
		}
		// Files.copy without REPLACE_EXISTING fails if lib already exists, so each round of the
		// loop relies on the previous create having deleted it.
		Files.copy(Paths.get(System.getProperty("java.library.path"), "libconch.so"), lib.toPath());
		Files.write(newLib.toPath(), new byte[] {1});
	}

	@Test
	public void storedLibrariesAreDeletedUnlessTheCodeIsNewer() throws IOException {
		for (String version : new String[] {null, "not a version", "[2,5]", "[1,0]"}) {
			store(version);
			// The log is cleared so each round sees only its own messages.
			ShadowLog.clear();
			Robolectric.buildActivity(ConchUC.class).create();

			assertFalse(version, lib.exists());
			assertFalse(version, newLib.exists());
			assertTrue(logged("Conch").contains("use default lib libconch.so"));
		}
	}

	@Test
	public void newerCodeIsKeptAndLoadedAsTheUpdateLibrary() throws IOException {
		store("[1,1]");
		Robolectric.buildActivity(ConchUC.class).create();

		assertTrue(lib.exists());
		assertFalse(newLib.exists());
		assertTrue(logged("Conch").contains("use update lib libconch.so"));
	}
}
