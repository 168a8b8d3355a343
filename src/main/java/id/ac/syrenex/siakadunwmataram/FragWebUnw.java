/*
 * Shows Constants.WEB_URL in a WebView that is itself the fragment's whole view.
 */
package id.ac.syrenex.siakadunwmataram;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * The campus website in a WebView, opened from the options menu's "Website Kampus".
 */
public class FragWebUnw extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Built in code with no layout. Each call to onCreateView makes a new WebView, so the page
        // loads again whenever the view is recreated.
        WebView webView = new WebView(getContext());
        // JavaScript is off by default in a WebView and is switched on here for the loaded site.
        webView.getSettings().setJavaScriptEnabled(true);
        // Links open inside the fragment rather than in a browser
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(Constants.WEB_URL);
        return webView;
    }
}
