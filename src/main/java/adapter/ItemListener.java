package adapter;

import android.content.Context;

import com.bumptech.glide.RequestManager;

import java.util.Date;

/**
 * What a list adapter may ask of the screen that hosts it: its context, the Glide manager bound
 * to its lifecycle, the current date and the page name. BaseActivity and BaseFragment implement it.
 */
public interface ItemListener {
    Context getContext();

    RequestManager getGlideRequestManager();

    Date getCurrentDate();

    String getPageName();
}
