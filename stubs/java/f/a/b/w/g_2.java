package f.a.b.w;

import f.a.b.Request;
import f.a.b.q;

import org.json.JSONArray;

/** Stand-in for the HTTP library's JSON array request. */
public class g_2 extends Request {
    /**
     * The method and body are dropped here, while the library's request sends the body with that
     * method.
     */
    public g_2(int method, String url, JSONArray body, q.b listener, q.a errorListener) {
        super(url, listener, errorListener);
    }

    @Override
    public Object parse(String text) throws Exception {
        return new JSONArray(text);
    }
}
