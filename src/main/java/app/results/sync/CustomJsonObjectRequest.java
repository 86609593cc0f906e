/*
 * Volley JSON object request whose response parsing wraps the raw body text instead of requiring
 * it to be JSON, unless the body mentions "error". The decoded body is logged, and decoding
 * failures or an unparsable error body come back as a ParseError.
 */
package app.results.sync;

import android.util.Log;

import java.io.UnsupportedEncodingException;

import org.json.JSONException;
import org.json.JSONObject;

import com.android.volley.toolbox.HttpHeaderParser;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Response;

public class CustomJsonObjectRequest extends JsonObjectRequest {

   final String tag = "CustomJsonObjectRequest";

    public CustomJsonObjectRequest(int method, String url, JSONObject jsonRequest, Response.Listener listener, Response.ErrorListener errorListener) {
        super(method, url, jsonRequest, listener, errorListener);
    }

    @Override
    protected Response parseNetworkResponse(NetworkResponse response) {
        try {
            String jsonString = new String(response.data, HttpHeaderParser.parseCharset(response.headers, "utf-8"));
            Log.d(tag,"App reg response "+jsonString);
            // Wrapper holding the raw body under regResponse; it is what callers get for every
            // body not routed to the error branch.
            JSONObject resp = new JSONObject();
            try {
                resp.put("regResponse",jsonString);
            }
            catch (JSONException ex)
            {
                ex.printStackTrace();
            }
            // These are plain substring checks run in order, so a body containing both words, such
            // as {"success":false,"error":"x"}, takes the success branch.
            if (jsonString.contains("success")) {
                return Response.success(resp, HttpHeaderParser.parseCacheHeaders(response));
            } else if (jsonString.contains("error")) {
                // Only here must the body be valid JSON; if it is not, the JSONException becomes a
                // ParseError.
                return Response.success(new JSONObject(jsonString), HttpHeaderParser.parseCacheHeaders(response));
            }
            else
                return Response.success(resp, HttpHeaderParser.parseCacheHeaders(response));
        } catch (UnsupportedEncodingException e) {
            return Response.error(new ParseError(e));
        } catch (JSONException je) {
            return Response.error(new ParseError(je));
        }
    }
}
