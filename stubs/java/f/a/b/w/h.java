package f.a.b.w;

import f.a.b.Request;
import f.a.b.q;

import org.json.JSONObject;

/** Stand-in for the HTTP library's JSON object request. */
public class h extends Request {
    /**
     * The method and body are dropped here, while the library's request sends the body with that
     * method.
     */
    public h(int method, String url, JSONObject body, q.b listener, q.a errorListener) {
        super(url, listener, errorListener);
    }

    @Override
    public Object parse(String text) throws Exception {
        return new JSONObject(text);
    }
}
