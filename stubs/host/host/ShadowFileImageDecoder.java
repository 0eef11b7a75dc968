// The host's part (Robolectric's): its legacy ImageDecoder shadow has no form for SDK 35's file
// source (nCreate(fd, length, ...)), so a picture decoded from a file, as
// MediaStore.Images.Media.insertImage does, found no decoder. This one reads the file as a stream.
package host;

import android.graphics.ImageDecoder;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowImageDecoder;

import java.io.FileDescriptor;
import java.io.FileInputStream;

@Implements(value = ImageDecoder.class, isInAndroidSdk = false)
public class ShadowFileImageDecoder extends ShadowImageDecoder {
    @Implementation(minSdk = 35)
    protected static ImageDecoder nCreate(FileDescriptor fd, long length, boolean preferAnimation, ImageDecoder.Source src) {
        return nCreate(new FileInputStream(fd), new byte[8192], preferAnimation, src);
    }
}
