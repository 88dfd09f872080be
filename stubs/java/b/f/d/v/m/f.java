// Stand-in for the remote config's ConfigContainer under the names the code calls: the values and when they came.
package b.f.d.v.m;

import java.util.Date;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class f {
    public static final Date f = new Date(0L);

    public final JSONObject configs;
    public final Date fetchTime;

    public f(JSONObject configs, Date fetchTime, JSONArray abtExperiments, JSONObject personalizationMetadata) throws JSONException {
        this.configs = configs;
        this.fetchTime = fetchTime;
    }
}
