/*
 * Screen with an address field, a go button and a WebView. A tap loads the typed address with
 * no-cache loading. Closing the screen wipes the view's cache, history and form data and all
 * cookies, then destroys the view.
 */
package milatro.liteapp.freejunkclean.ui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.EditText;

import milatro.liteapp.freejunkclean.R;

/**
 * Private web screen: the typed address loads in a WebView that keeps no cache, history or
 * cookies once the screen closes.
 */
public class WebPrivateActivity extends Activity {

    private static final String logTag = WebPrivateActivity.class.getSimpleName();
    private EditText addressText;
    private WebView webView;

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_web_private);
        addressText = findViewById(R.id.web_address);
        webView = findViewById(R.id.web_view);
        Button goButton = findViewById(R.id.web_go);
        // A plain WebViewClient keeps clicked links loading in this WebView instead of handing
        // them to another app.
        webView.setWebViewClient(new WebViewClient());
        webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        goButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                loadAddress();
            }
        });
    }

    private void loadAddress() {
        String address = addressText.getText().toString().trim();
        if (address.isEmpty()) {
            return;
        }
        if (!address.contains("://")) {
            address = "http://" + address;
        }
        Log.d(logTag, "load: " + address);
        webView.loadUrl(address);
    }

    @Override
    protected void onDestroy() {
        webView.clearCache(true);
        webView.clearHistory();
        webView.clearFormData();
        // CookieManager is process-wide, so this clears cookies for every WebView in the app.
        CookieManager.getInstance().removeAllCookies(null);
        // destroy comes last because the view cannot be used once destroyed.
        webView.destroy();
        super.onDestroy();
    }
}
