package v4;

import android.net.Uri;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.tordaro.shipmerchant.module.html.ui.WebViewPageActivity;

/**
 * Answers a page's file input: keeps the page's callback in the activity's uploadMessageArray and
 * opens the system picker with the given request code; the activity hands the picked files back in
 * onActivityResult.
 */
public class FileChooserChromeClient extends WebChromeClient {

    public final WebViewPageActivity activity;
    public final int mode;
    public final int requestCode;

    public FileChooserChromeClient(WebViewPageActivity activity, int mode, int requestCode) {
        this.activity = activity;
        this.mode = mode;
        this.requestCode = requestCode;
    }

    @Override
    public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
        if (mode != WebViewPageActivity.MODE_FILE_CHOOSER) {
            return false;
        }
        // A chooser still waiting is answered with nothing before the new one opens.
        if (activity.uploadMessageArray != null) {
            activity.uploadMessageArray.onReceiveValue(null);
        }
        activity.uploadMessageArray = filePathCallback;
        try {
            activity.startActivityForResult(fileChooserParams.createIntent(), requestCode);
        } catch (Exception e) {
            activity.uploadMessageArray = null;
            return false;
        }
        return true;
    }
}
