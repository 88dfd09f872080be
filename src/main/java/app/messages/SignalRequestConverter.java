/*
 * Converter that builds a JSON object from the stored SignalsRequest and returns it in an
 * already-completed future. The object holds a request part with a base URL and the parsed
 * signals, a response part with empty headers and the request's body, and empty flags.
 */
package app.messages;

import org.json.JSONException;
import org.json.JSONObject;

public final class SignalRequestConverter implements ResponseConverter {
    public final SignalsRequest request;

    public SignalRequestConverter(SignalResponseHandler handler, SignalsRequest request) {
        this.request = request;
    }

    @Override
    public final ResultFuture apply(Object object) throws JSONException {
        SignalsRequest request = this.request;
        String response = (String) object;
        String body = request.body;
        String signals = request.signals;
        JSONObject root = new JSONObject();
        JSONObject requestJson = new JSONObject();
        JSONObject responseJson = new JSONObject();
        responseJson.put("headers", new JSONObject());
        responseJson.put("body", body);
        requestJson.put("base_url", "");
        // The signals string is parsed as a JSON object, so text that is not a JSON object throws
        // JSONException out of apply.
        requestJson.put("signals", new JSONObject(signals));
        root.put("request", requestJson);
        root.put("response", responseJson);
        root.put("flags", new JSONObject());
        return FutureUtils.immediate(root);
    }
}
