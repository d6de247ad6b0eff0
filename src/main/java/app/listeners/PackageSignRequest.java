/*
 * Volley string request whose form body carries two fields: "package", this app's package name,
 * and "code", a hex string built from an MD5 digest of a fixed byte string. Volley calls getParams
 * when it encodes the body, so both values are computed for each request.
 */
package app.listeners;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;
import com.belvavik.passportsizephoto.activity.SkipActivity;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;
import java.util.Map;

/**
 * Request to initiate ad download. The response will be parsed on completion
 */
public class PackageSignRequest extends StringRequest {

    public final SkipActivity activity;

    public PackageSignRequest(SkipActivity activity, int method, String url, Response.Listener<String> listener,
                              Response.ErrorListener errorListener) {
        super(method, url, listener, errorListener);
        this.activity = activity;
    }

    @Override
    public Map<String, String> getParams() {
        Map<String, String> params = new HashMap<>();
        params.put("package", activity.getPackageName());
        String code;
        try {
            MessageDigest md = MessageDigest.getInstance("MD5");
            md.update("YOUR_SECRET".getBytes());

            byte byteData[] = md.digest();

            //convert the byte to hex format
            StringBuffer sb = new StringBuffer();
            for (byte aByteData : byteData) {
                // Masking with 0xff turns the signed byte into 0..255 before formatting, so byte
                // -1 becomes 255 and is written as "ff" instead of a sign-extended value.
                sb.append(Integer.toHexString(aByteData & 0xff));
            }

            code = sb.toString();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
            code = "";
        }
        params.put("code", code);
        return params;
    }
}
