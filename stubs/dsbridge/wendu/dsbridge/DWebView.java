// Stand-in for DSBridge's DWebView (wendu.dsbridge, JitPack-only, not served): a WebView exposing
// the @JavascriptInterface methods of added objects to the page through one JavaScript interface,
// "_dsbridge". The page calls _dsbridge.call("namespace.method", "{\"data\":..,\"_dscbstub\":\"cb\"}");
// a method taking (Object, CompletionHandler) answers by calling the page function named by
// _dscbstub, a method taking (Object) returns {"code":0,"data":result} at once.
package wendu.dsbridge;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import org.json.JSONObject;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

public class DWebView extends WebView {

    private final Map<String, Object> namespaces = new HashMap<>();

    public DWebView(Context context) {
        super(context);
        init();
    }

    public DWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        getSettings().setJavaScriptEnabled(true);
        // Only namespaces added through addJavascriptObject exist in this stub, unlike DSBridge,
        // which also registers its own "_dsb" object with methods such as hasNativeMethod.
        super.addJavascriptInterface(new Bridge(), "_dsbridge");
    }

    /** Exposes the object's @JavascriptInterface methods under the namespace (null: none). */
    public void addJavascriptObject(Object object, String namespace) {
        if (object != null) namespaces.put(namespace == null ? "" : namespace, object);
    }

    private final class Bridge {

        @JavascriptInterface
        public String call(String methodName, String argStr) {
            JSONObject ret = new JSONObject();
            try {
                int dot = methodName.lastIndexOf('.');
                Object target = namespaces.get(dot < 0 ? "" : methodName.substring(0, dot));
                String name = methodName.substring(dot + 1);
                JSONObject args = new JSONObject(argStr == null || argStr.isEmpty() ? "{}" : argStr);
                Object data = args.opt("data");
                String callback = args.optString("_dscbstub", null);
                ret.put("code", -1);
                if (target == null) return ret.toString();
                Method async = find(target, name, Object.class, CompletionHandler.class);
                if (async != null && callback != null) {
                    async.invoke(target, data, (CompletionHandler<Object>) value -> reply(callback, value));
                    ret.put("code", 0);
                    return ret.toString();
                }
                Method sync = find(target, name, Object.class);
                if (sync != null) {
                    ret.put("code", 0);
                    ret.put("data", sync.invoke(target, data));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return ret.toString();
        }
    }

    private static Method find(Object target, String name, Class<?>... types) {
        try {
            Method method = target.getClass().getMethod(name, types);
            return method.isAnnotationPresent(JavascriptInterface.class) ? method : null;
        } catch (NoSuchMethodException e) {
            return null;
        }
    }

    private void reply(String callback, Object value) {
        // In this stub the page callback always gets a string, with null sent as an empty string,
        // and stays defined. DSBridge instead passes the value as JSON data and deletes the
        // callback once the call completes.
        String arg = JSONObject.quote(value == null ? "" : String.valueOf(value));
        post(() -> evaluateJavascript(callback + "(" + arg + ")", null));
    }
}
