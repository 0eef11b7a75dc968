// Stand-in for Banner 1.x ImageLoaderInterface (com.youth.banner.loader, not served): makes the view for one banner item and shows an image path in it.
package com.youth.banner.loader;

import android.content.Context;
import android.view.View;

import java.io.Serializable;

public interface ImageLoaderInterface<T extends View> extends Serializable {

    void displayImage(Context context, Object path, T imageView);

    T createImageView(Context context);
}
