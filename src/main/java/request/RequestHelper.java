package request;

import com.mirovio.library.net.okhttp.builder.PostFormBuilder;
import com.mirovio.library.net.okhttp.request.RequestCall;
import com.tordaro.shipmerchant.common.utils.CommonParams;

import java.util.Map;

/**
 * Finishes a form POST: adds the common parameters (CommonParams) to the given ones and builds the
 * call. sign, withParams and addParams are the same step under the names the screens use.
 */
public class RequestHelper {
    public static RequestCall sign(Map<String, String> params, PostFormBuilder builder) {
        return builder.params(CommonParams.addCommonParams(params)).build();
    }

    public static RequestCall withParams(Map<String, String> params, PostFormBuilder builder) {
        return sign(params, builder);
    }

    public static RequestCall addParams(Map<String, String> params, PostFormBuilder builder) {
        return sign(params, builder);
    }
}
