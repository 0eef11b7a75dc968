package com.tordaro.shipmerchant.common.utils;

import java.io.File;
import java.io.IOException;

/**
 * Temporary files for pictures handed to other apps.
 */
public class TempFileUtils {

    /**
     * A new empty .jpg file named after prefix in the temporary directory (the app's cache
     * directory on Android).
     */
    public static File createTempFile(String prefix) throws IOException {
        return File.createTempFile(prefix, ".jpg");
    }
}
